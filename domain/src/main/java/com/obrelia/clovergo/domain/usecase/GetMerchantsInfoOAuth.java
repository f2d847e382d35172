/*
 * Loads SDK merchant info through a single shared stream that writes each emitted EmployeeMerchant
 * into the repository cache under "employee_merchant".
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Employee;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Merchant;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class GetMerchantsInfoOAuth extends UseCase<EmployeeRepository> {

	/**
	 * Null until the first call, and set back to null on error so the next call builds a new
	 * stream.
	 */
	private Observable<EmployeeMerchant> cachedObservable;

	@Inject public GetMerchantsInfoOAuth(final EmployeeRepository employeeRepository) {
		super(employeeRepository);
	}

	public Observable<EmployeeMerchant> getCachedObservable() {
		if(cachedObservable == null) {
			cachedObservable = ((EmployeeRepository)repository).getSDKMerchantsInfo()
					.doOnNext(new Consumer<EmployeeMerchant>() {
						@Override
						public void accept(@NonNull EmployeeMerchant employeeMerchant) throws Exception {
							repository.storeInCache("employee_merchant", employeeMerchant);
						}
					})
					.doOnError(new Consumer<Throwable>() {
						@Override
						public void accept(@NonNull Throwable throwable) throws Exception {
							// On failure, a placeholder built from null employee and merchant,
							// flagged true, overwrites the cached entry.
							Employee employee = Employee.createEmployee(null);
							Merchant merchant = Merchant.createMerchant(null);
							EmployeeMerchant employeeMerchant = EmployeeMerchant.createEmployeeMerchant(employee, merchant, true);
							repository.storeInCache("employee_merchant", employeeMerchant);
							// Holders of the old stream still get its replayed error, but the next
							// getCachedObservable call resubscribes upstream.
							cachedObservable = null;
						}
					})
					.cache();
		}
		return cachedObservable;
	}
}
