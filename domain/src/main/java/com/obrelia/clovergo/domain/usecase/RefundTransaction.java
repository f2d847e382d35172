/*
 * Validates and submits refunds for payments of the order held in the repository cache, or refunds
 * one payment directly. Both overloads first read the logged-in employee and merchant from the
 * cache under "employee_merchant". When none is there they return an error Observable rather than
 * throwing. The multi-refund overload totals the requested amount and tax per payment ID and
 * compares those totals with what is left unrefunded on the matching payments of the cached
 * "order". It calls the repository only when every checked payment fits, passing the employee ID,
 * merchant ID and session token.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.Refund;
import com.obrelia.clovergo.domain.model.RefundSuccess;
import com.obrelia.clovergo.domain.model.TransactionMultiRefund;
import com.obrelia.clovergo.domain.model.TransactionRefund;
import com.obrelia.clovergo.domain.repository.TransactionRepository;
import com.obrelia.clovergo.domain.utils.AmountUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RefundTransaction extends UseCase<TransactionRepository> {

    @Inject
    public RefundTransaction(TransactionRepository repository) {
        super(repository);
    }

    /**
     * Refunds the payments of the cached order after checking that no refund exceeds
     * what is left of the payment's charged amount and tax.
     *
     * @param transactionMultiRefund to refund
     * @return success
     */
    public Observable<List<RefundSuccess>> getObservable(TransactionMultiRefund transactionMultiRefund) {
        repository.log("refund transaction");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        Order order = repository.retrieveFromCache("order");

        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }

        // paymentIds keeps the IDs in first-seen order and backs the membership checks; the two
        // maps hold running totals keyed by the same IDs.
        List<String> paymentIds = new ArrayList<>();
        Map<String, Double> paymentAmounts = new HashMap<>();
        Map<String, Double> paymentTaxes = new HashMap<>();

        boolean isRefundDataValid = true;

        // sum the requested refund amounts per payment
        for (TransactionRefund transactionRefund : transactionMultiRefund.getTransactionRefunds()) {

            // Several refund lines may name the same payment, so their amounts and taxes are
            // added: lines of 3.00 and 4.00 for one payment give a total of 7.00.
            if (paymentIds.contains(transactionRefund.getPaymentId())) {

                paymentAmounts.put(transactionRefund.getPaymentId(),
                        paymentAmounts.get(transactionRefund.getPaymentId()) +
                                transactionRefund.getAmount());

                paymentTaxes.put(transactionRefund.getPaymentId(),
                        paymentTaxes.get(transactionRefund.getPaymentId()) +
                                transactionRefund.getTaxAmount());
            } else {

                paymentIds.add(transactionRefund.getPaymentId());
                paymentAmounts.put(transactionRefund.getPaymentId(),
                        transactionRefund.getAmount());
                paymentTaxes.put(transactionRefund.getPaymentId(),
                        transactionRefund.getTaxAmount());
            }
        }

        // refunds may not exceed what is left of each payment's charged amount and tax
        for (Payment payment : order.getPayments()) {

            // Only payments of the cached order that the request names are checked; the others are
            // skipped.
            if (!paymentIds.contains(payment.getPaymentId())) {
                continue;
            }

            double refundedAmount = 0d;
            double refundedTax = 0d;

            // Earlier refunds are summed so that the limit is what is left; a null refund list
            // counts as nothing refunded.
            if (payment.getRefunds() != null) {
                for (Refund refund : payment.getRefunds()) {
                    refundedAmount += refund.getAmount();
                    refundedTax += refund.getTax();
                }
            }

            // The amount limit covers charged amount, tax and tip, while the tax limit covers tax
            // alone, and both sides go through AmountUtil.roundHalfUp. Example: charged 10.00, tax
            // 1.00 and tip 2.00, with earlier refunds of 5.00 and tax 0.50, leave 8.00 and 0.50,
            // so a request totalling 7.00 with tax 0.60 fails on tax.
            if (AmountUtil.roundHalfUp(paymentAmounts.get(payment.getPaymentId()))
                    > AmountUtil.roundHalfUp(payment.getAmountCharged() + payment.getTaxCharged()
                    + payment.getTipCharged() - refundedAmount)
                    || AmountUtil.roundHalfUp(paymentTaxes.get(payment.getPaymentId()))
                    > AmountUtil.roundHalfUp(payment.getTaxCharged() - refundedTax)) {
                isRefundDataValid = false;
                // One payment over its limit rejects the whole request, so the repository is not
                // called for any payment.
                break;
            }
        }

        if (isRefundDataValid) {
            return repository.refundTransaction(
                    employeeMerchant.getEmployee().getId(),
                    employeeMerchant.getMerchant().getId(),
                    employeeMerchant.getEmployee().getSessionToken(),
                    transactionMultiRefund);
        } else {
            return Observable.error(new Error("wrong_refund_amounts",
                    "Please check your refund amounts"));
        }
    }

    /**
     * @param paymentId to refund
     * @param amount    to refund
     * @return success
     */
    public Observable<RefundSuccess> getObservable(String paymentId, String amount) {
        // This overload does not log, and it forwards paymentId and amount as given, with no check
        // against the payment's charged or refunded totals.
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }
        return repository.refundPayment(
                employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(),
                paymentId, amount);
    }
}
