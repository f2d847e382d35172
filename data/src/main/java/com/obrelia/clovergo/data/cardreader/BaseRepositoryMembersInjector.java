package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.utils.PreferenceUtil;

/**
 * Fills the preferences field of BaseRepository by direct assignment, for the factories and
 * injectors of its subclasses.
 */
public final class BaseRepositoryMembersInjector {

  private BaseRepositoryMembersInjector() {
  }

  public static void injectPreferenceUtil(BaseRepository instance, PreferenceUtil preferenceUtil) {
    instance.preferenceUtil = preferenceUtil;
  }
}
