/*
 * Delivers a cached or fetched object, which may be null, or an error.
 */
package com.zensavo.modcache.contract;

public interface DataProviderCallback<E> {
    void onSuccess(CacheObject cacheObject);

    void onFail(E error);
}
