/*
 * Converts domain order discounts into DiscountRequest objects one for one, copying percent and
 * name and turning the amount into hundredths. A null list gives an empty list.
 */
package com.obrelia.clovergo.data.utils;

import com.obrelia.clovergo.data.model.DiscountRequest;
import com.obrelia.clovergo.domain.model.Order;

import java.util.ArrayList;
import java.util.List;

public class DiscountMapper {

    public static List<DiscountRequest> toDiscountRequests(List<Order.Discount> discounts){
        List<DiscountRequest> ret = new ArrayList<>();
        if(discounts != null) {
            for(Order.Discount discount : discounts){
                DiscountRequest discountRequest = new DiscountRequest();
                // The cast truncates toward zero, so 12.345 becomes 1234 and 5.0 becomes 500.
                discountRequest.setAmount((int)(discount.getAmount()*100.0));
                discountRequest.setPercentage(discount.getPercent());
                discountRequest.setName(discount.getName());
                ret.add(discountRequest);
            }
        }
        return ret;
    }
}
