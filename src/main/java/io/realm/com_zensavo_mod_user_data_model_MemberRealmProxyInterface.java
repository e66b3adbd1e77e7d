/*
 * Declares the realmGet$ and realmSet$ accessor pairs that Realm proxy classes for a member
 * implement to read and write each persisted property. Every property has one getter and one
 * setter of the same type, so callers use scalar text, Date, linked-object and list properties the
 * same way. Several fields mirror those of the profile interface, though with their own names.
 */
package io.realm;

import com.zensavo.mod.user.data.model.Address;
import com.zensavo.mod.user.data.model.Preference;

import java.util.Date;

public interface com_zensavo_mod_user_data_model_MemberRealmProxyInterface {
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    /**
     * Address is a linked model object, not a scalar column, so this pair reads and sets a
     * reference to another stored record.
     */
    public Address realmGet$address();
    public void realmSet$address(Address value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$functionalId();
    public void realmSet$functionalId(String value);
    public String realmGet$maritalSituation();
    public void realmSet$maritalSituation(String value);
    public String realmGet$pnnsCategory();
    public void realmSet$pnnsCategory(String value);
    public String realmGet$householdRole();
    public void realmSet$householdRole(String value);
    public Date realmGet$birthDate();
    public void realmSet$birthDate(Date value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    /**
     * Preferences are a RealmList, Realm's collection type, so the getter returns a list of
     * Preference objects and the setter takes a whole list.
     */
    public RealmList<Preference> realmGet$preferences();
    public void realmSet$preferences(RealmList<Preference> value);
    public String realmGet$homePhone();
    public void realmSet$homePhone(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public Date realmGet$modificationDate();
    public void realmSet$modificationDate(Date value);
    public String realmGet$sourceSystem();
    public void realmSet$sourceSystem(String value);
    /**
     * cacheDate and cachePolicyIdentifier are read and written as separate properties; nothing in
     * this interface ties one to the other.
     */
    public Date realmGet$cacheDate();
    public void realmSet$cacheDate(Date value);
    public String realmGet$cachePolicyIdentifier();
    public void realmSet$cachePolicyIdentifier(String value);
}
