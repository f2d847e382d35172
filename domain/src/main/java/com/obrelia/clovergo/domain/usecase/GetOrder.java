/*
 * Fetches an order and, before passing it on, sets its status letter, its total tip and, when no
 * items remain, a refunded tip amount derived from its payments. The status is R when no inventory
 * or custom items remain, N when items remain but some were refunded, and C otherwise.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.Refund;
import com.obrelia.clovergo.domain.repository.OrderRepository;
import com.obrelia.clovergo.domain.utils.AmountUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetOrder extends UseCase<OrderRepository> {

    @Inject
    public GetOrder(OrderRepository orderRepository) {
        super(orderRepository);
    }

    public Observable<Order> getObservable(String orderId) {
        repository.log("get order");

        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }
        return repository.getOrder(employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(), orderId).doOnNext(order -> {
                    // The tip totals are summed as doubles and rounded half-up only when stored,
                    // so individual payments are not rounded along the way.
                    double tip = 0;
                    double tipRefunded = 0;
                    // tipCharged is added from every payment. For tips of 1.50 and 0.75, the
                    // order's tip becomes 2.25.
                    for (Payment payment : order.getPayments()) {
                        tip += payment.getTipCharged();
                    }
                    // No items left on the order
                    if (order.getInventoryItems().isEmpty() && order.getCustomItems().isEmpty()) {
                        order.setStatus('R');
                        // For each payment, all its refund amounts are added and then its
                        // amountCharged is subtracted. A payment charged 10.00 with refunds of
                        // 10.00 and 2.00 contributes 2.00.
                        for (Payment payment : order.getPayments()) {
                            for (Refund refund : payment.getRefunds()) {
                                tipRefunded += refund.getAmount();
                            }
                            tipRefunded -= payment.getAmountCharged();
                        }
                        order.setRefundedTipAmount(AmountUtil.roundHalfUp(tipRefunded));
                    } else if (!order.getRefundedCustomItems().isEmpty() || !order.getRefundedInventoryItems().isEmpty()) {
                        // Items left and some items refunded
                        order.setStatus('N');
                    } else {
                        // Items left and nothing refunded
                        order.setStatus('C');
                    }
                    // The tip is set after the status branch, so every status gets it.
                    order.setTip(AmountUtil.roundHalfUp(tip));
                });
    }
}
