/*
 * Person bean whose fields are protected, so subclasses read and fill them directly. Gender is
 * kept as a raw string, and the nested GENDER enum lists its expected values, with findByValue
 * turning a stored string back into a constant. Preferences start as an empty mutable list and are
 * exposed to the PreferenceObject contract through getPreferences.
 */
package com.zensavo.mod.user.beans;

import com.zensavo.mod.user.data.model.Address;
import com.zensavo.mod.user.data.model.CoupleID;
import com.zensavo.mod.user.data.model.Preference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Person fields shared by the profile and the household members sent to and read from DCP; Gson maps
 * each field under its own name.
 */
public class User implements PreferenceObject {

    /**
     * Values of the gender field.
     */
    public enum GENDER {
        /**
         * Each constant's value equals its name, so getValue and name() give the same string.
         */
        MALE("MALE"),
        FEMALE("FEMALE"),
        UNDEFINED("UNDEFINED");

        private final String mValue;

        GENDER(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * @return the gender whose value is the given one, null when none is.
         */
        public static GENDER findByValue(String value) {
            // A linear, case-sensitive scan of the three constants: "FEMALE" finds FEMALE, while
            // "female" or null matches nothing and ends in null.
            for (GENDER gender : values()) {
                if (gender.mValue.equals(value)) {
                    return gender;
                }
            }
            return null;
        }
    }

    protected CoupleID identifier;
    protected String firstName;
    protected String lastName;
    protected String nickname;
    protected Date birthdate;
    /**
     * A raw string rather than the enum, so a value outside GENDER is kept as it is, and
     * findByValue returns null for it.
     */
    protected String gender;
    protected String maritalSituation;
    protected String lang;
    protected String homePhone;
    protected String email;
    protected String password;
    protected Address address;
    protected Date modificationDate;
    /**
     * Starts empty, so getPreferences is non-null until setPreferences replaces it, null included.
     */
    protected List<Preference> preferences = new ArrayList<>();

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

    @Override
    public List<Preference> getPreferences() {
        // Returns the field itself, so changes made through the returned list change this user.
        return preferences;
    }

    public void setPreferences(List<Preference> preferences) {
        // Keeps the given reference without copying, so the caller's list and this user share it.
        this.preferences = preferences;
    }
}
