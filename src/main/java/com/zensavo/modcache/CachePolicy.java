/*
 * Holds the settings of one named cache policy: the identifier that cached objects store to point
 * back to it, a cap on elements used when trimming, and two ages in milliseconds. An object
 * younger than the refresh duration counts as valid, and one younger than the expiration duration
 * as needing refresh. All fields are mutable through plain setters.
 */
package com.zensavo.modcache;

public class CachePolicy {

    /**
     * Max element value that makes CacheProvider skip trimming for this policy.
     */
    public static final int UNLIMITED_CACHE_ELEMENT = -1;

    private String mIdentifier;
    /**
     * The only constructor overwrites this initial 1.
     */
    private int mMaxElement = 1;
    private long mRefreshDurationInMs;
    private long mExpirationDurationInMs;

    public CachePolicy(String identifier, int maxElement, long refreshDurationInMs, long expirationDurationInMs) {
        this.mIdentifier = identifier;
        this.mMaxElement = maxElement;
        this.mRefreshDurationInMs = refreshDurationInMs;
        this.mExpirationDurationInMs = expirationDurationInMs;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(String identifier) {
        this.mIdentifier = identifier;
    }

    public int getMaxElement() {
        return mMaxElement;
    }

    public void setMaxElement(int maxElement) {
        this.mMaxElement = maxElement;
    }

    public long getRefreshDurationInMs() {
        return mRefreshDurationInMs;
    }

    public void setRefreshDurationInMs(long refreshDurationInMs) {
        this.mRefreshDurationInMs = refreshDurationInMs;
    }

    public long getExpirationDurationInMs() {
        return mExpirationDurationInMs;
    }

    public void setExpirationDurationInMs(long expirationDurationInMs) {
        this.mExpirationDurationInMs = expirationDurationInMs;
    }

}
