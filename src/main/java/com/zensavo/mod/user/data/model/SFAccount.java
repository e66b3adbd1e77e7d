/*
 * Holds the person fields read from SalesForce (names, nickname, birth date, gender and email) as
 * a Realm object. The cache stores it with a policy identifier and a cache date. AccountMapper
 * builds it from the SalesForce bean and later copies these fields over the matching Profile
 * fields, so they replace what the DCP profile held.
 */
package com.zensavo.mod.user.data.model;

import com.zensavo.modcache.contract.CacheObject;

import io.realm.RealmObject;

import java.util.Date;

/**
 * The SalesForce account of the user as cached locally: the person fields SalesForce owns.
 */
public class SFAccount extends RealmObject implements CacheObject {

    private String firstName;
    private String lastName;
    private String nickname;
    /**
     * Named birthDate here but birthdate on Profile. AccountMapper pairs the two by hand, so
     * renaming either one means changing the mapper.
     */
    private Date birthDate;
    private String gender;
    private String email;
    /**
     * AccountMapper.transform does not set this field or cacheDate, so a freshly converted account
     * has neither until the cache fills them.
     */
    private String cachePolicyIdentifier;
    private Date cacheDate;

    public SFAccount() {
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(Date birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
