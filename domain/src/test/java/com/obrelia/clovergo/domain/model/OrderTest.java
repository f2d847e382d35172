/*
 * Checks Order's running totals as lines are added and changed, the totals and status it keeps for
 * refunded lines, and that clear() returns it to an empty open order. Each test builds a fresh
 * Order and compares amounts within DELTA.
 */
package com.obrelia.clovergo.domain.model;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OrderTest {

    private static final double DELTA = 0.00001;

    /**
     * One shared 8.25% rate, so every line in a test falls into the same tax group and is taxed
     * once.
     */
    private final TaxRate rate = new TaxRate("t", "tax", 8.25, false);

    /**
     * The single AMOUNT discount is per unit and must be negative to lower the price, so -1 on two
     * units takes 2.00 off.
     */
    private Order.InventoryItem inventoryItem(double price, int quantity, double discountPerUnit) {
        Inventory inventory = new Inventory("i", "item", price, Collections.singletonList(
                new Order.Discount("d", Order.Discount.DiscountType.MERCHANT_CREATED_PRESET, "off",
                        Order.Discount.ValueType.AMOUNT, discountPerUnit, 0)));
        inventory.setInventoryTaxes(Collections.singletonList(rate));
        return new Order.InventoryItem(inventory, quantity);
    }

    @Test
    public void totalsComeFromTheLinesTaxedOncePerRate() {
        Order order = new Order();
        order.addCustomItem(new Order.CustomItem("custom", 9.99, 1, rate));
        // 9.99 × 8.25% = 0.824..., which rounds to 0.82, and 9.99 + 0.82 gives the 10.81 total.
        assertEquals(9.99, order.getAmount(), DELTA);
        assertEquals(0.82, order.getTaxAmount(), DELTA);
        assertEquals(10.81, order.getTotalAmount(), DELTA);

        // 5.00 x 2 less 1.00 a unit gives 8.00, taxed with the custom line: 17.99 x 8.25% = 1.48.
        Order.InventoryItem item = inventoryItem(5, 2, -1);
        order.addInventoryItem(item);
        assertEquals(17.99, order.getAmount(), DELTA);
        assertEquals(1.48, order.getTaxAmount(), DELTA);
        assertEquals(19.47, order.getTotalAmount(), DELTA);
        // The count sums quantities, 1 + 2, not the number of lines.
        assertEquals(3, order.getItemsCount());

        // The quantity changes after the item was added and the totals follow without re-adding: 5
        // × 3 − 3 = 12, plus 9.99 gives 21.99, and the count becomes 1 + 3.
        item.setQuantity(3);
        assertEquals(21.99, order.getAmount(), DELTA);
        assertEquals(4, order.getItemsCount());
    }

    @Test
    public void refundedLinesHaveTheirOwnTotalsAndMarkTheOrder() {
        Order order = new Order();
        order.addCustomItem(new Order.CustomItem("custom", 10, 2, rate));
        // A line only queued for refund leaves the status open and the refunded total at zero.
        order.addItemForRefund(new Order.CustomItem("custom", 10, 1, rate));
        assertEquals(Order.STATUS_OPEN, order.getStatus());
        assertEquals(0, order.getRefundedTotalAmount(), DELTA);

        order.addRefundedCustomItem(new Order.CustomItem("custom", 10, 1, rate));
        assertEquals(Order.STATUS_PARTIAL_REFUNDED, order.getStatus());
        // 10 × 8.25% = 0.825 rounds half-up to 0.83, giving 10.83.
        assertEquals(0.83, order.getRefundedTaxAmount(), DELTA);
        assertEquals(10.83, order.getRefundedTotalAmount(), DELTA);
        assertEquals(1, order.getRefunedItemsCount());
        // The sale total stays 20 + 1.65 and is not lowered by the refunded line.
        assertEquals(21.65, order.getTotalAmount(), DELTA);
    }

    @Test
    public void clearStartsTheOrderOverAsOpen() {
        Order order = new Order();
        order.addCustomItem(new Order.CustomItem("custom", 10, 2, rate));
        order.addRefundedCustomItem(new Order.CustomItem("custom", 10, 1, rate));
        order.setId("ORDER1");
        order.setTip(2);
        order.addPayment(new Payment());
        order.setPendingAuthAmount(5);
        order.setInvoiceNumber("INV1");

        order.clear();

        assertEquals(Order.STATUS_OPEN, order.getStatus());
        assertEquals(0, order.getTotalAmount(), DELTA);
        assertEquals(0, order.getRefundedTotalAmount(), DELTA);
        assertEquals(0, order.getTipAmount(), DELTA);
        assertEquals(0, order.getItemsCount());
        assertNull(order.getId());
        assertNull(order.getPayments());
        assertEquals(0, order.getPendingAuthAmount(), DELTA);
        assertNull(order.getInvoiceNumber());
        // Payments are null after clear(), but adding one starts a new list.
        order.addPayment(new Payment());
        assertEquals(1, order.getPayments().size());
    }
}
