/*
 * Lets the cache stamp a stored value with its policy identifier and cache date.
 */
package com.zensavo.modcache.contract;

import java.util.Date;

public interface CacheObject {
    void setCachePolicyIdentifier(String cachePolicyIdentifier);

    String getCachePolicyIdentifier();

    void setCacheDate(Date date);

    Date getCacheDate();
}
