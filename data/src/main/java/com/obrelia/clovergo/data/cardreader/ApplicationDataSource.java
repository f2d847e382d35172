/*
 * Serves application-level data by combining a remote client, a local store and the preference
 * utility inherited from BaseRepository. The startup call goes to the remote client, saves each
 * result locally and falls back to the stored copy on error. Profiling state is kept as a boolean
 * preference: saveProfile sets it and isProfilingRequired emits its negation. Key-value and
 * employee queries go straight to the local store.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.ApplicationLocalSource;
import com.obrelia.clovergo.data.employeemerchant.EmployeeLocalStore;
import com.obrelia.clovergo.data.order.ApplicationRemoteSource;
import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.EnvironmentInfo;
import com.obrelia.clovergo.domain.model.KeyValue;
import com.obrelia.clovergo.domain.model.ThreatMetrixInfo;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Application repository backed by the application api client and the local application store.
 */
@Singleton
public class ApplicationDataSource extends BaseRepository implements ApplicationRepository {

    /**
     * Our application api client.
     */
    @Inject
    ApplicationRemoteSource applicationApi;

    /**
     * Local store that caches the call-home result and holds key-value pairs;
     * getAllActivatedEmployees also requires it to implement EmployeeLocalStore.
     */
    @Inject
    ApplicationLocalSource localApplicationStore;

    /**
     * Preference key whose true value means profiling has been done; within this class it is
     * written only by saveProfile.
     */
    private final String profiledKey = "Profiled";

    /**
     * Class constructor.
     */
    @Inject
    public ApplicationDataSource() {
    }

    /**
     * Falls back to the locally stored application when the call fails.
     */
    @Override
    public Observable<Application> callHome(EnvironmentInfo environmentInfo) {
        Timber.i("call home");
        // The fallback observable is built on every call, but RxJava subscribes to it only if the
        // remote call errors. A successful result is saved before it is passed on, so the stored
        // copy is the last one received.
        return applicationApi.callHome(environmentInfo)
                .doOnNext(app -> localApplicationStore.saveApplication(app))
                .onErrorResumeNext(localApplicationStore.getApplication());
    }

    @Override
    public Observable<Boolean> isProfilingRequired() {

        Timber.i("is profiling required");

        // The body runs on each subscription, not when this method is called, so each subscriber
        // sees the current preferences. The old "IsProfilingDone" key is removed when it reads
        // true; the answer comes only from profiledKey, so a stored true gives false (no profiling
        // needed).
        Observable<Boolean> cachedObservable = Observable.create(e -> {
                    if (preferenceUtil.getBooleanValue("IsProfilingDone")) {
                        preferenceUtil.remove("IsProfilingDone");
                    }

                    // Nothing is emitted to a subscriber that disposed while the preference work
                    // ran.
                    if (!e.isDisposed()) {
                        e.onNext(!preferenceUtil.getBooleanValue(profiledKey));
                        e.onComplete();
                    }
                }
        );

        return cachedObservable;
    }

    @Override
    public Completable saveKeyValue(String key, KeyValue keyValue) {
        return localApplicationStore.saveKeyValue(key, keyValue);
    }


    @Override
    public Observable<KeyValue> getKeyValue(String key, String group) {
        return localApplicationStore.getKeyValue(key, group);
    }

    @Override
    public Observable<EmployeeMerchant> getAllActivatedEmployees() {
        Timber.i("get all activated employees");
        // Throws ClassCastException if the injected local source doesn't also implement
        // EmployeeLocalStore.
        return ((EmployeeLocalStore) localApplicationStore).getAllActivatedEmployees();
    }

    @Override
    public Observable<String> createProfile(ThreatMetrixInfo threatMetrixInfo) {
        Timber.i("create profile");
        // Completes at once with no value, so subscribers receive no profile id from this method.
        return Observable.empty();
    }

    @Override
    public Completable saveProfile(String merchantId, String accessToken, String instanceId, EnvironmentInfo environmentInfo) {
        Timber.i("save profile");
        // The flag is written as soon as saveProfile is called, before the returned Completable is
        // subscribed, so isProfilingRequired emits false from then on however the send ends.
        preferenceUtil.saveBoolean(profiledKey, true);
        return applicationApi.sendThreatMetrix(instanceId, accessToken, merchantId, environmentInfo, true);
    }

    @Override
    public Completable closeOut() {
        Timber.i("close out");
        return applicationApi.closeOut();
    }

}
