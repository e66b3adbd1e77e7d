/*
 * Retrieves fresh data for a query and reports it through a callback.
 */
package com.zensavo.modcache.contract;

public interface Fetcher<T, E> {
    void get(T query, DataProviderCallback<E> dataProviderCallback);
}
