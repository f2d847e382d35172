/*
 * Scans over Bluetooth Low Energy for readers whose advertised name starts with "RP45" and reports
 * each sighting as a CoreReaderInfo to registered callbacks; it also lists paired readers and
 * removes a bond. One shared instance keeps a list of (address, callback) registrations.
 * scanForReaders adds a registration and starts one platform scan if none is running. The scan
 * callback fans each matching device out to the registrations, and stopScan removes one
 * registration and stops the scan once none remain. Adapter failures in scanning and listing
 * surface as undeclared checked exceptions through rethrow.
 */
package com.obrelia.clovergo.reader.utils;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Build;
import android.util.Pair;

import com.obrelia.clovergo.reader.interfaces.IBluetoothConfigManager.IBluetoothCallBack;
import com.obrelia.clovergo.reader.model.CoreReaderConstants;
import com.obrelia.clovergo.reader.model.CoreReaderInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * BluetoothUtil contains utility methods for interacting with the Bluetooth
 * platform. Namely, this helps in scanning for various Bluetooth-enabled
 * readers out there.
 */
@SuppressWarnings("deprecation")
@TargetApi(21)
public class BluetoothUtil {
    /**
     * Created lazily by getInstance and kept in this static field, so every caller shares the same
     * registrations and scan state.
     */
    private static BluetoothUtil instance;
    /**
     * True while a scan started here is taken to be running. It is cleared by stopScan, by
     * onScanFailed, or when stopScan finds the adapter disabled, so the next scanForReaders starts
     * a fresh scan.
     */
    private boolean scanning;
    /**
     * Held as Object and cast where used; it is set only on Lollipop and later, where it is the
     * ScanCallback handed to the LE scanner.
     */
    private Object scanCallback;
    /**
     * Held as Object and cast where used; it is set only from API 18 up to but not including
     * Lollipop, for the adapter's startLeScan and stopLeScan.
     */
    private Object leScanCallback;
    /**
     * Each pair holds a reader address to match, or null to accept any reader, plus the callback
     * to notify. The same callback may appear more than once, and one platform scan serves every
     * entry.
     */
    private List<Pair<String, IBluetoothCallBack>> pendingCallbacks;

