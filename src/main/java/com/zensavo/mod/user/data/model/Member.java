/*
 * Realm-persisted household member, written through setters and read through getters. It adds the
 * cache policy identifier and cache date that the CacheObject overrides at the end expose; this
 * class only stores them. Its person fields follow those of User, plus PNNS category and household
 * role. Preferences live in a RealmList so Realm can store them.
 */
package com.zensavo.mod.user.data.model;

import com.zensavo.modcache.contract.CacheObject;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * A member of the user's household as cached locally; its DCP identifier is kept as the
 * functional id and source system fields.
 */
public class Member extends RealmObject implements CacheObject {

    private String functionalId;
    private String sourceSystem;
    private String firstName;
    private String lastName;
    private String nickname;
    /**
     * Spelled birthDate here but birthdate in User, so code copying between the two must pair
     * accessors whose names differ.
     */
    private Date birthDate;
    private String gender;
    private String maritalSituation;
    private String lang;
    private String homePhone;
    private String email;
    private String password;
    private Address address;
    private Date modificationDate;
    /**
     * Starts as an empty RealmList, so a new member not yet stored by Realm already has a list to
     * add preferences to.
     */
    private RealmList<Preference> preferences = new RealmList<>();
    private String pnnsCategory;
    private String householdRole;
    private String cachePolicyIdentifier;
    /**
     * When the record was cached; null until setCacheDate is called.
     */
    private Date cacheDate;

    /**
     * Realm creates instances through a public no-argument constructor, so this one must stay.
     */
    public Member() {
    }

    public String getFunctionalId() {
        return functionalId;
    }

    public void setFunctionalId(String functionalId) {
        this.functionalId = functionalId;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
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

    public String getMaritalSituation() {
        return maritalSituation;
    }

    public void setMaritalSituation(String maritalSituation) {
        this.maritalSituation = maritalSituation;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Date getModificationDate() {
        return modificationDate;
    }

    public void setModificationDate(Date modificationDate) {
        this.modificationDate = modificationDate;
    }

    /**
     * For an object Realm manages, this is Realm's live list, which can be changed only inside a
     * write transaction.
     */
    public RealmList<Preference> getPreferences() {
        return preferences;
    }

    /**
     * Keeps the given list reference as is.
     */
    public void setPreferences(RealmList<Preference> preferences) {
        this.preferences = preferences;
    }

    public String getPnnsCategory() {
        return pnnsCategory;
    }

    public void setPnnsCategory(String pnnsCategory) {
        this.pnnsCategory = pnnsCategory;
    }

    public String getHouseholdRole() {
        return householdRole;
    }

    public void setHouseholdRole(String householdRole) {
        this.householdRole = householdRole;
    }

    @Override
    public void setCachePolicyIdentifier(String cachePolicyIdentifier) {
        // Member never sets this itself; only callers of this setter fill it.
        this.cachePolicyIdentifier = cachePolicyIdentifier;
    }

    @Override
    public String getCachePolicyIdentifier() {
        return cachePolicyIdentifier;
    }

    @Override
    public void setCacheDate(Date date) {
        // Keeps the caller's Date object, so later changes to that object show here while the
        // member is not managed by Realm.
        this.cacheDate = date;
    }

    @Override
    public Date getCacheDate() {
        return cacheDate;
    }
}
