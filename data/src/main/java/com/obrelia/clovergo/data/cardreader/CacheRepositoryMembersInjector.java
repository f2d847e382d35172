package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.utils.PersistentCache;

/**
 * Fills the cache field of BaseRepository by direct assignment, for the factories and injectors
 * of its subclasses. Both names do the same.
 */
public final class CacheRepositoryMembersInjector {

  private CacheRepositoryMembersInjector() {
  }

  public static void injectCacheManager(BaseRepository instance, PersistentCache persistentCache) {
    instance.persistentCache = persistentCache;
  }

  public static void injectPersistentCache(BaseRepository instance, PersistentCache persistentCache) {
    injectCacheManager(instance, persistentCache);
  }
}
