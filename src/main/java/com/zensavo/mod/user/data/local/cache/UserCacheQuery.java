/*
 * Immutable description of a cache lookup: which kind of record to fetch, the source system it
 * belongs to, and its identifier within that system.
 */
package com.zensavo.mod.user.data.local.cache;

public class UserCacheQuery {

    private QUERY_TYPE mType;
    private String mSourceSystem;
    private String mId;

    public UserCacheQuery(QUERY_TYPE type, String sourceSystem, String id) {
        this.mType = type;
        this.mSourceSystem = sourceSystem;
        this.mId = id;
    }

    public QUERY_TYPE getType() {
        return mType;
    }

    public String getSourceSystem() {
        return mSourceSystem;
    }

    public String getId() {
        return mId;
    }

    /**
     * The four record kinds a query can target.
     */
    public enum QUERY_TYPE {
        ACCOUNT,
        HOUSEHOLD,
        MEMBER,
        PROFILE
    }
}
