/*
 * Declares the Realm accessor pairs for a user profile, the widest model here: scalar text fields,
 * Dates, a primitive boolean, a linked Household, Address and CoupleID, and RealmLists of
 * accounts, preferences, excluded foods and classifications. Each getter's return type matches its
 * setter's parameter, so a property reads back with the type it was written with.
 */
package io.realm;

import com.zensavo.mod.user.data.model.Account;
import com.zensavo.mod.user.data.model.Address;
import com.zensavo.mod.user.data.model.Classification;
import com.zensavo.mod.user.data.model.CoupleID;
import com.zensavo.mod.user.data.model.ExcludedFood;
import com.zensavo.mod.user.data.model.Household;
import com.zensavo.mod.user.data.model.Preference;

import java.util.Date;

public interface com_zensavo_mod_user_data_model_ProfileRealmProxyInterface {
    /**
     * household is a single linked object, whereas accounts and preferences are RealmLists that
     * can hold many related records.
     */
    public Household realmGet$household();
    public void realmSet$household(Household value);
    public RealmList<Account> realmGet$accounts();
    public void realmSet$accounts(RealmList<Account> value);
    public RealmList<Preference> realmGet$preferences();
    public void realmSet$preferences(RealmList<Preference> value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public CoupleID realmGet$identifier();
    public void realmSet$identifier(CoupleID value);
    public String realmGet$nickname();
    public void realmSet$nickname(String value);
    /**
     * Spelled birthdate here but birthDate in the member interface, so the accessor names differ
     * and are not interchangeable between the two.
     */
    public Date realmGet$birthdate();
    public void realmSet$birthdate(Date value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$market();
    public void realmSet$market(String value);
    public String realmGet$maritalSituation();
    public void realmSet$maritalSituation(String value);
    public String realmGet$homePhone();
    public void realmSet$homePhone(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public Address realmGet$address();
    public void realmSet$address(Address value);
    public Date realmGet$modificationDate();
    public void realmSet$modificationDate(Date value);
    public Date realmGet$cacheDate();
    public void realmSet$cacheDate(Date value);
    public String realmGet$cachePolicyIdentifier();
    public void realmSet$cachePolicyIdentifier(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    /**
     * isStaff is a primitive boolean, so unlike the object-typed fields it has no null state.
     */
    public boolean realmGet$isStaff();
    public void realmSet$isStaff(boolean value);
    /**
     * excludedFoods and classifications are RealmLists of linked model objects, read and set as
     * whole lists.
     */
    public RealmList<ExcludedFood> realmGet$excludedFoods();
    public void realmSet$excludedFoods(RealmList<ExcludedFood> value);
    public RealmList<Classification> realmGet$classifications();
    public void realmSet$classifications(RealmList<Classification> value);
}
