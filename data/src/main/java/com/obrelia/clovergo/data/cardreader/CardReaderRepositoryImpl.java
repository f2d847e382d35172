/*
 * Adapts the card reader SDK behind CardReader to the domain CardReaderRepository, turning each
 * call into an RxJava Completable or Observable. Command methods build a CoreReaderInfo from the
 * caller's ReaderInfo, pick the matching manager from cardReader and issue the command. Results
 * arrive later through the shared CoreReaderCallback and TransactionCallback, which turn SDK
 * events into ReaderInfo, ReaderError and ReaderProgressEvent objects posted on EventBus.
 * connectToReader must run first: it loads reader parameters from the local cache or the server,
 * gives their AIDs to the transaction callback and keeps the parameters in readerCoreData for
 * updateReader; disconnectReader clears them. scanForReaders and stopReaderScan share the
 * readerScanStop action, and updateReader joins a reader reset with the UPDATE_COMPLETE event and
 * a server save.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.CardReaderLocalSource;
import com.obrelia.clovergo.data.order.CardReaderRemoteSource;
import com.obrelia.clovergo.domain.model.ReaderError;
import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.model.ReaderProgressEvent;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;
import com.obrelia.clovergo.domain.rx.EventBus;
import com.obrelia.clovergo.reader.interfaces.IBluetoothConfigManager;
import com.obrelia.clovergo.reader.interfaces.ICalibrationManager;
import com.obrelia.clovergo.reader.interfaces.IConfigManager;
import com.obrelia.clovergo.reader.interfaces.ITransactionManager;
import com.obrelia.clovergo.reader.model.AppIdentifier;
import com.obrelia.clovergo.reader.model.CoreCalibrationResult;
import com.obrelia.clovergo.reader.model.CoreErrorEvent;
import com.obrelia.clovergo.reader.model.CoreReaderConstants;
import com.obrelia.clovergo.reader.model.CoreReaderEvent;
import com.obrelia.clovergo.reader.model.CoreReaderInfo;
import com.obrelia.clovergo.reader.model.ReaderCoreData;
import com.obrelia.clovergo.reader.reader.CardReader;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * One instance serves the whole object graph, so readerCoreData, the two callbacks and
 * readerScanStop are shared by every caller of the repository.
 */
@Singleton
public class CardReaderRepositoryImpl extends BaseRepository implements CardReaderRepository {
    /**
     * The SDK entry point; it hands out the transaction, config and calibration managers for a
     * given CoreReaderInfo, chosen by its device type.
     */
    @Inject
    CardReader cardReader;
    @Inject
    CardReaderRemoteSource remoteSource;
    @Inject
    CardReaderLocalSource localSource;

    /**
     * Parameters stored by the last successful connectToReader, cleared by disconnectReader, and
     * passed to resetReader by updateReader.
     */
    private ReaderCoreData readerCoreData;

    /**
     * A single instance registered with both the transaction manager and the config manager on
     * every connect, so all connection, error and progress events go through the same EventBus
     * mapping.
     */
    private CoreReaderCallback readerCallback;
    /**
     * Keeps the common and master AID lists that connectToReader sets, and matches them against
     * the AIDs a card offers during a transaction.
     */
    private TransactionCallback transactionCallback;
    /**
     * Device types getConnectedReaders probes, in this order, so at most one reader of each type
     * is reported.
     */
    private CoreReaderConstants.DEVICE_TYPE[] deviceTypes = {CoreReaderConstants.DEVICE_TYPE.RP350X,CoreReaderConstants.DEVICE_TYPE.RP450X};
    // Stops the scan that scanForReaders started last; stopReaderScan runs it.
    private Action readerScanStop;

    /**
     * Field injection fills cardReader and the two sources after this constructor returns, so only
     * the callbacks are created here; they are made once and reused by every connect.
     */
    @Inject
    public CardReaderRepositoryImpl(){
        this.readerCallback = new CoreReaderCallback();
        this.transactionCallback = new TransactionCallback();

    }

    //cached reader params, falling back to the remote call and caching its result
    private Observable<ReaderCoreData> loadReaderParams(){
        // The remote fallback is subscribed only if the local source signals an error; if the
        // local source completes empty, nothing is emitted and connectToReader does not connect.
        Timber.i("load card reader params");
        // The remote fetch is asked with an empty serial-number set, and what it returns is saved
        // through the local source so that later connects read the cache.
        return localSource.loadCardReaderParams().onErrorResumeNext(remoteSource.fetchReaderData(new HashSet<String>(),"yes").doOnNext(data->localSource.saveCardReaderParams(data)));
    }

