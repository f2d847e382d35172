/*
 * Fetches tip options for the cached session from the merchant repository and reorders them by
 * percentage before they are emitted. Without a session, the stream emits only the login error.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Tips;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Streams tip options ordered by ascending percentage.
 */
public class GetTips extends UseCase<MerchantRepository> {

    @Inject
    public GetTips(MerchantRepository merchantRepository) {
        super(merchantRepository);
    }

    public Observable<Tips> getObservable() {
        repository.log("get tips");
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }
        // sorted collects every tip before emitting any, so nothing reaches subscribers until the
        // repository stream completes.
        return repository.getTips(employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken())
                .sorted((tip1, tip2) -> {
                    // Equal percentages compare as zero, so those tips keep their original
                    // relative order.
                    if (tip1.getPercentage() == tip2.getPercentage()) {
                        return 0;
                    }
                    // For example, percentages 20, 15 and 18 come out as 15, 18, 20, because each
                    // pair is compared directly and the smaller value gets -1.
                    return (tip1.getPercentage() < tip2.getPercentage()) ? -1 : 1;
                });
    }
}
