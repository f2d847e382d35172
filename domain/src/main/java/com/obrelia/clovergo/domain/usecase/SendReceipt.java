/*
 * Checks the login and the receipt inputs in a fixed order and returns a Completable error for the
 * first failure. Otherwise it asks the customer repository to send the receipt for the order,
 * using the cached employee's credentials.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.CustomerRepository;
import com.obrelia.clovergo.domain.utils.TextUtil;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Email or text the customer the receipt for a specific transaction.
 */
public class SendReceipt extends UseCase<CustomerRepository> {

    @Inject
    public SendReceipt(CustomerRepository repository) {
        super(repository);
    }

    public Completable getObservable(String email, String phone, String orderId) {
        repository.log("send receipt");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Completable.error(new Error("no_employee_logged_in", "Please login"));
        }

        // Trimming means an ID made only of spaces is rejected as invalid_transaction_id.
        if (orderId == null || orderId.trim().isEmpty()) {
            return Completable.error(new Error("invalid_transaction_id",
                    "Please provide valid transaction ID"));
        }

        // At least one of email and phone is required; both may be given, and each one that is
        // given is validated on its own by TextUtil.
        if (email == null && phone == null) {
            return Completable.error(new Error("invalid_data",
                    "Please validate data"));
        }

        if (email != null && !TextUtil.validateEmail(email)) {
            return Completable.error(new Error("invalid_email",
                    "Please validate email"));
        }

        if (phone != null && !TextUtil.validatePhoneNumber(phone)) {
            return Completable.error(new Error("invalid_phone",
                    "Please validate phone"));
        }

        // Either contact may be null here, and both are passed through untrimmed.
        return repository.sendReceipt(employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(),
                orderId,
                email,
                phone);
    }
}
