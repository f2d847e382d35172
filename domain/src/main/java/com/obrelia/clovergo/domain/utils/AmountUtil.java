/*
 * Static money helpers for orders and payments. They work out line-item totals with discounts,
 * per-item and order-level tax, and order discount amounts, and they sum refunds. Values are
 * passed around as doubles; BigDecimal is used for the arithmetic steps and for rounding to two
 * decimal places. The order-level methods read each line's getCalculatedTotal instead of
 * recomputing it, so those totals must already be set. The discount methods write each discount's
 * computed effect back through setDiscountedBy.
 */
package com.obrelia.clovergo.domain.utils;

import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.Refund;
import com.obrelia.clovergo.domain.model.TaxRate;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AmountUtil {

    public static double calculateCustomItemTotalWithoutDiscounts(Order.CustomItem item) {
        // Plain product with no null check and no rounding; for example, quantity 3 at 2.5 gives
        // 7.5.
        return (item.getQuantity() * item.getPrice());
    }


    /**
     * Returns 0 for a null item or one with no tax rate. Otherwise it takes price × quantity ×
     * rate/100 rounded HALF_UP to cents; for example, 1.99 at 5% gives 0.0995, which becomes 0.10.
     */
    public static double calculateCustomItemTax(Order.CustomItem item) {
        BigDecimal tax = BigDecimal.ZERO;
        if (item != null && item.getTaxRate() != null) {
            tax = tax.add(BigDecimal.valueOf((item.getPrice() * item.getQuantity()) *
                    (item.getTaxRate().getRate() / 100D)).setScale(2, RoundingMode.HALF_UP));
        }
        return tax.doubleValue();
    }

    public static double calculateInventoryItemTotalWithoutDiscounts(Order.InventoryItem iitem) {
        return (iitem.getQuantity() * iitem.getInventory().getPrice());
    }

    public static double calculateInventoryItemTax(Order.InventoryItem iitem) {
        // Each tax rate's share is rounded HALF_EVEN on its own and then summed. For example, 2.50
        // at 5% gives 0.125, which rounds to 0.12; this differs from the HALF_UP used for custom
        // items.
        BigDecimal cumulativeTax = BigDecimal.ZERO;
        if (iitem != null && iitem.getInventory().getInventoryTaxes() != null) {
            for (TaxRate taxRate : iitem.getInventory().getInventoryTaxes()) {
                cumulativeTax = cumulativeTax.add(BigDecimal.valueOf(
                        (iitem.getQuantity() * iitem.getInventory().getPrice()) * taxRate.getRate() / 100d)
                        .setScale(2, RoundingMode.HALF_EVEN));
            }
        }
        return cumulativeTax.doubleValue();
    }

    public static double calculateInventoryItemTotal(Order.InventoryItem iitem) {
        double total = 0D;
        // A null item totals 0; a non-null item must have an inventory.
        if(iitem != null)
            total = calculateTotalWithDiscounts(iitem.getInventory().getPrice(), iitem.getQuantity(), iitem.getDiscounts());
        return total;
    }

    public static double calculateCustomItemTotal(Order.CustomItem item) {
        double total = 0D;
        if(item != null)
            total = calculateTotalWithDiscounts(item.getPrice(), item.getQuantity(), item.getDiscounts());
        return total;
    }

    /**
     * Computes price × quantity minus discounts, floored at zero and not rounded. Percent
     * discounts use the undiscounted subtotal, because subTotal is only updated after the loop, so
     * several percents don't compound. For example, price 10, quantity 2, 10% and an amount of -1
     * give -2.00 and -2, so the total is 16.
     */
    private static double calculateTotalWithDiscounts(double price, int quantity, List<Order.Discount> discounts) {
        // The BigDecimal(double) constructor keeps the exact binary value of the product.
        BigDecimal subTotal = new BigDecimal(price * quantity);

        BigDecimal amountDiscountsTotal = new BigDecimal(0D);

        if (discounts != null) {
            for(Order.Discount d: discounts) {
                BigDecimal discountedBy;
                // An amount discount applies per unit and is added with its own sign, so it lowers
                // the total only if getAmount is negative.
                if (d.getValueType() == Order.Discount.ValueType.AMOUNT) {
                    discountedBy = BigDecimal.valueOf(d.getAmount());
                    discountedBy = discountedBy.multiply(BigDecimal.valueOf(quantity));
                    d.setDiscountedBy(discountedBy.doubleValue());

                    amountDiscountsTotal = amountDiscountsTotal.add(discountedBy);
                } else if (d.getValueType() == Order.Discount.ValueType.PERCENT) {
                    double discountPercent = d.getPercent() / 100d;
                    // The -1 makes a percent discount negative, so adding it reduces the subtotal.
                    discountedBy = BigDecimal.valueOf(subTotal.doubleValue() * discountPercent * -1D)
                            .setScale(2, BigDecimal.ROUND_HALF_UP);
                    d.setDiscountedBy(discountedBy.doubleValue());

                    amountDiscountsTotal = amountDiscountsTotal.add(discountedBy);
                }
            }

            subTotal = subTotal.add(amountDiscountsTotal);
        }

        //A subtotal of > 0 to avoid negative totals that amount discounts can cause
        if (subTotal.compareTo(BigDecimal.ZERO) < 0)
            subTotal = BigDecimal.ZERO;

        return subTotal.doubleValue();
    }

    public static double calculateOrderSubtotal(List<Order.CustomItem> customerLineItems, List<Order.InventoryItem> inventoryLineItems) {
        // A ratio of 1 means no order-level discount is applied.
        return calculateOrderSubtotalWithOrderLevelDiscounts(customerLineItems, inventoryLineItems, 1D);
    }

    public static double calculateOrderTotal(List<Order.CustomItem> customerLineItems, List<Order.InventoryItem> inventoryLineItems) {
        // Returns the same value as calculateOrderSubtotal; no tax is added here.
        return calculateOrderSubtotal(customerLineItems, inventoryLineItems);
    }

    /**
     * Discounts must not be null. An amount discount adds -amount to the sum and records +amount
     * as discountedBy. A percent discount adds +rounded(subtotal × pct) and records it negated.
     * For example, subtotal 50 with 10% and an amount of 2 gives 5.00 - 2 = 3.0.
     */
    public static double getOrderDiscountAmount(double subtotal, List<Order.Discount> discounts) {
        BigDecimal orderDiscountAmount = new BigDecimal(0D);
        for (Order.Discount d : discounts) {
            if (d.getValueType() == Order.Discount.ValueType.AMOUNT) {
                d.setDiscountedBy(d.getAmount());
                orderDiscountAmount = orderDiscountAmount.add(BigDecimal.valueOf(d.getAmount() * -1D));
            } else if (d.getValueType() == Order.Discount.ValueType.PERCENT) {
                double discountPercent = d.getPercent() / 100d;
                BigDecimal discountAmountToSubtract = BigDecimal.valueOf(subtotal * discountPercent).setScale(2, BigDecimal.ROUND_HALF_UP);
                d.setDiscountedBy(discountAmountToSubtract.doubleValue() * -1D);
                orderDiscountAmount = orderDiscountAmount.add(discountAmountToSubtract);
            }
        }
        return orderDiscountAmount.doubleValue();
    }

    public static double calculateOrderAmountWithDiscounts(double originalSubtotal, double orderLevelDiscountRatio) {

        // Not rounded; for example, 40 × 0.9 gives 36, and a negative product is clamped to 0.
        BigDecimal subTotal = new BigDecimal(originalSubtotal).multiply(BigDecimal.valueOf(orderLevelDiscountRatio));

        //A subtotal of > 0 to avoid negative 'Amounts' that amount discounts can cause
        if (subTotal.compareTo(BigDecimal.ZERO) < 0)
            subTotal = BigDecimal.ZERO;

        return subTotal.doubleValue();
    }

    /**
     * Null lists are skipped, but their elements must not be null. Each line's stored total is
     * scaled by the ratio and summed as doubles without rounding.
     */
    public static double calculateOrderSubtotalWithOrderLevelDiscounts(List<Order.CustomItem> customerLineItems, List<Order.InventoryItem> inventoryLineItems, double orderLevelDiscountRatio) {
        double total = 0D;

        if (customerLineItems != null) {
            for (Order.CustomItem lineItem : customerLineItems) {
                total += lineItem.getCalculatedTotal() * orderLevelDiscountRatio;
            }
        }

        if (inventoryLineItems != null) {
            for (Order.InventoryItem lineItem : inventoryLineItems) {
                total += lineItem.getCalculatedTotal() * orderLevelDiscountRatio;
            }
        }

        return total;
    }

    public static double calculateOrderTax(List<Order.CustomItem> customerLineItems, List<Order.InventoryItem> inventoryLineItems) {
        return calculateOrderTax(customerLineItems, inventoryLineItems, 1D);
    }

    /**
     * Groups line totals by tax-rate id, with each total scaled by 100 and by discountRate, and
     * rounds tax once per group. Two items of 1.25 at 10% share one group: 2.50 × 0.10 gives 0.25,
     * where rounding per item would give 0.13 + 0.13.
     */
    public static double calculateOrderTax(List<Order.CustomItem> customerLineItems, List<Order.InventoryItem> inventoryLineItems, double discountRate) {
        BigDecimal cumulativeTax = BigDecimal.ZERO;
        /*
         * Create a dictionary to hold the total amount associated with each
         * tax rate.
         */
        HashMap<String, Double> taxGroup = new HashMap<>();

        //Create a dictionary to hold the tax rate object associated with each tax rate.
        HashMap<String, TaxRate> taxRateMap = new HashMap<>();

        if(customerLineItems != null) {
            for (Order.CustomItem lineItem : customerLineItems) {
                if (lineItem != null && lineItem.getTaxRate() != null) {
                    final TaxRate tr = lineItem.getTaxRate();
                    // When several TaxRate objects share an id, the last one seen supplies the
                    // rate.
                    taxRateMap.put(tr.getId(), tr);
                    double customItemTotalWithOrderDiscount = (lineItem.getCalculatedTotal() * 100) * discountRate;
                    if (taxGroup.get(tr.getId()) != null) {
                        double totalForTaxRateId = taxGroup.get(tr.getId());
                        totalForTaxRateId += customItemTotalWithOrderDiscount;
                        taxGroup.put(tr.getId(), totalForTaxRateId);
                    } else {
                        taxGroup.put(tr.getId(), customItemTotalWithOrderDiscount);
                    }
                }
            }
        }

        if(inventoryLineItems != null) {
            for (Order.InventoryItem lineItem : inventoryLineItems) {
                if (lineItem != null && lineItem.getInventory().getInventoryTaxes() != null) {
                    // An inventory item with several tax rates adds its whole total to each rate's
                    // group.
                    double customItemTotalWithOrderDiscount = (lineItem.getCalculatedTotal() * 100) * discountRate;
                    for (TaxRate tr : lineItem.getInventory().getInventoryTaxes()) {
                        taxRateMap.put(tr.getId(), tr);
                        if (taxGroup.get(tr.getId()) != null) {
                            double totalForTaxRateId = taxGroup.get(tr.getId());
                            totalForTaxRateId += customItemTotalWithOrderDiscount;
                            taxGroup.put(tr.getId(), totalForTaxRateId);
                        } else {
                            taxGroup.put(tr.getId(), customItemTotalWithOrderDiscount);
                        }
                    }
                }
            }
        }

        for(Map.Entry<String, Double> entry : taxGroup.entrySet()){
            // Dividing by 100 undoes the earlier ×100 scaling, and the division always terminates.
            BigDecimal subTotal = BigDecimal.valueOf(entry.getValue()).divide(BigDecimal.valueOf(100));
            TaxRate taxRate = taxRateMap.get(entry.getKey());
            BigDecimal taxRateValue = BigDecimal.valueOf(taxRate.getRate()).divide(BigDecimal.valueOf(100));
            BigDecimal tax = subTotal.multiply(taxRateValue).setScale(2, BigDecimal.ROUND_HALF_UP);
            cumulativeTax = cumulativeTax.add(tax);
        }

        return cumulativeTax.doubleValue();
    }

    /**
     * The payment must not be null; a null refund list gives 0. Refunds are summed as doubles and
     * then rounded to cents.
     */
    public static double calculateRefundedTotal(Payment payment) {
        double refundedAmount = 0;
        if (payment.getRefunds() != null) {
            for (Refund refund : payment.getRefunds()) {
                refundedAmount += refund.getAmount();
            }
        }

        return roundHalfUp(refundedAmount);
    }
    public static double calculateRefundedTaxTotal(Payment payment) {
        double refundedTaxAmount = 0;
        if (payment.getRefunds() != null) {
            for (Refund refund : payment.getRefunds()) {
                refundedTaxAmount += refund.getTax();
            }
        }

        return roundHalfUp(refundedTaxAmount);
    }

    public static double roundHalfUp(double amount) {
        // Rounds the exact binary value of the double. So 0.125 becomes 0.13, but 1.005, which is
        // stored slightly below that value, becomes 1.00.
        return new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static boolean isEqual(double amount1, double amount2) {
        // Amounts are equal when they match after rounding to cents; for example, 1.004 and 0.996
        // both become 1.00.
        return new BigDecimal(amount1).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() ==
                new BigDecimal(amount2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
