package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.EmployeeMerchantRepository;
import com.obrelia.clovergo.data.order.EmployeeRemoteSource;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.MerchantPinUpdate;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Employee repository backed by the employee api client and the local employee merchant store.
 * Arguments go to the api client by position: the use cases pass the session token first where
 * the service wants it first, whatever the interface names say.
 */
@Singleton
public class EmployeeRepositoryImpl extends BaseRepository implements EmployeeRepository {

    @Inject
    EmployeeRemoteSource remoteSource;

    @Inject
    EmployeeMerchantRepository localSource;

    /**
     * Class constructor.
     */
    @Inject
    public EmployeeRepositoryImpl() {
    }

    /**
     * The employee's eula is marked accepted locally on each value the server emits.
     */
    @Override
    public Observable<String> acceptEula(String employeeId, String eulaId) {
        Timber.i("accept eula");
        return remoteSource.acceptEula(employeeId, eulaId)
                .doOnNext(message -> localSource.acceptEula(employeeId));
    }

    /**
     * The new pin merchant and its pin length are stored locally once the server confirms them.
     */
    @Override
    public Observable<MerchantPinUpdate> changePinMerchant(String employeeId, String merchantId) {
        Timber.i("change pin merchant");
        return remoteSource.changePinMerchant(employeeId, merchantId)
                .doOnNext(update -> localSource.changePinMerchant(update.getEmployeeId(),
                        update.getPinMerchantId(), update.getPinLength()));
    }

    /**
     * Serves the merchants stored for the employee once they have been fetched, unless a refresh
     * is forced. A fetch stores each merchant as it arrives and, once complete, the sync time.
     */
    @Override
    public Observable<EmployeeMerchant> getAllMerchantsForEmployee(String sessionToken, String employeeId, boolean forceRefresh) {
        Timber.i("get all merchants for employee");
        Observable<EmployeeMerchant> fetchMerchants = remoteSource.getMerchantsForEmployee(sessionToken, employeeId)
                .doOnNext(employeeMerchant -> localSource.saveEmployeeMerchant(employeeMerchant))
                .doOnComplete(() -> localSource.setLastUpdated(employeeId, "Merchants", new Date()));
        if (forceRefresh) {
            return fetchMerchants;
        }
        return localSource.observeLastUpdated(employeeId, "Merchants")
                .isEmpty()
                .flatMapObservable(neverSynced -> neverSynced
                        ? fetchMerchants
                        : localSource.getMerchantsForEmployee(employeeId));
    }

    /**
     * The merchant's full profile is stored locally as it arrives.
     */
    @Override
    public Observable<EmployeeMerchant> getMerchantForEmployee(String sessionToken, String employeeId, String merchantId) {
        Timber.i("get merchant for employee");
        return remoteSource.getMerchantPropertiesForEmployee(sessionToken, employeeId, merchantId)
                .doOnNext(employeeMerchant -> localSource.saveEmployeeMerchantProperties(employeeMerchant));
    }

    @Override
    public Observable<EmployeeMerchant> getSDKMerchantsInfo() {
        Timber.i("get sdk merchants info");
        return remoteSource.getSDKMerchantInfo();
    }

    /**
     * Completes when the NFC warning was shown on this device within the last 24 hours. Otherwise
     * it fails with "nfc_warning_not_shown", and the store records now as the time it is shown.
     * The store is read on each subscription.
     */
    @Override
    public Completable wasNFCSettingShown() {
        Timber.i("was nfc setting shown");
        return Completable.defer(() -> localSource.isNfcWarningShown()
                ? Completable.complete()
                : Completable.error(new Error("nfc_warning_not_shown", "Please show the NFC warning")));
    }
}
