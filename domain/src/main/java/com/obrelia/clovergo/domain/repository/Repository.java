package com.obrelia.clovergo.domain.repository;

/**
 * Use cases share state through the cache keys "employee_merchant", "order" and "application".
 */
public interface Repository {

    /**
     * Retrieves the object from the cache with specified key
     *
     * @param key
     * @return the cached object
     */
    <T> T retrieveFromCache(String key);

    /**
     * Evicts the object with the specified key from the cache
     *
     * @param key
     */
    void evictFromCache(String key);

    /**
     * Stores the object with specified key in memory cache
     *
     * @param key
     * @param object
     */
    void storeInCache(String key, Object object);

    void log(String msg);
}
