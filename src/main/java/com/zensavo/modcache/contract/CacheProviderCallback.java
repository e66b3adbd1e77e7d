/*
 * Reports that a cache operation with no result finished, or its error.
 */
package com.zensavo.modcache.contract;

public interface CacheProviderCallback<E> {
    void onSuccess();

    void onFail(E error);
}
