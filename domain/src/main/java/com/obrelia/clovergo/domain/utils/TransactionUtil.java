/*
 * Wraps a payment or refund Observable in RxJava validation steps and records the result on the
 * order. Each check is a Completable that throws the domain Error with a code and message from
 * DomainConstants, and the subscriber receives it as onError. The steps are chained with andThen,
 * so the upstream payment call is subscribed only after every check completes. For manual-entry
 * tenders, keys are put on the card before the upstream runs, and each emitted Payment is folded
 * into the Order's pending amounts and status.
 */
package com.obrelia.clovergo.domain.utils;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.CreditCard;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.Tender;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public final class TransactionUtil {

    public static ObservableTransformer processTransaction(EmployeeMerchant employeeMerchant,
                                                           Application application,
                                                           Order order,
                                                           Tender tender) {

        // Each check is wrapped in fromCallable, so it runs when the result is subscribed, not
        // when the transformer is applied.
        return upstream -> {
            Observable<Payment> paymentObservable;
            // Only manual-entry tenders get card keys set. Other tender types go from the checks
            // straight to the upstream.
            if (tender.getType() == Tender.TENDER_TYPE.MANUAL_ENTRY) {
                paymentObservable = TransactionUtil.preValidateEmployeeMerchant(employeeMerchant)
                        .andThen(TransactionUtil.preValidateOrder(order))
                        .andThen(TransactionUtil.preValidatePayment(tender))
                        .andThen(TransactionUtil.updateCreditCardInfo(employeeMerchant, application, order, tender))
                        .andThen(upstream);
            } else {
                paymentObservable = TransactionUtil.preValidateEmployeeMerchant(employeeMerchant)
                        .andThen(TransactionUtil.preValidateOrder(order))
                        .andThen(TransactionUtil.preValidatePayment(tender))
                        .andThen(upstream);
            }
            // Runs before downstream observers receive each payment, so they see the order already
            // updated.
            return paymentObservable.doOnNext(payment -> TransactionUtil.updateOrderInformation(order, payment));
        };
    }

    public static ObservableTransformer processRefundTransaction(EmployeeMerchant employeeMerchant,
                                                                 Application application,
                                                                 Order order,
                                                                 Tender tender) {

        // Checks the employee, then the tender, then that the order total is positive, and only
        // then subscribes to the upstream. No order update follows a refund.
        return upstream -> TransactionUtil.preValidateEmployeeMerchant(employeeMerchant)
                .andThen(TransactionUtil.preValidatePayment(tender))
                .andThen(Completable.create(completableEmitter -> {
                    if (order.getTotalAmount() <= 0) {
                        throw new Error(DomainConstants.ERROR_CODE_INVALID_ORDER_TOTAL, DomainConstants.ERROR_MESSAGE_INVALID_ORDER_TOTAL);
                    }
                    completableEmitter.onComplete();
                }))
                .andThen(upstream);
    }

    public static Completable preValidateEmployeeMerchant(EmployeeMerchant employeeMerchant) {
        return Completable.fromCallable(() -> {
            if (employeeMerchant == null) {
                throw new Error(DomainConstants.ERROR_CODE_NO_EMPLOYEE_LOGGED_IN, DomainConstants.ERROR_MESSAGE_NO_EMPLOYEE_LOGGED_IN);
            }
            return null;
        });
    }

    /**
     * Only manual-entry tenders are checked, and they are cast to CreditCard. Value link cards
     * skip the Luhn and expiry checks. Any other card fails if either check fails.
     */
    private static Completable preValidatePayment(Tender tender) {
        return Completable.fromCallable(() -> {
            if ((tender.getType() == Tender.TENDER_TYPE.MANUAL_ENTRY)
                    && !((CreditCard) tender).isValueLinkCard()
                    && ((!(((CreditCard) tender).validateCard()) || (!(((CreditCard) tender).validateCardExpiry()))))) {
                throw new Error(DomainConstants.ERROR_CODE_INVALID_CARD, DomainConstants.ERROR_MESSAGE_INVALID_CARD);
            }
            return null;
        });
    }

    private static Completable preValidateOrder(Order order) {
        return Completable.fromCallable(() -> {
            if (order == null) {
                throw new Error(DomainConstants.ERROR_CODE_INVALID_ORDER, DomainConstants.ERROR_MESSAGE_INVALID_ORDER);
            }
            // A null or empty external payment ID is accepted. Otherwise it must be 32 characters
            // or fewer and pass TextUtil.validateAlphanumeric.
            if ((order.getExternalPaymentId() != null) && (order.getExternalPaymentId().length() > 0)) {
                if ((order.getExternalPaymentId().length() > 32) || (!(TextUtil.validateAlphanumeric(order.getExternalPaymentId())))) {
                    throw new Error(DomainConstants.ERROR_CODE_INVALID_EXT_PAY_ID, DomainConstants.ERROR_MESSAGE_INVALID_EXT_PAY_ID);
                }
            }
            return null;
        });
    }

    private static Completable updateCreditCardInfo(EmployeeMerchant employeeMerchant,
                                                    Application application,
                                                    Order order,
                                                    Tender tender) {
        return Completable.fromCallable(() -> {
            String key = null;
            // 'P' marks an order that is only partially authorized
            if ((order.getStatus() == 'P') && (order.getPayments() != null)) {
                if (employeeMerchant.getMerchant().getKeyInfo() != null) {
                    key = employeeMerchant.getMerchant().getKeyInfo().getKey();
                }
                ((CreditCard) tender).setKey(key);
                ((CreditCard) tender).setSaltKey(employeeMerchant.getMerchant()
                        .getAlternateMid().substring(employeeMerchant.getMerchant().getAlternateMid().length() - 8));
            } else {
                // Value link cards take the application key and get no salt key.
                if (((CreditCard) tender).isValueLinkCard()) {
                    ((CreditCard) tender).setKey(application.getKeyInfo().getKey());
                } else {
                    if (employeeMerchant.getMerchant().getKeyInfo() != null) {
                        key = employeeMerchant.getMerchant().getKeyInfo().getKey();
                    }
                    // Both the merchant key and the alternate MID must be present; if either is
                    // missing, the card keeps whatever key it already had.
                    if ((key != null) && (employeeMerchant.getMerchant().getAlternateMid() != null)) {
                        ((CreditCard) tender).setKey(key);
                        ((CreditCard) tender).setSaltKey(employeeMerchant.getMerchant().getAlternateMid()
                                .substring(employeeMerchant.getMerchant().getAlternateMid().length() - 8));
                    }
                }
            }
            return null;
        });
    }

    /**
     * The charged totals are summed from the earlier payments plus the new result before
     * addPayment runs, so the result is counted only once.
     */
    private static void updateOrderInformation(Order order, Payment result) {
        double amtCharged = 0.0d;
        double taxCharged = 0.0d;
        if (order.getPayments() != null) {
            for (Payment payment : order.getPayments()) {
                amtCharged += payment.getAmountCharged();
                taxCharged += payment.getTaxCharged();
            }
        }
        amtCharged += result.getAmountCharged();
        taxCharged += result.getTaxCharged();
        double orderAmt = order.getTotalAmount();
        double orderTax = order.getTaxAmount();
        // The pending amount excludes tax. With total 100, tax 10, one earlier payment of 40 with
        // tax 4 and a result of 30 with tax 3, charged is 70 with tax 7. That makes the pending
        // amount 90 - 63 = 27 and the pending tax 3.
        order.setPendingAuthAmount(orderAmt - orderTax - (amtCharged - taxCharged));
        order.setPendingAuthTax(orderTax - taxCharged);
        order.setId(result.getOrderId());
        order.addPayment(result);
        order.allowDuplicates = false;
        // 'P' = partially authorized, 'C' = completed
        if (order.getPendingAuthTotal() > 0) {
            order.setStatus('P');
        } else {
            order.setStatus('C');
        }
    }
}