    /**
     * private constructor
     */
    private BluetoothUtil() {
        // At most one of the two scan callbacks is built, chosen by API level. Below API 18
        // neither is built, so scanForReaders registers callbacks but never starts a scan.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            leScanCallback = new BluetoothAdapter.LeScanCallback() {

                @Override
                public void onLeScan(final BluetoothDevice device, int rssi,
                                     byte[] scanRecord) {
                    // The scan runs without filters, so readers are picked out here by name;
                    // results that arrive after scanning is cleared are dropped.
                    if (scanning && device.getName() != null
                            && device.getName().startsWith("RP45")) {
                        // Locks the same monitor as scanForReaders and stopScan, so another thread
                        // cannot add or remove registrations while the list is walked.
                        synchronized (BluetoothUtil.this) {
                        for (int i = 0; i < pendingCallbacks.size(); i++) {
                            String macAddress = pendingCallbacks.get(i).first;
                            // One device is reported to every registration with a null address and
                            // to each registration whose address equals the device's address
                            // exactly. Each callback gets its own new CoreReaderInfo.
                            if (macAddress == null) {
                                CoreReaderInfo coreReaderInfo = new CoreReaderInfo();
                                coreReaderInfo
                                        .setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                                coreReaderInfo.setBluetoothName(device.getName());
                                coreReaderInfo.setBluetoothIdentifier(device
                                        .getAddress());
                                // A device just seen in a scan is marked reachable; paired
                                // reflects whether it is bonded at this moment.
                                coreReaderInfo.setReachable(true);
                                coreReaderInfo
                                        .setPaired(device.getBondState() == BluetoothDevice.BOND_BONDED);
                                pendingCallbacks.get(i).second
                                        .onScanResult(coreReaderInfo);
                            } else if (macAddress.equals(device.getAddress())) {
                                CoreReaderInfo coreReaderInfo = new CoreReaderInfo();
                                coreReaderInfo
                                        .setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                                coreReaderInfo.setBluetoothName(device.getName());
                                coreReaderInfo.setBluetoothIdentifier(device
                                        .getAddress());
                                coreReaderInfo.setReachable(true);
                                coreReaderInfo
                                        .setPaired(device.getBondState() == BluetoothDevice.BOND_BONDED);
                                pendingCallbacks.get(i).second
                                        .onScanResult(coreReaderInfo);
                            }
                        }
                        }
                    }
                }

            };
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            scanCallback = new ScanCallback() {

                @Override
                public void onScanResult(int callbackType, final ScanResult result) {
                    // Applies the same name filter and per-registration fan-out as the
                    // pre-Lollipop callback, taking the device from the ScanResult.
                    if (scanning
                            && result.getDevice().getName() != null
                            && result.getDevice().getName().startsWith("RP45")) {
                        for (int i = 0; i < pendingCallbacks.size(); i++) {
                            String macAddress = pendingCallbacks.get(i).first;
                            if (macAddress == null) {
                                CoreReaderInfo coreReaderInfo = new CoreReaderInfo();
                                coreReaderInfo
                                        .setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                                coreReaderInfo.setBluetoothName(result
                                        .getDevice().getName());
                                coreReaderInfo.setBluetoothIdentifier(result
                                        .getDevice().getAddress());
                                coreReaderInfo.setReachable(true);
                                coreReaderInfo.setPaired(result.getDevice()
                                        .getBondState() == BluetoothDevice.BOND_BONDED);
                                pendingCallbacks.get(i).second
                                        .onScanResult(coreReaderInfo);
                            } else if (macAddress.equals(result.getDevice()
                                    .getAddress())) {
                                CoreReaderInfo coreReaderInfo = new CoreReaderInfo();
                                coreReaderInfo
                                        .setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                                coreReaderInfo.setBluetoothName(result
                                        .getDevice().getName());
                                coreReaderInfo.setBluetoothIdentifier(result
                                        .getDevice().getAddress());
                                coreReaderInfo.setReachable(true);
                                coreReaderInfo.setPaired(result.getDevice()
                                        .getBondState() == BluetoothDevice.BOND_BONDED);
                                pendingCallbacks.get(i).second
                                        .onScanResult(coreReaderInfo);
                            }
                        }
                    }
                }

                // Batched results are not reported; readers reach callbacks only through
                // onScanResult.
                @Override
                public void onBatchScanResults(final List<ScanResult> results) {

                }

                @Override
                public void onScanFailed(final int errorCode) {
                    // Clearing the flag lets the next scanForReaders call start the scan again;
                    // registrations already in the list stay in place.
                    synchronized (BluetoothUtil.this) {
                        scanning = false;
                    }
                }

            };
        }

        pendingCallbacks = new ArrayList<>();
    }

    /**
     * the BluetoothUtil singleton instance
     */
    public static synchronized BluetoothUtil getInstance() {
        if (instance == null) {
            instance = new BluetoothUtil();
        }
        return instance;
    }

    /**
     * Registers the callback for readers with the given address (any reader if null)
     * and starts scanning if not already running.
     */
    public synchronized void scanForReaders(String macAddress,
                                            IBluetoothCallBack coreReaderCoreBluetoothCallBack) {
        Timber.i("scan for readers");
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        // Both failure branches throw before the callback is added, so a caller that gets an
        // exception holds no registration.
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                // The callback joins the list even when a scan is already running, so it shares
                // that scan without restarting it.
                pendingCallbacks.add(new Pair<>(macAddress,
                        coreReaderCoreBluetoothCallBack));
                if (!scanning) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        ScanSettings settings = new ScanSettings.Builder()
                                .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
                                .build();
                        // A null filter list scans every advertiser, and name matching happens in
                        // the callback. Balanced mode trades scan latency against battery use.
                        bluetoothAdapter.getBluetoothLeScanner().startScan(null,
                                settings, (ScanCallback) scanCallback);
                        scanning = true;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                            && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        bluetoothAdapter
                                .startLeScan((BluetoothAdapter.LeScanCallback) leScanCallback);
                        scanning = true;
                    }
                }
            } else {
                // rethrow lets a checked Exception leave a method that declares none; the leading
                // throw tells the compiler the branch ends here.
                throw rethrow(new Exception("Bluetooth is not turned on"));
            }
        } else {
            throw rethrow(new Exception("Bluetooth is not supported"));
        }
    }

    /**
     * Unregisters the callback and stops scanning once no callback is left.
     */
    public synchronized void stopScan(IBluetoothCallBack callBack) {
        Timber.i("stop scan");
        // Removes only the first registration holding this exact callback object, compared by
        // identity, so a callback registered twice needs two calls.
        for (int i = 0; i < pendingCallbacks.size(); i++) {
            if (pendingCallbacks.get(i).second == callBack) {
                pendingCallbacks.remove(i);
                break;
            }
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                // The scan keeps running while any registration remains, including registrations
                // for other addresses.
                if (pendingCallbacks.isEmpty()) {
                    if (scanning) {
                        scanning = false;

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            bluetoothAdapter.getBluetoothLeScanner().stopScan(
                                    (ScanCallback) scanCallback);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2
                                && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            bluetoothAdapter
                                    .stopLeScan((BluetoothAdapter.LeScanCallback) leScanCallback);
                        }
                    }
                }
            } else {
                // With the adapter off, the flag is cleared without calling the scanner, even if
                // registrations remain, so a later scanForReaders on an enabled adapter starts a
                // new scan.
                scanning = false;
            }
        } else {
            // This throw comes after the callback has already been removed from the list.
            throw rethrow(new Exception("Bluetooth is not supported"));
        }
    }


    /**
     * Removes the bond with the paired device of the given address.
     */
    public boolean forgetReader(String address) {
        Timber.i("forget reader %s", address);
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        // Unlike the other public methods, every failure path here returns false rather than
        // throwing, including a missing or disabled adapter.
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                BluetoothDevice bluetoothDevice = null;
                // Addresses are compared with equals, so the given address must match the
                // platform's form exactly, including letter case.
                for (BluetoothDevice d : bluetoothAdapter.getBondedDevices()) {
                    if (d.getAddress().equals(address)) {
                        bluetoothDevice = d;
                        break;
                    }
                }

                if (bluetoothDevice != null) {
                    try {
                        // removeBond is looked up by name among the device class's declared
                        // methods and invoked reflectively, and its Boolean result is returned.
                        // Any failure during lookup or invocation yields false.
                        Method m = bluetoothDevice.getClass().getDeclaredMethod(
                                "removeBond", (Class[]) null);
                        return (Boolean) m.invoke(bluetoothDevice,
                                (Object[]) null);
                    } catch (Exception e) {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Lists the paired readers, or null if there are none.
     */
    public List<CoreReaderInfo> getPairedReaders() {
        Timber.i("get paired readers");
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter
                .getDefaultAdapter();
        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                Set<BluetoothDevice> bondedDeviceList = bluetoothAdapter
                        .getBondedDevices();
                // Stays null until the first matching device is found, so the caller gets null
                // rather than an empty list when no bonded device's name starts with "RP45".
                List<CoreReaderInfo> pairedReaderList = null;
                if (bondedDeviceList != null) {
                    for (BluetoothDevice bluetoothDevice : bondedDeviceList) {
                        if (bluetoothDevice.getName() != null
                                && bluetoothDevice.getName().startsWith("RP45")) {
                            CoreReaderInfo coreReaderInfo = new CoreReaderInfo();
                            coreReaderInfo.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                            coreReaderInfo.setBluetoothName(bluetoothDevice
                                    .getName());
                            coreReaderInfo
                                    .setBluetoothIdentifier(bluetoothDevice
                                            .getAddress());
                            // Readers listed here come from the bond list, not from a scan, so
                            // they are reported as paired but not reachable.
                            coreReaderInfo.setReachable(false);
                            coreReaderInfo.setPaired(true);
                            if (pairedReaderList == null) {
                                pairedReaderList = new ArrayList<>();
                            }
                            pairedReaderList.add(coreReaderInfo);
                        }
                    }
                }
                return pairedReaderList;
            } else {
                throw rethrow(new Exception("Bluetooth is not turned on"));
            }
        } else {
            throw rethrow(new Exception("Bluetooth is not supported"));
        }
    }

    /**
     * Throws the given checked exception without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast lets any
        // Throwable be thrown without a throws clause. The method never returns normally; its
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
