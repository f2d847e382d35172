/*
 * Supplies the VersionTwoMigration to Dagger through AppModule.provideMigration, which takes no
 * arguments.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.migration.VersionTwoMigration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MigrationFactory implements Factory<VersionTwoMigration> {
  private final AppModule module;

  public MigrationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public VersionTwoMigration get() {
    // Each call yields a new migration object from the module; a null one throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMigration(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VersionTwoMigration> create(AppModule module) {
    return new MigrationFactory(module);
  }
}
