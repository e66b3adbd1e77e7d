/*
 * Holds one household's members as a Realm-persisted list. It also carries the two fields of the
 * cache contract: the identifier of the cache policy applied and the date the entry was cached.
 * MemberMapper builds it from the server's member beans and turns it back into them.
 */
package com.zensavo.mod.user.data.model;

import com.zensavo.modcache.contract.CacheObject;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * The members of one household as cached locally.
 */
public class MemberList extends RealmObject implements CacheObject {

    private String householdId;
    /**
     * Starts as an empty list, so a fresh instance has no members rather than null. setMembers can
     * still put null here.
     */
    private RealmList<Member> members = new RealmList<>();
    private String cachePolicyIdentifier;
    private Date cacheDate;

    public MemberList() {
    }

    public String getHouseholdId() {
        return householdId;
    }

    public void setHouseholdId(String householdId) {
        this.householdId = householdId;
    }

    public RealmList<Member> getMembers() {
        return members;
    }

    public void setMembers(RealmList<Member> members) {
        this.members = members;
    }

    @Override
    public void setCachePolicyIdentifier(String cachePolicyIdentifier) {
        this.cachePolicyIdentifier = cachePolicyIdentifier;
    }

    @Override
    public String getCachePolicyIdentifier() {
        return cachePolicyIdentifier;
    }

    @Override
    public void setCacheDate(Date date) {
        this.cacheDate = date;
    }

    @Override
    public Date getCacheDate() {
        return cacheDate;
    }
}
