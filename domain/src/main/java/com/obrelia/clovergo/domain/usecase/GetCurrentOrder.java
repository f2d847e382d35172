/*
 * Returns the order cached under "order" as a Maybe, empty when no order is cached.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Maybe;

import javax.inject.Inject;

public class GetCurrentOrder extends UseCase<MerchantRepository> {

    @Inject
    public GetCurrentOrder(MerchantRepository repository){ super(repository); }

    public Maybe<Order> getBlockingObservable(){
        repository.log("get current order");
        // The value is captured at call time, so later cache changes do not reach a Maybe that was
        // already built.
        Order order = repository.retrieveFromCache("order");
        if(order!=null)
            return Maybe.just(order);
        else
            return Maybe.empty();
    }
}
