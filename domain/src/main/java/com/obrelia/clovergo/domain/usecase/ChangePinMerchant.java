/*
 * Runs a PIN-merchant change for the employee whose login is cached under "employee_merchant": it
 * fetches that employee's merchant using the cached session token and id, then calls
 * changePinMerchant for the returned employee. Once that finishes without error, the cached login
 * is evicted, so a later call fails until a login is cached again.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class ChangePinMerchant extends UseCase<EmployeeRepository> {

	@Inject public ChangePinMerchant(EmployeeRepository repository) {
		super(repository);
	}

	public Completable getObservable(final String merchantId) {
		EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
		// With no cached login, the returned Completable fails at once with "no_employee_login"
		// and no repository call is made.
		if(employeeMerchant == null) {
			return Completable.error(new Error("no_employee_login", "Please login"));
		}
		return ((EmployeeRepository)repository).getMerchantForEmployee(employeeMerchant.getEmployee().getSessionToken(), employeeMerchant.getEmployee().getId(), merchantId)
				.flatMapCompletable(new Function<EmployeeMerchant, CompletableSource>() {
					@Override
					public CompletableSource apply(@NonNull EmployeeMerchant employeeMerchant) throws Exception {
						// ignoreElements drops any emitted values, so only completion or an error
						// reaches the caller.
						return ((EmployeeRepository)repository).changePinMerchant(employeeMerchant.getEmployee().getId(), merchantId).ignoreElements();
					}
				}).doOnComplete(new Action() {
					@Override
					public void run() throws Exception {
						repository.evictFromCache("employee_merchant");
					}
				});
	}
}
