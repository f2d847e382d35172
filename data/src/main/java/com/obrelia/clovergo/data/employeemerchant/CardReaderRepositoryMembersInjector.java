/*
 * Dagger members injector that fills the cache, preference util and Realm configuration members on
 * a CardReaderLocalSource that was built elsewhere. It uses the same three static injectors, in
 * the same order, as CardReaderLocalSourceFactory.get(). It has to run before any load or save
 * call, because those methods open Realm with the injected configuration.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class CardReaderRepositoryMembersInjector implements MembersInjector<CardReaderLocalSource> {
    private final Provider<PersistentCache> utilProvider;

    private final Provider<PreferenceUtil> preferenceUtilProvider;

    private final Provider<RealmConfiguration> realmConfigurationProvider;

    public CardReaderRepositoryMembersInjector(Provider<PersistentCache> utilProvider, Provider<PreferenceUtil> preferenceUtilProvider, Provider<RealmConfiguration> realmConfigurationProvider) {
        this.utilProvider = utilProvider;
        this.preferenceUtilProvider = preferenceUtilProvider;
        this.realmConfigurationProvider = realmConfigurationProvider;
    }

    @Override
    public void injectMembers(CardReaderLocalSource instance) {
        CacheRepositoryMembersInjector.injectCacheManager(instance, utilProvider.get());
        BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
        RealmConfigInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    }

    /**
     * Only stores the providers. They are read when injectMembers runs, not here.
     */
    public static MembersInjector<CardReaderLocalSource> create(Provider<PersistentCache> utilProvider, Provider<PreferenceUtil> preferenceUtilProvider, Provider<RealmConfiguration> realmConfigurationProvider) {
        return new CardReaderRepositoryMembersInjector(utilProvider, preferenceUtilProvider, realmConfigurationProvider);
    }
}
