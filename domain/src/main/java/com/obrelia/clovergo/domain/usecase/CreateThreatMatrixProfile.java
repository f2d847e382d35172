/*
 * Checks whether profiling is required and, only when it is, creates a profile and saves it for an
 * activated employee. Each true value from the requirement check becomes a profile-creation call
 * built from the cached application's org id. Each resulting profile string then triggers a lookup
 * of activated employees and a save. The whole chain is exposed as a Completable, so callers see
 * only completion or the first error.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.ThreatMetrixInfo;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

public class CreateThreatMatrixProfile extends UseCase<ApplicationRepository> {

	@Inject public CreateThreatMatrixProfile(ApplicationRepository applicationRepository) {
		super(applicationRepository);
	}

	/**
	 * Completes without work when profiling is not required, because false values are filtered out
	 * before any profile is created.
	 */
	public Completable getObservable() {
		return ((ApplicationRepository)repository).isProfilingRequired()
				.filter(new Predicate<Boolean>() {
					@Override
					public boolean test(@NonNull Boolean aBoolean) throws Exception {
						// The emitted value is returned as is, so a false value ends here and no
						// profile is created for it.
						return aBoolean;
					}
				})
				.flatMap(new Function<Boolean, ObservableSource<String>>() {
					@Override
					public ObservableSource<String> apply(@NonNull Boolean aBoolean) throws Exception {
						// Expects an Application to already be cached under "application" before
						// this step runs.
						Application application = repository.retrieveFromCache("application");
						return ((ApplicationRepository)repository).createProfile(ThreatMetrixInfo.builder(application.getThreatMetrixOrgId()).build());
					}
				})
				.flatMapCompletable(new Function<String, CompletableSource>() {
					@Override
					public CompletableSource apply(@NonNull final String s) throws Exception {
						// Only the first activated employee is used; if none is emitted, nothing
						// is saved and the step still completes.
						return ((ApplicationRepository)repository).getAllActivatedEmployees()
								.take(1)
								.flatMapCompletable(new Function<EmployeeMerchant, CompletableSource>() {
									@Override
									public CompletableSource apply(@NonNull EmployeeMerchant employeeMerchant) throws Exception {
										// The string produced by createProfile is saved with that
										// employee's id and email, and the last argument is passed
										// as null.
										return repository.saveProfile(s, employeeMerchant.getEmployee().getId(), employeeMerchant.getEmployee().getEmail(), null);
									}
								});
					}
				});
	}
}
