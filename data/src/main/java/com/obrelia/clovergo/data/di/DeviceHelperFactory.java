/*
 * Supplies FileStorage to Dagger by calling AppModule.provideDeviceHelper, which needs no other
 * dependency, and throws NullPointerException if that returns null.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.utils.FileStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceHelperFactory implements Factory<FileStorage> {
  private final AppModule module;

  public DeviceHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FileStorage get() {
    // Every call makes the module build a new FileStorage over its stored Context.
    return Preconditions.checkNotNull(
        module.provideDeviceHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileStorage> create(AppModule module) {
    return new DeviceHelperFactory(module);
  }
}
