/*
 * Supplies ready-to-use ApplicationRemoteSource instances. Each get() call constructs a new
 * object, then fills its cache, preference and service fields from the three providers, in the
 * same order ApplicationRepositoryMembersInjector uses. The static create method is how callers
 * obtain the factory. newApplicationRemoteSource builds an instance with none of those fields
 * filled.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.ApplicationService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationMapper implements Factory<ApplicationRemoteSource> {
  /**
   * Each provider is asked for a value on every get() call, not once when the factory is built.
   */
  private final Provider<PersistentCache> settingsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<ApplicationService> applicationServiceProvider;

  public ApplicationMapper(
      Provider<PersistentCache> settingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<ApplicationService> applicationServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.applicationServiceProvider = applicationServiceProvider;
  }

  @Override
  public ApplicationRemoteSource get() {
    ApplicationRemoteSource instance = new ApplicationRemoteSource();
    // Fields are set after construction because ApplicationRemoteSource takes all its dependencies
    // by field injection. The cache and preference setters come from the cardreader package
    // injectors.
    CacheRepositoryMembersInjector.injectPersistentCache(instance, settingsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    ApplicationRepositoryMembersInjector.injectApplicationService(instance, applicationServiceProvider.get());
    return instance;
  }

  public static Factory<ApplicationRemoteSource> create(
      Provider<PersistentCache> settingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<ApplicationService> applicationServiceProvider) {
    return new ApplicationMapper(settingsProvider, preferenceUtilProvider, applicationServiceProvider);
  }

  /** Proxies {@link ApplicationRemoteSource#ApplicationRemoteSource()}. */
  public static ApplicationRemoteSource newApplicationRemoteSource() {
    // The returned object keeps null dependencies until something injects them.
    return new ApplicationRemoteSource();
  }
}
