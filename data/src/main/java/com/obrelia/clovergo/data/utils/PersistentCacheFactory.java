/*
 * Dependency-injection factory that builds a PersistentCache from a provided RealmConfiguration.
 */
package com.obrelia.clovergo.data.utils;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class PersistentCacheFactory implements Factory<PersistentCache> {
  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public PersistentCacheFactory(Provider<RealmConfiguration> realmConfigurationProvider) {
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public PersistentCache get() {
    // Each call builds a new cache and reads the configuration from the provider at that moment.
    return new PersistentCache(realmConfigurationProvider.get());
  }

  /**
   * Static entry point that wraps the provider in a new factory.
   */
  public static Factory<PersistentCache> create(
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new PersistentCacheFactory(realmConfigurationProvider);
  }
}
