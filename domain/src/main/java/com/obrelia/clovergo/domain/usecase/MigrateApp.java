/*
 * Starts the merchant repository's app migration as a Completable, logging first, with no login
 * check and no result beyond completion or error.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class MigrateApp extends UseCase<MerchantRepository>{
    @Inject
    public MigrateApp(MerchantRepository merchantRepository) {
        super(merchantRepository);
    }

    public Completable getObservable() {
        repository.log("migrate app");
        return repository.migrateApp();
    }
}
