/*
 * Fills the sharedPreferences field of an existing PreferenceUtil, either from a stored provider
 * through injectMembers or directly through the static injectSharedPreferences, which
 * PreferenceUtilFactory calls.
 */
package com.obrelia.clovergo.data.utils;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferenceUtilMembersInjector implements MembersInjector<PreferenceUtil> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceUtilMembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(PreferenceUtil instance) {
    // Asks the provider for a value on every call.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static MembersInjector<PreferenceUtil> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceUtilMembersInjector(sharedPreferencesProvider);
  }

  public static void injectSharedPreferences(
      PreferenceUtil instance, SharedPreferences sharedPreferences) {
    // Assigns the field directly, so the field must stay visible within this package.
    instance.sharedPreferences = sharedPreferences;
  }
}