    //remote call with cache for a week
    private Observable<Boolean> isReaderUpdated(String serialNum){
        Timber.i("is reader updated");
        // The cache is stale when more than 604800000 ms (7 × 24 × 3600 × 1000, one week) have
        // passed since the stored timestamp; for example, 8 days is 691200000 ms and forces a
        // remote call. With no stored timestamp, defaultIfEmpty(true) also forces it.
        return localSource.observeLastUpdated("ReaderData","ReaderData").map(date-> System.currentTimeMillis()-date.getTime()>604800000l).defaultIfEmpty(true).flatMap(requireCall->{
            // Stale branch: fetch data for this one serial, look for the reader with the same
            // serial, and report it as updated only if that reader does not need an update. A
            // missing or empty reader list leaves updated false, which makes updateReader run a
            // reset.
            if(requireCall)
                return remoteSource.fetchReaderData(Collections.singleton(serialNum),"yes").map(readerCoreData -> {
                    boolean updated = false;
                    if(readerCoreData.getReaders() != null && !readerCoreData.getReaders().isEmpty())
                       for(ReaderCoreData.Readers readers:readerCoreData.getReaders())
                        if(readers.getSerialNo().equals(serialNum)){
                            // Only the first reader whose serial matches decides the answer; the
                            // loop stops there.
                            updated = !readers.isRequireUpdate();
                            break;
                        }
                       // The timestamp is refreshed after every successful fetch, whether or not
                       // the serial was found, so the next week's calls use the local answer.
                       localSource.setLastUpdated("ReaderData","ReaderData",new Date());
                       // Only a positive result is written locally; a reader still needing an
                       // update is not marked.
                       if(updated)
                           localSource.markReaderUpdated(serialNum);
                      return updated;
                });
            else
                return localSource.isReaderUpdated(serialNum).onErrorResumeNext(remoteSource.fetchReaderData(Collections.singleton(serialNum),"yes").map(readerCoreData -> {
                    boolean updated = false;
                    if(readerCoreData.getReaders() != null && !readerCoreData.getReaders().isEmpty())
                        for(ReaderCoreData.Readers readers:readerCoreData.getReaders())
                            if(readers.getSerialNo().equals(serialNum)){
                                updated = !readers.isRequireUpdate();
                                break;
                            }
                           // Only a positive result is written locally, as in the stale branch.
                           if(updated)
                           localSource.markReaderUpdated(serialNum);
                    return updated;
                }));
        });
    }

