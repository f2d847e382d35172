/*
 * Runs a sale for an order with a given tender, using the cached logged-in employee and merchant.
 * An order already marked pending with payments skips card validation. Any other order must first
 * have a manually entered non-ValueLink card pass number and expiry checks. Both paths attach keys
 * to a manual-entry card and call the repository's saleTransaction. Each emitted payment is then
 * folded into the same Order object, changing its pending amounts, id, payment list and status in
 * place.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.CreditCard;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.Tender;
import com.obrelia.clovergo.domain.repository.TransactionRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class AuthOrSaleTransaction extends UseCase<TransactionRepository> {
    @Inject
    public AuthOrSaleTransaction(TransactionRepository transactionRepository) {
        super(transactionRepository);
    }

    /**
     * Every successful path ends in the same saleTransaction call with the employee id, merchant
     * id, session token and a tip-adjust flag that is true only when the merchant's feature list
     * contains "tip_adjust".
     */
    public Observable<Payment> getObservable(final Order order, final Tender tender) {
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache(
                "employee_merchant");
        Observable<Payment> paymentObservable;

        // Without the cached "employee_merchant" entry, an error observable is returned before any
        // cast or repository call, and the order is left untouched.
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged", "Please login"));
        }

        // Status 'P' with a payment list is the state this method's own update sets while an
        // amount remains, so a follow-up payment skips the card checks.
        if (order.getStatus() == 'P' && order.getPayments() != null) {
            if (tender.getType() == Tender.TENDER_TYPE.MANUAL_ENTRY) {
                String key = null;
                // The salt key is the last 8 characters of the alternate MID, e.g. characters 5 to
                // 12 of a 12-character value. Here a non-null alternate MID must have at
                // least 8 characters, or substring throws.
                if (employeeMerchant.getMerchant().getKeyInfo() != null) {
                    key = employeeMerchant.getMerchant().getKeyInfo().getKey();
                }

                // Here the key is set whenever an alternate MID exists, even to null when the
                // merchant has no key info; the branch below sets key and salt only when both are
                // present.
                if (employeeMerchant.getMerchant().getAlternateMid() != null) {
                    ((CreditCard)tender).setKey(key);
                    ((CreditCard)tender).setSaltKey(employeeMerchant.getMerchant().getAlternateMid()
                            .substring(employeeMerchant.getMerchant().getAlternateMid().length() - 8));
                }
            }
            List<String> features = employeeMerchant.getMerchant().getFeatures();
            paymentObservable = repository.saleTransaction(employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId(),
                    employeeMerchant.getEmployee().getSessionToken(), features != null && features.contains("tip_adjust"), order, tender);
        } else {
            // The cast to CreditCard is reached only for manual-entry tenders, since the first
            // condition short-circuits for other types.
            if (tender.getType() == Tender.TENDER_TYPE.MANUAL_ENTRY && !((CreditCard)tender).isValueLinkCard()
                    && (!((CreditCard)tender).validateCard() || !((CreditCard)tender).validateCardExpiry())) {
                paymentObservable = Observable.error(new Error("invalid_card", "Please validate card"));
            } else {
                if (tender.getType() == Tender.TENDER_TYPE.MANUAL_ENTRY) {
                    String key = null;
                    CreditCard card = (CreditCard)tender;

                    // ValueLink cards take their key from the cached "application" entry and get
                    // no salt key.
                    if (card.isValueLinkCard()) {
                        Application application = repository.retrieveFromCache("application");
                        card.setKey(application.getKeyInfo().getKey());
                    } else {
                        if (employeeMerchant.getMerchant().getKeyInfo() != null) {
                            key = employeeMerchant.getMerchant().getKeyInfo().getKey();
                        }

                        if (key != null && employeeMerchant.getMerchant().getAlternateMid() != null) {
                            card.setKey(key);
                            card.setSaltKey(employeeMerchant.getMerchant()
                                    .getAlternateMid().substring(employeeMerchant.getMerchant()
                                            .getAlternateMid().length() - 8));
                        }
                    }
                }

                List<String> features = employeeMerchant.getMerchant().getFeatures();
                paymentObservable = repository.saleTransaction(employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId(),
                        employeeMerchant.getEmployee().getSessionToken(), features != null && features.contains("tip_adjust"), order, tender);
            }
        }

        // The order is updated only when a payment is emitted; an error from the repository leaves
        // it as it was.
        return paymentObservable.doOnNext(new Consumer<Payment>() {
            @Override
            public void accept(Payment result) {
                double amtCharged = 0.0;
                double taxCharged = 0.0;

                // Earlier payments are summed before addPayment runs below, so the new result is
                // counted exactly once.
                if (order.getPayments() != null) {
                    for (Payment payment : order.getPayments()) {
                        amtCharged += payment.getAmountCharged();
                        taxCharged += payment.getTaxCharged();
                    }
                }

                amtCharged += result.getAmountCharged();
                taxCharged += result.getTaxCharged();
                double orderAmt = (double)order.getTotalAmount();
                double orderTax = (double)order.getTaxAmount();

                // Example: total 100, tax 8, one earlier payment 50 with tax 4, new result 30 with
                // tax 2.4. Charged becomes 80 and tax 6.4, so pending amount is
                // (100−8)−(80−6.4)=18.4 and pending tax 8−6.4=1.6.
                order.setPendingAuthAmount((orderAmt - orderTax) - (amtCharged - taxCharged));
                order.setPendingAuthTax(orderTax - taxCharged);
                // The order takes its id from the result, so an order without one gets it after
                // its first payment.
                order.setId(result.getOrderId());
                order.addPayment(result);
                order.allowDuplicates = false;

                // A remaining positive total keeps status 'P', which routes the next call through
                // the pending branch above; zero or less marks the order 'C'.
                if (order.getPendingAuthTotal() > 0) {
                    order.setStatus('P');
                } else {
                    order.setStatus('C');
                }
            }
        });
    }
}
