/*
 * Dagger factory that builds AuthenticationRemoteSource and fills its injected fields: a
 * PersistentCache for the cache manager, the PreferenceUtil that holds the stored device id, and
 * the AuthenticationService. Each get() creates a new instance and injects in that order; the
 * constructor itself touches none of them.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.AuthenticationService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationRemoteSourceFactory implements Factory<AuthenticationRemoteSource> {
  /**
   * Supplies the PersistentCache handed to injectCacheManager.
   */
  private final Provider<PersistentCache> appSettingsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public AuthenticationRemoteSourceFactory(
      Provider<PersistentCache> appSettingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  /**
   * Fields are assigned only after construction, so the instance is ready for network calls only
   * once this returns.
   */
  @Override
  public AuthenticationRemoteSource get() {
    AuthenticationRemoteSource instance = new AuthenticationRemoteSource();
    CacheRepositoryMembersInjector.injectCacheManager(instance, appSettingsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    AuthenticationRepositoryMembersInjector.injectAuthenticationService(instance, authenticationServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<AuthenticationRemoteSource> create(
      Provider<PersistentCache> appSettingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new AuthenticationRemoteSourceFactory(appSettingsProvider, preferenceUtilProvider, authenticationServiceProvider);
  }

  /**
   * Returns an instance with nothing injected; its service and preference fields stay null until a
   * members injector fills them.
   */
  public static AuthenticationRemoteSource newAuthenticationRemoteSource() {
    return new AuthenticationRemoteSource();
  }
}
