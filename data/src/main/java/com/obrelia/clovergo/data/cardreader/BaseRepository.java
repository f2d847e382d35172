package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import timber.log.Timber;

/**
 * Base of the repositories and of their remote and local sources: the shared cache and the
 * preferences, filled by CacheRepositoryMembersInjector and BaseRepositoryMembersInjector.
 */
public abstract class BaseRepository {

    PersistentCache persistentCache;

    protected PreferenceUtil preferenceUtil;

    public BaseRepository() {
    }

    public <T> T retrieveFromCache(String key) {
        return persistentCache.retrieveFromCache(key);
    }

    public void evictFromCache(String key) {
        persistentCache.evictFromCache(key);
    }

    public void storeInCache(String key, Object object) {
        persistentCache.storeInCache(key, object);
    }

    public void log(String msg) {
        Timber.d(msg);
    }
}
