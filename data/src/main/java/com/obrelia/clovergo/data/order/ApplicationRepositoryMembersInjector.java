/*
 * Fills the dependency fields of an ApplicationRemoteSource that is already constructed:
 * persistent cache first, then preferences, then the application service. Each value is fetched
 * from its provider when injectMembers runs. The static injectApplicationService setter is shared
 * with ApplicationMapper, which repeats the same three steps after it builds an instance.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.ApplicationService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationRepositoryMembersInjector implements MembersInjector<ApplicationRemoteSource> {
  private final Provider<PersistentCache> settingsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<ApplicationService> applicationServiceProvider;

  public ApplicationRepositoryMembersInjector(
      Provider<PersistentCache> settingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<ApplicationService> applicationServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.applicationServiceProvider = applicationServiceProvider;
  }

  public static MembersInjector<ApplicationRemoteSource> create(
      Provider<PersistentCache> settingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<ApplicationService> applicationServiceProvider) {
    return new ApplicationRepositoryMembersInjector(
        settingsProvider, preferenceUtilProvider, applicationServiceProvider);
  }

  @Override
  public void injectMembers(ApplicationRemoteSource instance) {
    // Inherited fields are set through the cardreader package injectors, so this class only
    // performs the application service assignment itself.
    CacheRepositoryMembersInjector.injectPersistentCache(instance, settingsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    injectApplicationService(instance, applicationServiceProvider.get());
  }

  public static void injectApplicationService(ApplicationRemoteSource instance, ApplicationService applicationService) {
    // A direct field write, which compiles only because the target field is protected and this
    // class shares its package.
    instance.applicationService = applicationService;
  }
}
