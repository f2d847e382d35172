/*
 * Creates and stores a profile for the logged-in employee, but only when the application
 * repository reports that profiling is required. The chain calls isProfilingRequired and drops
 * false values. It then builds a ThreatMetrixInfo from the cached application's org ID and the
 * cached employee merchant, and asks the repository to create the profile. Each returned profile
 * ID is saved together with the employee's ID, email and the given environment info. If no true
 * value is emitted, the Completable just completes without any profile work.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.EnvironmentInfo;
import com.obrelia.clovergo.domain.model.ThreatMetrixInfo;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class CreateThreatMetrixProfile extends UseCase<ApplicationRepository> {

    @Inject
    public CreateThreatMetrixProfile(ApplicationRepository repository){ super(repository); }

    public Completable getObservable(final EnvironmentInfo environmentInfo){
        repository.log("create threat metrix profile");
        return ((ApplicationRepository)repository).isProfilingRequired()
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(@NonNull Boolean aBoolean) throws Exception {
                        // Only true passes; a false emission lets the chain complete without
                        // creating anything.
                        return aBoolean;
                    }
                })
                .flatMap(new Function<Boolean, Observable<String>>() {
                    @Override
                    public Observable<String> apply(@NonNull Boolean aBoolean) throws Exception {
                        // Cache values are read when a true value arrives, not when getObservable
                        // is called, so they reflect the cache at that moment.
                        Application app = repository.retrieveFromCache("application");
                        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

                        ThreatMetrixInfo.Builder metrixBuilder = new ThreatMetrixInfo.Builder(app.getThreatMetrixOrgId());

                        metrixBuilder.setMerchantId(employeeMerchant.getMerchant().getId())
                                .setEmployeeId(employeeMerchant.getEmployee().getId())
                                .setEmail(employeeMerchant.getEmployee().getEmail())
                                .setRole(employeeMerchant.getRole());

                        return ((ApplicationRepository) repository).createProfile(metrixBuilder.build());
                    }
                })
                .flatMapCompletable(new Function<String, CompletableSource>() {
                    @Override
                    public CompletableSource apply(@NonNull String profileId) throws Exception {
                        // The employee merchant is fetched from the cache again for each profile
                        // ID rather than carried over from the previous step.
                        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
                        return repository.saveProfile(profileId, employeeMerchant.getEmployee().getId(), employeeMerchant.getEmployee().getEmail(), environmentInfo);
                    }
                });
    }
}
