/*
 * Dagger members injector that sets the three injected fields on an AuthenticationRemoteSource
 * that already exists, using the same providers and order as AuthenticationRemoteSourceFactory.
 * The base-class fields go through the cardreader package injectors. The service field is assigned
 * here directly, which compiles because it is protected and this class shares its package.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.AuthenticationService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationRepositoryMembersInjector implements MembersInjector<AuthenticationRemoteSource> {
  private final Provider<PersistentCache> appSettingsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public AuthenticationRepositoryMembersInjector(
      Provider<PersistentCache> appSettingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public void injectMembers(AuthenticationRemoteSource instance) {
    CacheRepositoryMembersInjector.injectCacheManager(instance, appSettingsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    injectAuthenticationService(instance, authenticationServiceProvider.get());
  }

  public static MembersInjector<AuthenticationRemoteSource> create(
      Provider<PersistentCache> appSettingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new AuthenticationRepositoryMembersInjector(appSettingsProvider, preferenceUtilProvider, authenticationServiceProvider);
  }

  /**
   * Static so AuthenticationRemoteSourceFactory can reuse it without building an injector.
   */
  public static void injectAuthenticationService(AuthenticationRemoteSource instance,
      AuthenticationService authenticationService) {
    instance.authenticationService = authenticationService;
  }
}
