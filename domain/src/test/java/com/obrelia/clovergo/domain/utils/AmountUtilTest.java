/*
 * Pins AmountUtil's rounding and discount rules with small hand-worked numbers: line tax, line
 * totals with discounts, the order subtotal and per-rate tax grouping, order-level discounts,
 * refund sums and comparison to cents. Several cases also check the discountedBy values that the
 * calculations write onto each discount as a side effect.
 */
package com.obrelia.clovergo.domain.utils;

import com.obrelia.clovergo.domain.model.Inventory;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.Refund;
import com.obrelia.clovergo.domain.model.TaxRate;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AmountUtilTest {

    private static final double DELTA = 0.00001;

    private static Order.Discount amount(double perUnit) {
        return new Order.Discount("a", Order.Discount.DiscountType.MERCHANT_CREATED_PRESET, "amount",
                Order.Discount.ValueType.AMOUNT, perUnit, 0);
    }

    private static Order.Discount percent(int percent) {
        return new Order.Discount("p", Order.Discount.DiscountType.MERCHANT_CREATED_PRESET, "percent",
                Order.Discount.ValueType.PERCENT, 0, percent);
    }

    private static Order.CustomItem custom(double price, int quantity, TaxRate taxRate) {
        Order.CustomItem item = new Order.CustomItem("item", price, quantity, taxRate);
        item.setQuantity(quantity);
        return item;
    }

    @Test
    public void lineTaxRoundsHalfUpForCustomAndPerRateHalfEvenForInventory() {
        assertEquals(1.50, AmountUtil.calculateCustomItemTax(custom(10, 2, new TaxRate("t", "t", 7.5, false))), DELTA);
        // 0.99 × 8.25% = 0.081675, which rounds half-up to 0.08.
        assertEquals(0.08, AmountUtil.calculateCustomItemTax(custom(0.99, 1, new TaxRate("t", "t", 8.25, false))), DELTA);
        assertEquals(0, AmountUtil.calculateCustomItemTax(custom(10, 2, null)), DELTA);

        // 0.50 at 5% is 0.025 per rate: half-even gives 0.02 each, not 0.03.
        Inventory inventory = new Inventory("i", "item", 0.5, null);
        inventory.setInventoryTaxes(Arrays.asList(new TaxRate("t1", "a", 5, false), new TaxRate("t2", "b", 5, false)));
        // Half-even sends each 0.025 down to 0.02, so the two rates sum to 0.04.
        assertEquals(0.04, AmountUtil.calculateInventoryItemTax(new Order.InventoryItem(inventory, 1)), DELTA);
    }

    @Test
    public void lineTotalTakesPercentsFromTheOriginalAmountAndNeverGoesBelowZero() {
        Order.Discount perUnit = amount(-1);
        Order.Discount tenPercent = percent(10);
        // 30 − 3 (−1 per unit × 3) − 3 (10% of 30) gives 24.
        Order.CustomItem item = new Order.CustomItem("item", 10, 3, null, Arrays.asList(perUnit, tenPercent));
        assertEquals(24, AmountUtil.calculateCustomItemTotal(item), DELTA);
        assertEquals(-3, perUnit.getDiscountedBy(), DELTA);
        assertEquals(-3, tenPercent.getDiscountedBy(), DELTA);

        // Both percents are taken from the original 100, so the total is 100 − 10 − 10 = 80, not
        // 81.
        Inventory inventory = new Inventory("i", "item", 100, Arrays.asList(percent(10), percent(10)));
        assertEquals(80, AmountUtil.calculateInventoryItemTotal(new Order.InventoryItem(inventory, 1)), DELTA);

        // 1 − 5 would be −4, and the total is clamped to 0.
        Order.CustomItem overDiscounted = new Order.CustomItem("item", 1, 1, null, Collections.singletonList(amount(-5)));
        assertEquals(0, AmountUtil.calculateCustomItemTotal(overDiscounted), DELTA);
        // The discount list is ignored here, so 10 × 2 gives 20.
        assertEquals(20, AmountUtil.calculateCustomItemTotalWithoutDiscounts(new Order.CustomItem("item", 10, 2, null,
                Collections.singletonList(amount(-5)))), DELTA);
    }

    @Test
    public void orderSubtotalAndTaxAreTakenFromTheLineTotals() {
        TaxRate rate = new TaxRate("t", "tax", 8.25, false);
        Order.CustomItem discounted = new Order.CustomItem("item", 10, 2, rate, Collections.singletonList(percent(10)));
        discounted.setQuantity(2);
        List<Order.CustomItem> customItems = Arrays.asList(discounted, custom(5, 1, rate));
        Inventory inventory = new Inventory("i", "item", 2, null);
        List<Order.InventoryItem> inventoryItems = new ArrayList<>();
        Order.InventoryItem inventoryItem = new Order.InventoryItem(inventory, 1);
        inventoryItem.setQuantity(2);
        inventoryItems.add(inventoryItem);

        // The discounted line is 20 − 2 = 18, then 5 for the plain custom line and 2 × 2 = 4 for
        // the inventory line, so 18 + 5 + 4 = 27.
        assertEquals(27, AmountUtil.calculateOrderSubtotal(customItems, inventoryItems), DELTA);
        assertEquals(27, AmountUtil.calculateOrderTotal(customItems, inventoryItems), DELTA);
        // The ratio scales every line: 27 × 0.5 = 13.5.
        assertEquals(13.5, AmountUtil.calculateOrderSubtotalWithOrderLevelDiscounts(customItems, inventoryItems, 0.5), DELTA);
        assertEquals(0, AmountUtil.calculateOrderSubtotal(null, null), DELTA);
        // Only the custom lines are taxed: 23.00 x 8.25% = 1.8975.
        assertEquals(1.90, AmountUtil.calculateOrderTax(customItems, inventoryItems), DELTA);
        // Half the custom amount is 11.50, and 11.50 × 8.25% = 0.94875 rounds to 0.95.
        assertEquals(0.95, AmountUtil.calculateOrderTax(customItems, inventoryItems, 0.5), DELTA);
    }

    @Test
    public void orderTaxIsRoundedOncePerRateId() {
        TaxRate rate = new TaxRate("t", "tax", 8.25, false);
        // Both lines share id "t", so 10.00 × 8.25% = 0.825 is rounded once, to 0.83.
        assertEquals(0.83, AmountUtil.calculateOrderTax(Arrays.asList(custom(5, 1, rate), custom(5, 1, rate)), null), DELTA);
        TaxRate sameRateOtherId = new TaxRate("u", "tax", 8.25, false);
        // Same rate but a different id makes two groups, each 0.4125 rounded to 0.41, giving 0.82
        // and losing a cent.
        assertEquals(0.82, AmountUtil.calculateOrderTax(Arrays.asList(custom(5, 1, rate), custom(5, 1, sameRateOtherId)), null), DELTA);
    }

    @Test
    public void orderLevelDiscounts() {
        Order.Discount fiveOff = amount(-5);
        Order.Discount tenPercent = percent(10);
        // The −5 AMOUNT is negated to +5, and 10% of 50 adds 5, for 10.
        assertEquals(10, AmountUtil.getOrderDiscountAmount(50, Arrays.asList(fiveOff, tenPercent)), DELTA);
        // An AMOUNT discount keeps its stored −5 as discountedBy, while the percent share is
        // stored negated as −5.
        assertEquals(-5, fiveOff.getDiscountedBy(), DELTA);
        assertEquals(-5, tenPercent.getDiscountedBy(), DELTA);

        assertEquals(45, AmountUtil.calculateOrderAmountWithDiscounts(50, 0.9), DELTA);
        // A ratio of −1 gives −50, which is clamped to 0.
        assertEquals(0, AmountUtil.calculateOrderAmountWithDiscounts(50, -1), DELTA);
    }

    @Test
    public void refundedTotalsAndComparisonRoundToCents() {
        Payment payment = new Payment();
        // A payment with no refunds gives 0.
        assertEquals(0, AmountUtil.calculateRefundedTotal(payment), DELTA);
        payment.addRefund(new Refund("r1", 2.5, 0.2));
        payment.addRefund(new Refund("r2", 1.25, 0.1));
        assertEquals(3.75, AmountUtil.calculateRefundedTotal(payment), DELTA);
        // A zero delta works because 0.2 + 0.1 is rounded to cents, which lands exactly on 0.3.
        assertEquals(0.3, AmountUtil.calculateRefundedTaxTotal(payment), 0);

        // Both values round to 1.00 before comparing.
        assertTrue(AmountUtil.isEqual(1.004, 0.996));
        assertFalse(AmountUtil.isEqual(1.0, 1.01));
    }
}
