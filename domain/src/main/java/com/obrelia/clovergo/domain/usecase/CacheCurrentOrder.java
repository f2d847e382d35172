/*
 * Stores the given order under "order", where AddTips and AuthenticateEmployee later read or evict
 * it.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Maybe;

import javax.inject.Inject;

public class CacheCurrentOrder extends UseCase<MerchantRepository> {

    @Inject
    public CacheCurrentOrder(final MerchantRepository merchantRepository) {
        super(merchantRepository);
    }

    public Maybe<Void> getBlockingObservable(Order order) {
        repository.log("cache order");
        repository.storeInCache("order", order);
        // Storing happens at call time, not on subscription; the returned Maybe just completes
        // empty.
        return Maybe.empty();
    }
}
