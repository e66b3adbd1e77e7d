/*
 * Holds the signed-in user's profile as a Realm object that the cache stores with a policy
 * identifier and a cache date. ProfileMapper builds it from the server's DCP profile and turns it
 * back into one, and AccountMapper overwrites its person fields from the SalesForce account. The
 * guest count and the brand opt-in have no fields of their own. Their methods hand this profile,
 * as a PreferenceObject, to UserPreferencesUtils. Excluded foods and classifications are stored as
 * lists of wrapper objects, one per string.
 */
package com.zensavo.mod.user.data.model;

import com.zensavo.mod.user.beans.PreferenceObject;
import com.zensavo.mod.user.helpers.net.UserPreferencesUtils;
import com.zensavo.modcache.contract.CacheObject;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Date;

/**
 * The signed-in user's profile as cached locally: person fields, accounts, household,
 * preferences, food exclusions and classifications.
 */
public class Profile extends RealmObject implements CacheObject, PreferenceObject {

    private CoupleID identifier;
    private String firstName;
    private String lastName;
    private String nickname;
    private Date birthdate;
    private String gender;
    private String maritalSituation;
    private String lang;
    private String homePhone;
    private String email;
    private String password;
    private Address address;
    private Date modificationDate;
    private String market;
    /**
     * A primitive boolean, so a profile that was never set reads as not staff. ProfileMapper
     * copies it both ways through isStaff and setIsStaff.
     */
    private boolean isStaff;
    /**
     * Each list field starts empty. The setters may replace a list with null, but
     * ProfileMapper.transform always supplies non-null lists.
     */
    private RealmList<Account> accounts = new RealmList<>();
    private Household household;
    private RealmList<Preference> preferences = new RealmList<>();
    /**
     * Each entry wraps one excluded-food string. ProfileMapper builds one ExcludedFood per string
     * and reads it back with getValue, keeping order and duplicates.
     */
    private RealmList<ExcludedFood> excludedFoods = new RealmList<>();
    /**
     * Uses the same wrapping as excludedFoods: one Classification per classification string.
     */
    private RealmList<Classification> classifications = new RealmList<>();
    /**
     * These two fields back the CacheObject contract. ProfileMapper does not fill them, so a
     * profile built from a DCP profile has neither until the cache sets them.
     */
    private String cachePolicyIdentifier;
    private Date cacheDate;

    public Profile() {
    }

    public CoupleID getIdentifier() {
        return identifier;
    }

    public void setIdentifier(CoupleID identifier) {
        this.identifier = identifier;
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

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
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

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public boolean isStaff() {
        return isStaff;
    }

    public void setStaff(boolean isStaff) {
        this.isStaff = isStaff;
    }

    public RealmList<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(RealmList<Account> accounts) {
        this.accounts = accounts;
    }

    public Household getHousehold() {
        return household;
    }

    public void setHousehold(Household household) {
        this.household = household;
    }

    public RealmList<Preference> getPreferences() {
        return preferences;
    }

    public void setPreferences(RealmList<Preference> preferences) {
        this.preferences = preferences;
    }

    public RealmList<ExcludedFood> getExcludedFoods() {
        return excludedFoods;
    }

    public void setExcludedFoods(RealmList<ExcludedFood> excludedFoods) {
        this.excludedFoods = excludedFoods;
    }

    public RealmList<Classification> getClassifications() {
        return classifications;
    }

    public void setClassifications(RealmList<Classification> classifications) {
        this.classifications = classifications;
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

    /**
     * @return the number of guests kept in the preferences, 0 when none is kept.
     */
    public int getGuestsNumber() {
        // Delegates to UserPreferencesUtils with this profile, so the count depends on what the
        // preferences list holds at call time, not on a stored field.
        return UserPreferencesUtils.getGuestsNumber(this);
    }

    /**
     * @return whether the user accepts the brand's messages, as kept in the preferences.
     */
    public boolean getSebOptin() {
        return UserPreferencesUtils.getSebOptin(this);
    }

    public void setSebOptin(boolean sebOptin) {
        // Writes through UserPreferencesUtils instead of a field, so the opt-in is kept with
        // whatever the utility stores for this profile rather than in a column here.
        UserPreferencesUtils.setSebOptin(this, sebOptin);
    }
}
