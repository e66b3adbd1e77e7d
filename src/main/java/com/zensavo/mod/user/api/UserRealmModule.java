/*
 * Groups the user model classes that this library stores in Realm into one library module, so a
 * host app's Realm configuration can include them next to its own schema.
 */
package com.zensavo.mod.user.api;

import com.zensavo.mod.user.data.model.Account;
import com.zensavo.mod.user.data.model.Address;
import com.zensavo.mod.user.data.model.Capacity;
import com.zensavo.mod.user.data.model.Classification;
import com.zensavo.mod.user.data.model.CoupleID;
import com.zensavo.mod.user.data.model.ExcludedFood;
import com.zensavo.mod.user.data.model.Household;
import com.zensavo.mod.user.data.model.Iot;
import com.zensavo.mod.user.data.model.Member;
import com.zensavo.mod.user.data.model.MemberList;
import com.zensavo.mod.user.data.model.Preference;
import com.zensavo.mod.user.data.model.PreferenceParameter;
import com.zensavo.mod.user.data.model.Product;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.data.model.ResourceMedia;
import com.zensavo.mod.user.data.model.SFAccount;
import com.zensavo.mod.user.data.model.UserMedia;
import com.zensavo.mod.user.data.model.UserRealmString;

import io.realm.annotations.RealmModule;

/**
 * library = true marks this as a library module. Only the classes listed here belong to this
 * module's schema, so a new persisted model class has to be added to the list.
 */
@RealmModule(classes = {
        Profile.class,
        CoupleID.class,
        Address.class,
        Preference.class,
        PreferenceParameter.class,
        ResourceMedia.class,
        UserMedia.class,
        Account.class,
        Household.class,
        Product.class,
        Capacity.class,
        ExcludedFood.class,
        Classification.class,
        UserRealmString.class,
        SFAccount.class,
        Member.class,
        MemberList.class,
        Iot.class
}, library = true)
public class UserRealmModule {
}
