/*
 * Storage behind the cache: it looks up objects by query and saves them, and it trims or clears
 * the entries tied to a policy.
 */
package com.zensavo.modcache.contract;

import com.zensavo.modcache.CachePolicy;

public interface Persistor<T, E> {
    void get(T query, DataProviderCallback<E> dataProviderCallback);

    void save(CacheObject cacheObject, DataProviderCallback<E> dataProviderCallback);

    void trimCache(CachePolicy cachePolicy);

    void clearCache(CachePolicy cachePolicy, CacheProviderCallback<E> dataProviderCallback);
}
