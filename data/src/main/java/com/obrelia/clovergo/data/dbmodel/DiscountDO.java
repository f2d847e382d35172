/*
 * Stores an order discount as a Realm record that holds both a fixed amount and a percentage, and
 * converts it to and from Order.Discount. Writing keeps only the id, name, amount and percent.
 * Reading rebuilds the discount type and the value type from those stored fields. The static list
 * helpers pass each element through the single-item from or toDiscount, and return null for null
 * or empty input.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.Order;

import io.realm.DiscountDORealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class DiscountDO extends RealmObject implements DiscountDORealmProxyInterface {

    @PrimaryKey
    private String id;
    private String name;

    /**
     * Every record stores both amount and percent; toDiscount uses the sign of amount to decide
     * which one applies.
     */
    private double amount;
    private int percent;

    public DiscountDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static List<Order.Discount> toDiscount(List<DiscountDO> listDiscountDO) {
        List<Order.Discount> discounts = null;
        // Null and empty input both give null, not an empty list.
        if (listDiscountDO != null && !listDiscountDO.isEmpty()) {
            discounts = new ArrayList<>();
            for (DiscountDO discountDO : listDiscountDO) {
                discounts.add(discountDO.toDiscount());
            }
        }
        return discounts;
    }

    public static RealmList<DiscountDO> from(List<Order.Discount> discountList) {
        RealmList<DiscountDO> listDiscountDO = null;
        if (discountList != null && !discountList.isEmpty()) {
            listDiscountDO = new RealmList<DiscountDO>();
            for (Order.Discount discount : discountList) {
                listDiscountDO.add(from(discount));
            }
        }
        return listDiscountDO;
    }

    /**
     * The discount's own type and value type are not stored; they are worked out again when the
     * record is read back.
     */
    public static DiscountDO from(Order.Discount discount) {
        DiscountDO discountDO = new DiscountDO();
        discountDO.setId(discount.getId());
        discountDO.setName(discount.getName());
        discountDO.setAmount(discount.getAmount());
        discountDO.setPercent(discount.getPercent());
        return discountDO;
    }

    public Order.Discount toDiscount() {
        // A negative amount marks an amount discount and anything else a percent discount: amount
        // -5.0 gives AMOUNT, while amount 0.0 with percent 10 gives PERCENT.
        Order.Discount.ValueType valueType = (getAmount() < 0) ? Order.Discount.ValueType.AMOUNT
                : Order.Discount.ValueType.PERCENT;
        // Every discount read back is typed MERCHANT_CREATED_PRESET, whatever type it had when it
        // was written.
        return new Order.Discount(getId(), Order.Discount.DiscountType.MERCHANT_CREATED_PRESET,
                getName(), valueType, getAmount(), getPercent());
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public double getAmount() {
        return realmGet$amount();
    }

    public void setAmount(double amount) {
        realmSet$amount(amount);
    }

    public int getPercent() {
        return realmGet$percent();
    }

    public void setPercent(int percent) {
        realmSet$percent(percent);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public double realmGet$amount() {
        return amount;
    }

    @Override
    public void realmSet$amount(double amount) {
        this.amount = amount;
    }

    @Override
    public int realmGet$percent() {
        return percent;
    }

    @Override
    public void realmSet$percent(int percent) {
        this.percent = percent;
    }
}
