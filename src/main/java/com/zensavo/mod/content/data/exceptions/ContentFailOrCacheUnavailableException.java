package com.zensavo.mod.content.data.exceptions;

/**
 * The {@link ContentFailOrCacheUnavailableException} is thrown when the network request failed or there is no cache data
 * when returned by {@link ContentForceNetworkAndFailIfNoCacheRemoteDataSource} data source
 */
public class ContentFailOrCacheUnavailableException extends Exception { }
