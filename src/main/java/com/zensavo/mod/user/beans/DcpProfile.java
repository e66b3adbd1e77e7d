/*
 * Extends User with the profile parts the JSON carries: accounts, household, a staff flag,
 * excluded foods, classification strings and a market, each mapped to a Gson key. The field
 * constructor builds a profile ready to send and wraps the login data in a single Account; the
 * no-argument one serves deserialization. Equality and hashing rest only on the inherited
 * identifier.
 */
package com.zensavo.mod.user.beans;

import com.google.gson.annotations.SerializedName;
import com.zensavo.mod.user.data.model.Account;
import com.zensavo.mod.user.data.model.Household;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DcpProfile extends User {

    public static final String FIELD_IS_STAFF = "isStaff";
    public static final String FIELD_CLASSIFICATIONS = "classifications";
    public static final String FIELD_MARKET = "market";
    public static final String FIELD_EXCLUDED_FOOD = "excludedFoods";
    public static final String FIELD_HOUSEHOLD = "household";
    public static final String FIELD_ACCOUNTS = "accounts";

    @SerializedName("accounts")
    private List<Account> accounts;

    @SerializedName("household")
    private Household household;

    /**
     * Starts false, and Gson leaves it false when the JSON has no isStaff key.
     */
    @SerializedName("isStaff")
    private boolean isStaff = false;

    @SerializedName("excludedFoods")
    private List<String> excludedFoods;

    @SerializedName("classifications")
    private List<String> classifications;

    @SerializedName("market")
    private String market;

    public enum CLASSIFICATIONS {
        AGE_18,
        AGE_35,
        AGE_55,
        TOP_MANAGER,
        MANAGER,
        CRAFTSMAN,
        EMPLOYEE,
        OTHER_JOB,
        DOWNTOWN,
        MEDIUM_SIZE_CITY,
        COUNTRYSIDE
    }

    public DcpProfile() {
    }

    /**
     * Leaves household, excludedFoods and classifications null and isStaff false; only the
     * inherited login fields, market and accounts are set.
     */
    public DcpProfile(String email, String password, String firstName, String lastName,
            Date birthdate, User.GENDER gender, String lang, String homePhone, String market,
            String idAccount) {
        this.email = email;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthdate = birthdate;
        // Throws NullPointerException when gender is null, since getValue() is called on it.
        this.gender = gender.getValue();
        this.lang = lang;
        this.homePhone = homePhone;
        this.market = market;
        // The new list holds exactly one Account, built from the same email and password plus
        // idAccount, so a profile made here starts with one account entry.
        this.accounts = new ArrayList<>();
        this.accounts.add(new Account(email, password, idAccount));
    }

    public List<Account> getAccounts() {
        return accounts;
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    public Household getHousehold() {
        return household;
    }

    public void setHousehold(Household household) {
        this.household = household;
    }

    public boolean isStaff() {
        return isStaff;
    }

    public void setIsStaff(boolean staff) {
        isStaff = staff;
    }

    public List<String> getExcludedFoods() {
        return excludedFoods;
    }

    public void setExcludedFoods(List<String> excludedFoods) {
        this.excludedFoods = excludedFoods;
    }

    public List<String> getClassifications() {
        return classifications;
    }

    public void setClassifications(List<String> classifications) {
        this.classifications = classifications;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Uses instanceof rather than a class check, so a subclass instance with the same
        // identifier also compares equal.
        if (!(o instanceof DcpProfile)) {
            return false;
        }

        DcpProfile dcpProfile = (DcpProfile) o;

        // Compares only identifier: profiles that differ in every other field are equal, and two
        // profiles that both lack an identifier are equal too.
        return (identifier != null) ? identifier.equals(dcpProfile.identifier)
                : (dcpProfile.identifier == null);
    }

    @Override
    public int hashCode() {
        // Mirrors equals: a null identifier hashes to 0, matching the case where two
        // identifier-less profiles are equal.
        return (identifier != null) ? identifier.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints one field per line with a tab indent, covering both this class's fields and the
        // inherited User fields.
        return "DcpProfile{" + "\n\taccounts=" + accounts + "\'"
                + "\n\thousehold=" + household + "\'"
                + "\n\tisStaff=" + isStaff + "\'"
                + "\n\texcludedFoods=" + excludedFoods + "\'"
                + "\n\tmarket='" + market + '\''
                + "\n\tidentifier=" + identifier + "\'"
                + "\n\tfirstName='" + firstName + "\'"
                + "\n\tlastName='" + lastName + "\'"
                + "\n\tnickname='" + nickname + "\'"
                + "\n\tbirthdate=" + birthdate + "\'"
                + "\n\tgender='" + gender + "\'"
                + "\n\tlang='" + lang + "\'"
                + "\n\thomePhone='" + homePhone + "\'"
                + "\n\temail='" + email + "\'"
                + "\n\tpassword='" + password + "\'"
                + "\n\taddress=" + address + "\'"
                + "\n\tmodificationDate=" + modificationDate + "\'"
                + "\n}";
    }
}
