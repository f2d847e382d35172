/*
 * Dependency-injection factory for PreferenceUtil. It builds the object with its no-argument
 * constructor, then sets its sharedPreferences field through PreferenceUtilMembersInjector.
 */
package com.obrelia.clovergo.data.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceUtilFactory implements Factory<PreferenceUtil> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public PreferenceUtilFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public PreferenceUtil get() {
    // Construction has to come before injection because the preferences go into a field rather
    // than the constructor, so newInstance alone returns an object whose preferences have not been
    // injected.
    PreferenceUtil instance = PreferenceUtilFactory.newInstance();
    PreferenceUtilMembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  public static Factory<PreferenceUtil> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PreferenceUtilFactory(sharedPreferencesProvider);
  }

  public static PreferenceUtil newInstance() {
    return new PreferenceUtil();
  }
}