    /**
     * Loads parameters, configures the managers and starts the connection, then completes once the
     * connect call has been issued. The reader being connected is reported later, when onConnected
     * posts a ReaderInfo on EventBus.
     */
    @Override
    public Completable connectToReader(ReaderInfo readerInfo) {
        Timber.i("connect to reader");
        return loadReaderParams().flatMapCompletable(coreData->{
            // The AIDs have to be in place before the connection, because onAidList matches card
            // AIDs against these lists during any later card read.
            this.transactionCallback.setAids(coreData.getAidObjects());
            CoreReaderInfo info = new CoreReaderInfo();
            info.setBluetoothIdentifier(readerInfo.getBluetoothIdentifier());
            info.setBluetoothName(readerInfo.getBluetoothName());
            // Only RP450 and RP350 set a device type; any other reader type leaves it as a new
            // CoreReaderInfo has it, and every manager lookup below uses that value.
            switch(readerInfo.getReaderType()){
                case RP450:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                    break;
                case RP350:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP350X);
                    break;
            }
            // Stays null for RP450X and when RP350X has no saved calibration, and in both cases
            // the plain connect below is used. calibrateReader saves what loadCalibrationParams
            // returns.
            CoreCalibrationResult.ICommParam commParam = null;
            // init runs before any manager is requested for this info, so the managers used next
            // exist for the device type.
            cardReader.init(info);
            cardReader.getTransactionManager(info).setTransactionParams(coreData);
            cardReader.getTransactionManager(info).setCallBack(readerCallback,transactionCallback);
            cardReader.getConfigManager(info).setCallBack(readerCallback);
                    if(info.getDeviceType() == CoreReaderConstants.DEVICE_TYPE.RP350X)
                        commParam = cardReader.getCalibrationManager(info).loadCalibrationParams();
                    if(commParam == null)
                        cardReader.getConfigManager(info).connect(info);
                    else
                        cardReader.getConfigManager(info).connect(info,commParam);
                    // Stored only after the connect calls return without throwing; updateReader
                    // later hands these parameters to resetReader.
                    this.readerCoreData = coreData;

                return Completable.complete();
        });

    }

    @Override
    public Completable disconnectReader(ReaderInfo readerInfo) {

        Timber.i("disconnect reader");
        // Only the device type is set: release is keyed by the kind of reader, not by its
        // Bluetooth identity. An exception from release ends the Completable with an error,
        // because RxJava's create routes a thrown exception to onError.
        return Completable.create(emitter->{
            CoreReaderInfo info = new CoreReaderInfo();
            switch(readerInfo.getReaderType()){
                case RP450:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                    break;
                case RP350:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP350X);
                    break;
            }
            cardReader.release(info);
            // After this, readerCoreData stays null until the next connectToReader, and
            // updateReader would pass null to resetReader.
            readerCoreData = null;

            if(!emitter.isDisposed())
                        emitter.onComplete();

        });
    }

    @Override
    public Completable readCardData(ReaderInfo readerInfo, int amountCents) {
        Timber.i("read card data");
        return Completable.create(emitter->{
            CoreReaderInfo info = new CoreReaderInfo();
            info.setBluetoothIdentifier(readerInfo.getBluetoothIdentifier());
            info.setBluetoothName(readerInfo.getBluetoothName());
            switch(readerInfo.getReaderType()){
                case RP450:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                    break;
                case RP350:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP350X);
                    break;
            }

            // Any exception from the SDK here ends the Completable with an error rather than
            // escaping to the caller.
            cardReader.getTransactionManager(info).readCardData(amountCents);

                        if(!emitter.isDisposed())
                            emitter.onComplete();
        });

    }

    @Override
    public Completable readCardData(ReaderInfo readerInfo, String aid, int amountCents) {
        Timber.i("read card data with aid");
        return Completable.create(emitter->{
            CoreReaderInfo info = new CoreReaderInfo();
            info.setBluetoothIdentifier(readerInfo.getBluetoothIdentifier());
            info.setBluetoothName(readerInfo.getBluetoothName());
            switch(readerInfo.getReaderType()){
                case RP450:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                    break;
                case RP350:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP350X);
                    break;
            }
            cardReader.getTransactionManager(info).readCardData( new AppIdentifier(aid) ,amountCents);

                        if(!emitter.isDisposed())
                            emitter.onComplete();
        });

    }

    @Override
    public Completable writeCardData(ReaderInfo readerInfo, Map<String,String> emvData) {
        Timber.i("write card data");
        return Completable.create(emitter->{

            CoreReaderInfo info = new CoreReaderInfo();
            info.setBluetoothIdentifier(readerInfo.getBluetoothIdentifier());
            info.setBluetoothName(readerInfo.getBluetoothName());
            switch(readerInfo.getReaderType()){
                case RP450:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                    break;
                case RP350:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP350X);
                    break;
            }
            cardReader.getTransactionManager(info).writeCardData(emvData);
                        if(!emitter.isDisposed())
                            emitter.onComplete();
        });

    }

    @Override
    public Completable cancelCardRead(ReaderInfo readerInfo) {
        Timber.i("cancel card read");
        return Completable.create(emitter->{
            CoreReaderInfo info = new CoreReaderInfo();
            info.setBluetoothIdentifier(readerInfo.getBluetoothIdentifier());
            info.setBluetoothName(readerInfo.getBluetoothName());
            switch(readerInfo.getReaderType()){
                case RP450:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                    break;
                case RP350:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP350X);
                    break;
            }
            cardReader.getTransactionManager(info).cancelCardRead();
                        if(!emitter.isDisposed())
                            emitter.onComplete();
        });
    }

    @Override
    public Observable<ReaderInfo> getConnectedReaders() {
        Timber.i("get connected readers");
        return Observable.create(emitter->{
            if(!emitter.isDisposed()){
                CoreReaderInfo info = new CoreReaderInfo();
                for(CoreReaderConstants.DEVICE_TYPE type:deviceTypes){
                    info.setDeviceType(type);
                    // The null check skips types that no manager exists for, for example a type
                    // never passed to init.
                    if(cardReader.getConfigManager(info)!= null && cardReader.getConfigManager(info).getReaderInfo().isConnected()){
                        CoreReaderInfo connectedInfo = cardReader.getConfigManager(info).getReaderInfo();
                        ReaderInfo temp;
                        // An RP350 reader is reported without Bluetooth identity, pairing or
                        // reachability; an RP450 reader carries all three. Both carry the serial
                        // number and battery level.
                        if(info.getDeviceType() == CoreReaderConstants.DEVICE_TYPE.RP350X)
                        {
                            temp = ReaderInfo.createReaderInfo(ReaderInfo.ReaderType.RP350,true,connectedInfo.getSerialNo(),null,null);
                        }
                        else
                        {
                            temp = ReaderInfo.createReaderInfo(ReaderInfo.ReaderType.RP450,true,connectedInfo.getSerialNo(),connectedInfo.getBluetoothIdentifier(),connectedInfo.getBluetoothName());
                            temp.setPaired(connectedInfo.isPaired());
                            temp.setReachable(connectedInfo.isReachable());
                        }
                        temp.setBattery(connectedInfo.getBattery());
                        emitter.onNext(temp);
                    }
                }
                // Completes even when nothing matched, so subscribers get an empty stream rather
                // than waiting.
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<ReaderInfo> getPairedReaders() {
        Timber.i("get paired readers");
        return Observable.create(emitter->{
            if(!emitter.isDisposed()){
                CoreReaderInfo info = new CoreReaderInfo();
                info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                cardReader.init(info);
                List<CoreReaderInfo> pairedReaders = ((IBluetoothConfigManager)cardReader.getConfigManager(info)).getPairedReaders();
                if(pairedReaders != null){
                    for(CoreReaderInfo readerInfo:pairedReaders){
                        // The connected flag comes from the SDK's own record rather than being
                        // assumed true or false.
                        ReaderInfo temp = ReaderInfo.createReaderInfo(ReaderInfo.ReaderType.RP450,readerInfo.isConnected(),readerInfo.getSerialNo(),readerInfo.getBluetoothIdentifier(),readerInfo.getBluetoothName());
                        temp.setPaired(readerInfo.isPaired());
                        temp.setReachable(readerInfo.isReachable());
                        emitter.onNext(temp);
                    }
                }

                        emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<ReaderInfo> scanForReaders(String reg, int duration) {
        Timber.i("scan for readers");
        // Holds the callback that was passed to startScan, so that stopScan receives the same
        // instance. Before the stream is subscribed the callback is still null.
        class ScanStop implements Action{
            private IBluetoothConfigManager.IBluetoothCallBack callBack;

            @Override
            public void run() throws Exception {
                try{
                    CoreReaderInfo info = new CoreReaderInfo();
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                    cardReader.init(info);
                    ((IBluetoothConfigManager)cardReader.getConfigManager(info)).stopScan(callBack);
                }catch (Exception e){

                }
            }

            public void setCallBack(IBluetoothConfigManager.IBluetoothCallBack callBack){
                this.callBack = callBack;
            }
        }
        // Replaces the previous stopper, so stopReaderScan only stops the most recent scan.
        ScanStop scanStop = new ScanStop();
        this.readerScanStop = scanStop;

        //blindly find only bluetooth devices
        return Observable.<ReaderInfo>create(emitter->{
            CoreReaderInfo info = new CoreReaderInfo();
            info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
            cardReader.init(info);
            // Each found device becomes a not-connected RP450 ReaderInfo with no serial number,
            // since only Bluetooth data is known before connecting.
            IBluetoothConfigManager.IBluetoothCallBack callBack = bluetoothReaderInfo->{
                ReaderInfo temp = ReaderInfo.createReaderInfo(ReaderInfo.ReaderType.RP450,false,null,bluetoothReaderInfo.getBluetoothIdentifier(),bluetoothReaderInfo.getBluetoothName());
                temp.setPaired(bluetoothReaderInfo.isPaired());
                temp.setReachable(bluetoothReaderInfo.isReachable());

                       if(!emitter.isDisposed())
                            emitter.onNext(temp);
            };
            // The callback is recorded before startScan, so a dispose that happens right after the
            // start still stops the right scan.
            scanStop.setCallBack(callBack);
            ((IBluetoothConfigManager)cardReader.getConfigManager(info)).startScan(reg,callBack);


            }).doOnDispose(scanStop).take(duration, TimeUnit.SECONDS);
    }

    @Override
    public Completable updateReader(ReaderInfo readerInfo) {
        Timber.i("update reader");
        return isReaderUpdated(readerInfo.getSerialNo()).filter(isUpdated->{
            if(isUpdated)
                EventBus.post(new ReaderProgressEvent(ReaderProgressEvent.EventType.NO_UPDATE,(String)null));
            return !isUpdated;
        }).flatMapCompletable(update->{
            // Same ReaderInfo to CoreReaderInfo mapping as the transaction commands; resetReader
            // goes to the config manager selected by the device type.
            CoreReaderInfo info = new CoreReaderInfo();
            info.setBluetoothIdentifier(readerInfo.getBluetoothIdentifier());
            info.setBluetoothName(readerInfo.getBluetoothName());
            switch(readerInfo.getReaderType()){
                case RP450:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                    break;
                case RP350:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP350X);
                    break;
            }
            // Uses whatever parameters the last connectToReader stored, so a connect has to come
            // before an update.
            cardReader.getConfigManager(info).resetReader(readerCoreData);

            // After the reset, wait for the first UPDATE_COMPLETE event, which onProgress posts
            // when it sees INITIALIZATION_COMPLETE. Then save the updated reader on the server, on
            // the io scheduler. The reader is marked updated only if that call completes.
            return EventBus.getObservable().ofType(ReaderProgressEvent.class).filter(event->event.getEventType() == ReaderProgressEvent.EventType.UPDATE_COMPLETE).take(1).ignoreElements().observeOn(Schedulers.io()).concatWith(remoteSource.saveReader(readerInfo.getSerialNo()).doOnComplete(()->localSource.markReaderUpdated(readerInfo.getSerialNo())));

        });

    }

    @Override
    public Observable<Integer> calibrateReader(ReaderInfo readerInfo) {
        Timber.i("calibrate reader");
        CoreReaderInfo info = new CoreReaderInfo();
        info.setBluetoothIdentifier(readerInfo.getBluetoothIdentifier());
        info.setBluetoothName(readerInfo.getBluetoothName());
        switch(readerInfo.getReaderType()){
            case RP450:
                info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                break;
            case RP350:
                info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP350X);
                break;
        }
        // Subscribing starts calibration, and the SDK drives the stream through the callback
        // below.
        return Observable.<Integer>create(emitter->cardReader.getCalibrationManager(info).startCalibration(new ICalibrationManager.ICalibrationCallBack() {
            @Override
            public void onProgress(double percentage) {
                // The fraction is scaled and truncated: for example 0.475 becomes 47.5 and then
                // 47.
                int amount = (int)(percentage*100);

                        if(!emitter.isDisposed())
                            emitter.onNext((int)amount);
            }

            @Override
            public void onComplete(CoreCalibrationResult result) {

                        // A result that arrives after dispose is ignored, so no calibration
                        // parameters are saved for it.
                        if(!emitter.isDisposed()){
                            if(result.getCalibrationStatus() == CoreCalibrationResult.CalibrationStatus.Succeeded){
                                // Old parameters are deleted before the new audio parameters are
                                // saved; connectToReader loads these for an RP350X connect.
                                cardReader.getCalibrationManager(info).deleteCalibrationParams();
                                cardReader.getCalibrationManager(info).saveCalibrationParams(result.getAudioCommParam());
                                emitter.onComplete();
                            }else
                                emitter.onError(new com.obrelia.clovergo.domain.model.Error("calibration_failed","Device Calibration encountered a problem"));
                        }

            }
        })).doOnDispose(()->cardReader.getCalibrationManager(info).stopCalibration());
    }

    @Override
    public Observable<Integer> startCalibration() {
        Timber.i("start calibration");
        // Only the RP350, on the audio jack, is calibrated, and it has no Bluetooth identity.
        return calibrateReader(ReaderInfo.createReaderInfo(ReaderInfo.ReaderType.RP350,false,null,null,null));
    }

    @Override
    public Completable stopReaderScan() {
        Timber.i("stop reader scan");
        return Completable.fromAction(()->{
            if(readerScanStop != null)
                readerScanStop.run();
        });
    }

    @Override
    public Completable endTransaction(ReaderInfo readerInfo) {
        Timber.i("end transaction");
        return Completable.create(emitter->{
            CoreReaderInfo info = new CoreReaderInfo();
            info.setBluetoothIdentifier(readerInfo.getBluetoothIdentifier());
            info.setBluetoothName(readerInfo.getBluetoothName());
            switch(readerInfo.getReaderType()){
                case RP450:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                    break;
                case RP350:
                    info.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP350X);
                    break;
            }
            //the transaction manager may not be available during this call
            if(cardReader.getTransactionManager(info) != null)
                cardReader.getTransactionManager(info).finish();
                        if(!emitter.isDisposed())
                            emitter.onComplete();


        });
    }

    /**
     * Turns SDK connection, error and progress events into domain objects on EventBus. It is
     * static and keeps no state, so it reads no repository fields.
     */
    private static class CoreReaderCallback implements IConfigManager.ICoreReaderCallBack{
        @Override
        public void onError(CoreErrorEvent error) {
            Timber.i("card reader callback error");
            ReaderError errorEvent;
            // Most error types get a fixed message for display. CARD_ERROR and any type not listed
            // pass the SDK's own data text instead; unlisted types become READER_ERROR.
            switch (error.getErrorEventType()){
                case CARD_ERROR:
                    errorEvent = new ReaderError(ReaderError.ErrorType.CARD_ERROR,error.getData());
                    break;
                case SWIPE_FAILED:
                    errorEvent = new ReaderError(ReaderError.ErrorType.SWIPE_FAILED_ERROR,"Please swipe again");
                    break;
                case CONTACT_LESS_FAILED_TRY_CONTACT:
                    errorEvent = new ReaderError(ReaderError.ErrorType.CONTACT_LESS_FAILED_TRY_CONTACT_ERROR,"Please swipe/insert card");
                    break;
                case EMV_CARD_DIP_FAILED:
                    errorEvent = new ReaderError(ReaderError.ErrorType.DIP_FAILED_ERROR,"Please insert card again");
                    break;
                case EMV_CARD_SWIPED_ERROR:
                    errorEvent = new ReaderError(ReaderError.ErrorType.EMV_CARD_SWIPED_ERROR,"Please insert card");
                    break;
                case EMV_DIP_FAILED_ALL_ATTEMPTS:
                    errorEvent = new ReaderError(ReaderError.ErrorType.DIP_FAILED_ALL_ATTEMPTS_ERROR,"Please swipe your card");
                    break;
                case MULTIPLE_CONTACT_LESS_CARD_DETECTED:
                    errorEvent = new ReaderError(ReaderError.ErrorType.MULTIPLE_CONTACT_LESS_CARD_DETECTED_ERROR,"Multiple Cards Detected,Please use single card");
                    break;
                case READER_TIMEOUT:
                    errorEvent = new ReaderError(ReaderError.ErrorType.READER_TIMEOUT,"Reader timed out");
                    break;
                case UPDATE_FAILED:
                    errorEvent = new ReaderError(ReaderError.ErrorType.UPDATE_FAILED,"Reader update failed");
                    break;
                case READER_NOT_CONNECTED_ERROR:
                    errorEvent = new ReaderError(ReaderError.ErrorType.READER_NOT_CONNECTED,"Reader not connected");
                    break;
                case BATTERY_LOW:
                    errorEvent = new ReaderError(ReaderError.ErrorType.LOW_BATTERY,"Card Reader Battery is critically low cannot process transaction using card reader. Please charge the reader");
                    break;
                default:
                    errorEvent = new ReaderError(ReaderError.ErrorType.READER_ERROR,error.getData());
                    break;
            }

            EventBus.post(errorEvent);
        }

        @Override
        public void onConnected(CoreReaderInfo coreReaderInfo) {
            Timber.i("card reader callback connected");
            ReaderInfo.ReaderType deviceType = coreReaderInfo.getDeviceType() == CoreReaderConstants.DEVICE_TYPE.RP450X? ReaderInfo.ReaderType.RP450: ReaderInfo.ReaderType.RP350;
            ReaderInfo readerInfo = ReaderInfo.createReaderInfo(deviceType,true,coreReaderInfo.getSerialNo(),coreReaderInfo.getBluetoothIdentifier(),coreReaderInfo.getBluetoothName());
            readerInfo.setBattery(coreReaderInfo.getBattery());
            if(deviceType == ReaderInfo.ReaderType.RP450){
                readerInfo.setPaired(coreReaderInfo.isPaired());
                readerInfo.setReachable(coreReaderInfo.isReachable());
            }
            EventBus.post(readerInfo);
        }

        @Override
        public void onDisconnected(CoreReaderInfo coreReaderInfo) {
            Timber.i("card reader callback connected");
            ReaderInfo.ReaderType deviceType = coreReaderInfo.getDeviceType() == CoreReaderConstants.DEVICE_TYPE.RP450X? ReaderInfo.ReaderType.RP450: ReaderInfo.ReaderType.RP350;

            ReaderInfo readerInfo = ReaderInfo.createReaderInfo(deviceType,false,coreReaderInfo.getSerialNo(),coreReaderInfo.getBluetoothIdentifier(),coreReaderInfo.getBluetoothName());
            if(deviceType == ReaderInfo.ReaderType.RP450){
                readerInfo.setPaired(coreReaderInfo.isPaired());
                readerInfo.setReachable(coreReaderInfo.isReachable());
            }
            EventBus.post(readerInfo);

        }

        @Override
        public void onProgress(CoreReaderEvent event) {
            Timber.i("card reader callback progress");
            ReaderProgressEvent progressEvent = null;
            switch (event.getReaderEventType()){
                case CARD_TAPPED:
                    progressEvent = new ReaderProgressEvent(ReaderProgressEvent.EventType.CARD_TAPPED,"Card Tapped");
                    break;
                case EMV_CARD_INSERTED:
                    progressEvent = new ReaderProgressEvent(ReaderProgressEvent.EventType.CARD_INSERTED,"Leave card inserted");
                    break;
                case EMV_CARD_REMOVED:
                    progressEvent = new ReaderProgressEvent(ReaderProgressEvent.EventType.CARD_REMOVED,"Card removed");
                    break;
                case CUSTOMER_VALIDATION:
                    progressEvent = new ReaderProgressEvent(ReaderProgressEvent.EventType.CUSTOMER_VALIDATION_REQ,"Ask customer to refer to their payment device");
                    break;
                case CLEAR_AID_PK_COMPLETE:
                    progressEvent = new ReaderProgressEvent(ReaderProgressEvent.EventType.UPDATE_BEGAN,"Updating reader");
                    break;
                case INITIALIZATION_COMPLETE:
                    progressEvent = new ReaderProgressEvent(ReaderProgressEvent.EventType.UPDATE_COMPLETE,"Update complete");
                    break;

            }

            if(progressEvent != null)
                EventBus.post(progressEvent);


        }
    }

    /**
     * Splits the connected parameters' AIDs into common and master lists and matches the AIDs a
     * card offers against them by prefix. Both lists are null until setAids runs, so onAidList
     * relies on connectToReader having run first.
     */
    private static class TransactionCallback implements ITransactionManager.ITransactionCallback{
        private List<AppIdentifier> commonAids;
        private List<AppIdentifier> masterAids;

        /**
         * Builds each AID string by joining RID and PIX; for example RID "AB" and PIX "CD" give
         * "ABCD". Null or empty input gives an empty list.
         */
        private List<AppIdentifier> getCommonAids(List<ReaderCoreData.AIDObject> aids){
            Timber.i("transaction callback get common aids");
            List<AppIdentifier> identifiers = new ArrayList<>();
            if(aids !=null && !aids.isEmpty()){
                for(ReaderCoreData.AIDObject aid:aids)
                    if(aid.isCommonAID())
                        identifiers.add(new AppIdentifier(aid.getName(),aid.getRid()+aid.getPix(),aid.getPriorityIndex()));
            }
            return identifiers;
        }

        /**
         * The complement of getCommonAids: keeps the entries that are not common AIDs, built the
         * same way.
         */
        private List<AppIdentifier> getMasterAids(List<ReaderCoreData.AIDObject> aids){
            Timber.i("transaction callback get master aids");
            List<AppIdentifier> identifiers = new ArrayList<>();
            if(aids !=null && !aids.isEmpty()){
                for(ReaderCoreData.AIDObject aid:aids)
                    if(!aid.isCommonAID())
                    identifiers.add(new AppIdentifier(aid.getName(),aid.getRid()+aid.getPix(),aid.getPriorityIndex()));
            }
            return identifiers;
        }

        /**
         * Returns the first card AID, in the card's order, that starts with any common AID, or
         * null. For example, common "ABCD" matches card "ABCDEF", while card "ABC" is skipped by
         * the length check, which also keeps substring from throwing.
         */
        private AppIdentifier findCommonAid(List<AppIdentifier> aids){
            Timber.i("transaction callback find common aid");
            for(AppIdentifier internalAid:aids){
                for(AppIdentifier readerAid:commonAids)
                    if(internalAid.getAid().length() >= readerAid.getAid().length() && readerAid.getAid().equals(internalAid.getAid().substring(0, readerAid.getAid().length())))
                        return internalAid;
            }
            return null;
        }

        /**
         * Called on every connect, replacing both lists with those from the newly loaded
         * parameters.
         */
        public void setAids(List<ReaderCoreData.AIDObject> aids){
            Timber.i("transaction callback set aids");
            masterAids = getMasterAids(aids);
            commonAids = getCommonAids(aids);
        }

        @Override
        public void onAidList(List<AppIdentifier> aidList) {
            Timber.i("transaction callback aid list");
            // LinkedHashMap keeps the card's order for the choice list, and maps label to AID.
            Map<String,String> aids = new LinkedHashMap<>();

            AppIdentifier commonAid = findCommonAid(aidList);
            if(commonAid != null){
                aids.put(commonAid.getLabel(),commonAid.getAid());
                EventBus.post(new ReaderProgressEvent(ReaderProgressEvent.EventType.COMMON_APPLICATION_IDENTIFIER,aids));
            }
            else{
                for(AppIdentifier transactionAid:aidList){
                    for ( AppIdentifier end:masterAids){
                        // A card AID matching several master prefixes is only added once, because
                        // an AID value already in the map is skipped.
                        if(transactionAid.getAid().length() >= end.getAid().length() && end.getAid().equals(transactionAid.getAid().substring(0, end.getAid().length()))){
                            // The first match goes in without checks because the map is still
                            // empty.
                            if(aids.isEmpty())
                                aids.put(transactionAid.getLabel(),transactionAid.getAid());
                            else if(!aids.containsValue(transactionAid.getAid())){
                                // pad duplicate labels with spaces so each AID keeps its own entry
                                String label = transactionAid.getLabel();
                                // For example, if "DEBIT" and "DEBIT " are already taken, the loop
                                // ends at "DEBIT  " (two spaces).
                                while(aids.containsKey(label))
                                {
                                    label+=" ";
                                }
                                aids.put(label,transactionAid.getAid());
                            }

                        }
                    }

                }
                if(!aids.isEmpty())
                    EventBus.post(new ReaderProgressEvent(ReaderProgressEvent.EventType.LIST_APPLICATION_IDENTIFIERS,aids));
                else
                    EventBus.post(new ReaderError(ReaderError.ErrorType.CARD_ERROR,"Credit/Debit card is not supported"));
            }

        }

        @Override
        public void onConfirmTipAdjust(AppIdentifier identifier) {
            Timber.i("transaction callback confirm tip adjust");
            Map<String,String> aids = new HashMap<>();
            aids.put(identifier.getLabel(),identifier.getAid());
            EventBus.post(new ReaderProgressEvent(ReaderProgressEvent.EventType.COMMON_APPLICATION_IDENTIFIER,aids));
        }

        @Override
        public void onCancelCardRead() {
            Timber.i("transaction callback cancel card read");
            EventBus.post(new ReaderProgressEvent(ReaderProgressEvent.EventType.CANCEL_CARD_READ,(String) null));
        }

        @Override
        public void onEmv(HashMap<String, String> emvData) {
            Timber.i("transaction callback emv");
            EventBus.post(new ReaderProgressEvent(ReaderProgressEvent.EventType.EMV_DATA,emvData));
        }

        @Override
        public void onEmvWriteComplete(HashMap<String, String> dataWritten) {
            Timber.i("transaction callback emv write complete");
            EventBus.post(new ReaderProgressEvent(ReaderProgressEvent.EventType.EMV_COMPLETE,dataWritten,"Remove your card"));
        }

        @Override
        public void onSwipe(HashMap<String, String> track2) {
            Timber.i("transaction callback swipe");
            EventBus.post(new ReaderProgressEvent(ReaderProgressEvent.EventType.SWIPE_DATA,track2));
        }
    }




}
