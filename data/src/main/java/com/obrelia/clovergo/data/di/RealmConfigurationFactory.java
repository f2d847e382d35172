/*
 * Supplies Dagger with the RealmConfiguration from AppModule.provideRealmConfiguration, first
 * drawing the migration it needs from the injected provider.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.migration.VersionTwoMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class RealmConfigurationFactory implements Factory<RealmConfiguration> {
  private final AppModule module;

  private final Provider<VersionTwoMigration> migrationProvider;

  public RealmConfigurationFactory(AppModule module, Provider<VersionTwoMigration> migrationProvider) {
    this.module = module;
    this.migrationProvider = migrationProvider;
  }

  @Override
  public RealmConfiguration get() {
    // Each call builds a new configuration, which also repeats Realm.init and the key derivation
    // inside the module; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRealmConfiguration(migrationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RealmConfiguration> create(AppModule module, Provider<VersionTwoMigration> migrationProvider) {
    return new RealmConfigurationFactory(module, migrationProvider);
  }
}
