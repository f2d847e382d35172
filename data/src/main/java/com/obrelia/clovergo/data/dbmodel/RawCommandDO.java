/*
 * Persists ReaderCoreData raw commands in Realm, each holding a command string and a device type.
 * The device type enum is stored as its constant name and restored with valueOf, and a null device
 * type stays null in both directions. The list converters map element by element and return null
 * for null or empty input.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.reader.model.CoreReaderConstants;
import com.obrelia.clovergo.reader.model.ReaderCoreData;

import io.realm.RawCommandDORealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class RawCommandDO extends RealmObject implements RawCommandDORealmProxyInterface {

    /**
     * The command text is the primary key, so two raw commands with the same text but different
     * device types share one key.
     */
    @PrimaryKey
    private String command;

    private String deviceType;

    public RawCommandDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static RawCommandDO from(ReaderCoreData.RawCommand rawCommand) {
        RawCommandDO rawCommandDO = new RawCommandDO();
        rawCommandDO.realmSet$command(rawCommand.getCommand());
        // Stores the enum constant's name so that to() can read it back with valueOf.
        rawCommandDO.realmSet$deviceType(rawCommand.getDeviceType() != null ? rawCommand.getDeviceType().name() : null);
        return rawCommandDO;
    }

    /**
     * Keeps input order; null or empty input gives null rather than an empty RealmList.
     */
    public static RealmList<RawCommandDO> from(List<ReaderCoreData.RawCommand> rawCommands) {
        RealmList<RawCommandDO> rawCommandDOs = null;
        if (rawCommands != null && !rawCommands.isEmpty()) {
            rawCommandDOs = new RealmList<>();
            for (ReaderCoreData.RawCommand rawCommand : rawCommands) {
                rawCommandDOs.add(RawCommandDO.from(rawCommand));
            }
        }
        return rawCommandDOs;
    }

    /**
     * Rebuilds RawCommand objects in stored order into an ArrayList; null or empty input gives
     * null.
     */
    public static List<ReaderCoreData.RawCommand> to(List<RawCommandDO> rawCommandDOs) {
        List<ReaderCoreData.RawCommand> rawCommands = null;
        if (rawCommandDOs != null && !rawCommandDOs.isEmpty()) {
            rawCommands = new ArrayList<>();
            for (RawCommandDO rawCommandDO : rawCommandDOs) {
                rawCommands.add(rawCommandDO.to());
            }
        }
        return rawCommands;
    }

    public ReaderCoreData.RawCommand to() {
        ReaderCoreData.RawCommand rawCommand = new ReaderCoreData.RawCommand();
        rawCommand.setCommand(realmGet$command());
        // valueOf throws IllegalArgumentException if the stored name matches no DEVICE_TYPE
        // constant.
        rawCommand.setDeviceType(realmGet$deviceType() != null ? CoreReaderConstants.DEVICE_TYPE.valueOf(realmGet$deviceType()) : null);
        return rawCommand;
    }

    @Override
    public String realmGet$command() {
        return command;
    }

    @Override
    public void realmSet$command(String command) {
        this.command = command;
    }

    @Override
    public String realmGet$deviceType() {
        return deviceType;
    }

    @Override
    public void realmSet$deviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
