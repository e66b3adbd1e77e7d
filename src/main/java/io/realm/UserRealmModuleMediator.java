/*
 * Maps each Realm operation on the eighteen user-data model classes to the proxy class that
 * carries it out. Most methods take a model Class or derive one from an object, test it with
 * equals against the model classes in one fixed order, and call the same-named static method on
 * that class's proxy. A class that matches no branch ends in the exception built by the inherited
 * getMissingProxyClassException. The only state held is the unmodifiable MODEL_CLASSES set, built
 * once. newInstance also sets and clears a context held on BaseRealm around each proxy it
 * constructs.
 */
package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private, so only code in io.realm can name it. Every dispatch chain tests the classes in
 * the same order as the add calls in the static block. The classes are distinct and compared with
 * equals, so that order changes only the cost, not the result: SFAccount matches on the first test
 * and Product needs all eighteen. A subclass of a model class matches no branch, because equals
 * compares exact Class objects.
 */
@RealmModule
class UserRealmModuleMediator extends RealmProxyMediator {

    /**
     * Fixed list of the eighteen model classes, filled in the static block below and never
     * reassigned. getModelClasses hands out this same instance.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // HashMap rounds the initial capacity of 18 up to a table of 32 with a resize threshold of
        // 24, so all eighteen adds fit without any rehashing.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(18);
        // A class added here without a matching branch in the chains below would still be listed
        // by getModelClasses, yet every dispatch method would throw for it.
        modelClasses.add(SFAccount.class);
        modelClasses.add(PreferenceParameter.class);
        modelClasses.add(UserMedia.class);
        modelClasses.add(ExcludedFood.class);
        modelClasses.add(Address.class);
        modelClasses.add(UserRealmString.class);
        modelClasses.add(MemberList.class);
        modelClasses.add(Member.class);
        modelClasses.add(Capacity.class);
        modelClasses.add(Classification.class);
        modelClasses.add(Profile.class);
        modelClasses.add(Iot.class);
        modelClasses.add(CoupleID.class);
        modelClasses.add(ResourceMedia.class);
        modelClasses.add(Preference.class);
        modelClasses.add(Account.class);
        modelClasses.add(Household.class);
        modelClasses.add(Product.class);
        // The set is wrapped only after all adds are done. The mutable set behind it is a local,
        // so no other code can reach it to change the published contents.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh HashMap on every call rather than caching one, pairing each model class with
     * the schema its proxy declares. The caller gets a mutable map it can change without affecting
     * later calls. Its keys are the same eighteen classes as MODEL_CLASSES.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A capacity of 18 gives the same table of 32 and threshold of 24 as the set above, so
        // filling the map never triggers a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(18);
        // Each value comes from a static getter on the proxy, so the expected shape of each class
        // is defined by its proxy and not here.
        map.put(SFAccount.class, com_zensavo_mod_user_data_model_SFAccountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PreferenceParameter.class, com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserMedia.class, com_zensavo_mod_user_data_model_UserMediaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExcludedFood.class, com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Address.class, com_zensavo_mod_user_data_model_AddressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(UserRealmString.class, com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MemberList.class, com_zensavo_mod_user_data_model_MemberListRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Member.class, com_zensavo_mod_user_data_model_MemberRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Capacity.class, com_zensavo_mod_user_data_model_CapacityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Classification.class, com_zensavo_mod_user_data_model_ClassificationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Profile.class, com_zensavo_mod_user_data_model_ProfileRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Iot.class, com_zensavo_mod_user_data_model_IotRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CoupleID.class, com_zensavo_mod_user_data_model_CoupleIDRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ResourceMedia.class, com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Preference.class, com_zensavo_mod_user_data_model_PreferenceRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Account.class, com_zensavo_mod_user_data_model_AccountRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Household.class, com_zensavo_mod_user_data_model_HouseholdRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Product.class, com_zensavo_mod_user_data_model_ProductRealmProxy.getExpectedObjectSchemaInfo());
        // The map is new and not kept, so nothing a caller does to it reaches this mediator.
        return map;
    }

    /**
     * Returns the column lookup for one model class, built by that class's proxy from schemaInfo.
     * This method only chooses the proxy and adds no column logic of its own.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before the chain, so the inherited check decides how a bad argument fails, not the
        // first clazz.equals call.
        checkClass(clazz);

        // Example: for Iot.class the chain fails eleven tests (SFAccount through Profile) and
        // matches on the twelfth, returning the Iot proxy's column info.
        if (clazz.equals(SFAccount.class)) {
            return com_zensavo_mod_user_data_model_SFAccountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PreferenceParameter.class)) {
            return com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserMedia.class)) {
            return com_zensavo_mod_user_data_model_UserMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExcludedFood.class)) {
            return com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Address.class)) {
            return com_zensavo_mod_user_data_model_AddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserRealmString.class)) {
            return com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MemberList.class)) {
            return com_zensavo_mod_user_data_model_MemberListRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Member.class)) {
            return com_zensavo_mod_user_data_model_MemberRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Capacity.class)) {
            return com_zensavo_mod_user_data_model_CapacityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Classification.class)) {
            return com_zensavo_mod_user_data_model_ClassificationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Profile.class)) {
            return com_zensavo_mod_user_data_model_ProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Iot.class)) {
            return com_zensavo_mod_user_data_model_IotRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CoupleID.class)) {
            return com_zensavo_mod_user_data_model_CoupleIDRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ResourceMedia.class)) {
            return com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Preference.class)) {
            return com_zensavo_mod_user_data_model_PreferenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Account.class)) {
            return com_zensavo_mod_user_data_model_AccountRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Household.class)) {
            return com_zensavo_mod_user_data_model_HouseholdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Product.class)) {
            return com_zensavo_mod_user_data_model_ProductRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class outside the eighteen, including a subclass of a model class.
            // The exception comes from the inherited helper and is thrown here, so this method
            // never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a fixed name literal for each class instead of calling clazz.getSimpleName(). Each
     * literal equals the simple name of the imported class it is paired with, so renaming a model
     * class leaves the old literal in place until it is edited by hand.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Example: Member.class fails the first seven tests (MemberList is the seventh) and
        // returns "Member" on the eighth. The two never mix, because equals compares whole Class
        // objects, not name prefixes.
        if (clazz.equals(SFAccount.class)) {
            return "SFAccount";
        } else if (clazz.equals(PreferenceParameter.class)) {
            return "PreferenceParameter";
        } else if (clazz.equals(UserMedia.class)) {
            return "UserMedia";
        } else if (clazz.equals(ExcludedFood.class)) {
            return "ExcludedFood";
        } else if (clazz.equals(Address.class)) {
            return "Address";
        } else if (clazz.equals(UserRealmString.class)) {
            return "UserRealmString";
        } else if (clazz.equals(MemberList.class)) {
            return "MemberList";
        } else if (clazz.equals(Member.class)) {
            return "Member";
        } else if (clazz.equals(Capacity.class)) {
            return "Capacity";
        } else if (clazz.equals(Classification.class)) {
            return "Classification";
        } else if (clazz.equals(Profile.class)) {
            return "Profile";
        } else if (clazz.equals(Iot.class)) {
            return "Iot";
        } else if (clazz.equals(CoupleID.class)) {
            return "CoupleID";
        } else if (clazz.equals(ResourceMedia.class)) {
            return "ResourceMedia";
        } else if (clazz.equals(Preference.class)) {
            return "Preference";
        } else if (clazz.equals(Account.class)) {
            return "Account";
        } else if (clazz.equals(Household.class)) {
            return "Household";
        } else if (clazz.equals(Product.class)) {
            return "Product";
        } else {
            // There is no computed fallback: an unlisted class throws instead of getting a derived
            // name.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an empty proxy object for clazz. Each proxy is built with a no-argument constructor,
     * so the realm, row, column info, default-value flag and excluded field list reach it only
     * through the context that is staged around the construction.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched from BaseRealm.objectContext rather than created here.
        // baseRealm arrives typed as Object and is cast to BaseRealm when it is staged.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Staged before checkClass, so even a rejected class passes through set and then
            // clear. acceptDefaultValue and excludeFields travel in the context and are not passed
            // to the proxy directly.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // clazz.cast checks at run time that the new proxy is an instance of clazz. This holds
            // because each proxy class extends the model class it is paired with, as the comments
            // in the methods below also rely on.
            if (clazz.equals(SFAccount.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_SFAccountRealmProxy());
            } else if (clazz.equals(PreferenceParameter.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy());
            } else if (clazz.equals(UserMedia.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_UserMediaRealmProxy());
            } else if (clazz.equals(ExcludedFood.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy());
            } else if (clazz.equals(Address.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_AddressRealmProxy());
            } else if (clazz.equals(UserRealmString.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_UserRealmStringRealmProxy());
            } else if (clazz.equals(MemberList.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_MemberListRealmProxy());
            } else if (clazz.equals(Member.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_MemberRealmProxy());
            } else if (clazz.equals(Capacity.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_CapacityRealmProxy());
            } else if (clazz.equals(Classification.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_ClassificationRealmProxy());
            } else if (clazz.equals(Profile.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_ProfileRealmProxy());
            } else if (clazz.equals(Iot.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_IotRealmProxy());
            } else if (clazz.equals(CoupleID.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_CoupleIDRealmProxy());
            } else if (clazz.equals(ResourceMedia.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_ResourceMediaRealmProxy());
            } else if (clazz.equals(Preference.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_PreferenceRealmProxy());
            } else if (clazz.equals(Account.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_AccountRealmProxy());
            } else if (clazz.equals(Household.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_HouseholdRealmProxy());
            } else if (clazz.equals(Product.class)) {
                return clazz.cast(new com_zensavo_mod_user_data_model_ProductRealmProxy());
            } else {
                // This throw still passes through the finally block, so the staged context is
                // cleared before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit, whether the call returns or throws, keeps the staged realm,
            // row and column info from being seen by a later construction that did not stage its
            // own.
            objectContext.clear();
        }
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returns the shared unmodifiable set itself, not a copy. Callers can iterate it, but any
        // add or remove through it throws UnsupportedOperationException.
        return MODEL_CLASSES;
    }

    /**
     * Dispatches on the object's model class. It passes obj, update, cache and flags unchanged to
     * that proxy's copyOrUpdate, together with the column info that the realm's schema holds for
     * the class. The cache maps source objects to proxy objects and is handed on as the caller
     * supplied it.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The column info is read from realm.getSchema() only inside the branch that matches, so
        // just one class's info is fetched per call. It is cast to the proxy's nested ColumnInfo
        // type, and that cast throws ClassCastException unless the schema stored an instance of
        // that type.
        if (clazz.equals(SFAccount.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_SFAccountRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_SFAccountRealmProxy.SFAccountColumnInfo) realm.getSchema().getColumnInfo(SFAccount.class), (SFAccount) obj, update, cache, flags));
        } else if (clazz.equals(PreferenceParameter.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.PreferenceParameterColumnInfo) realm.getSchema().getColumnInfo(PreferenceParameter.class), (PreferenceParameter) obj, update, cache, flags));
        } else if (clazz.equals(UserMedia.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_UserMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_UserMediaRealmProxy.UserMediaColumnInfo) realm.getSchema().getColumnInfo(UserMedia.class), (UserMedia) obj, update, cache, flags));
        } else if (clazz.equals(ExcludedFood.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.ExcludedFoodColumnInfo) realm.getSchema().getColumnInfo(ExcludedFood.class), (ExcludedFood) obj, update, cache, flags));
        } else if (clazz.equals(Address.class)) {
            // Example: a plain Address instance resolves to Address.class directly. A managed one
            // fails nothing either: it passes the instanceof test and resolves through
            // getSuperclass to the same class, so both land here on the fifth test.
            return clazz.cast(com_zensavo_mod_user_data_model_AddressRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_AddressRealmProxy.AddressColumnInfo) realm.getSchema().getColumnInfo(Address.class), (Address) obj, update, cache, flags));
        } else if (clazz.equals(UserRealmString.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.UserRealmStringColumnInfo) realm.getSchema().getColumnInfo(UserRealmString.class), (UserRealmString) obj, update, cache, flags));
        } else if (clazz.equals(MemberList.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_MemberListRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_MemberListRealmProxy.MemberListColumnInfo) realm.getSchema().getColumnInfo(MemberList.class), (MemberList) obj, update, cache, flags));
        } else if (clazz.equals(Member.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_MemberRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_MemberRealmProxy.MemberColumnInfo) realm.getSchema().getColumnInfo(Member.class), (Member) obj, update, cache, flags));
        } else if (clazz.equals(Capacity.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_CapacityRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_CapacityRealmProxy.CapacityColumnInfo) realm.getSchema().getColumnInfo(Capacity.class), (Capacity) obj, update, cache, flags));
        } else if (clazz.equals(Classification.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ClassificationRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_ClassificationRealmProxy.ClassificationColumnInfo) realm.getSchema().getColumnInfo(Classification.class), (Classification) obj, update, cache, flags));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ProfileRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_ProfileRealmProxy.ProfileColumnInfo) realm.getSchema().getColumnInfo(Profile.class), (Profile) obj, update, cache, flags));
        } else if (clazz.equals(Iot.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_IotRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_IotRealmProxy.IotColumnInfo) realm.getSchema().getColumnInfo(Iot.class), (Iot) obj, update, cache, flags));
        } else if (clazz.equals(CoupleID.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_CoupleIDRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_CoupleIDRealmProxy.CoupleIDColumnInfo) realm.getSchema().getColumnInfo(CoupleID.class), (CoupleID) obj, update, cache, flags));
        } else if (clazz.equals(ResourceMedia.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.ResourceMediaColumnInfo) realm.getSchema().getColumnInfo(ResourceMedia.class), (ResourceMedia) obj, update, cache, flags));
        } else if (clazz.equals(Preference.class)) {
            // Preference and PreferenceParameter are separate classes with separate branches, as
            // are Account and SFAccount. equals never confuses them despite the shared parts of
            // their names.
            return clazz.cast(com_zensavo_mod_user_data_model_PreferenceRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_PreferenceRealmProxy.PreferenceColumnInfo) realm.getSchema().getColumnInfo(Preference.class), (Preference) obj, update, cache, flags));
        } else if (clazz.equals(Account.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_AccountRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_AccountRealmProxy.AccountColumnInfo) realm.getSchema().getColumnInfo(Account.class), (Account) obj, update, cache, flags));
        } else if (clazz.equals(Household.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_HouseholdRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_HouseholdRealmProxy.HouseholdColumnInfo) realm.getSchema().getColumnInfo(Household.class), (Household) obj, update, cache, flags));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ProductRealmProxy.copyOrUpdate(realm, (com_zensavo_mod_user_data_model_ProductRealmProxy.ProductColumnInfo) realm.getSchema().getColumnInfo(Product.class), (Product) obj, update, cache, flags));
        } else {
            // Reached when the resolved class is not one of the eighteen. No proxy method and no
            // schema lookup has run by then.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Writes one object through the matching proxy's insert. Unlike copyOrUpdate it returns
     * nothing and takes no flags. The caller's cache is passed as is, so a caller inserting
     * several objects can reuse one map across calls.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The object is cast to the model type, not the proxy type, so this branch accepts both
        // managed and unmanaged SFAccount instances.
        if (clazz.equals(SFAccount.class)) {
            com_zensavo_mod_user_data_model_SFAccountRealmProxy.insert(realm, (SFAccount) object, cache);
        } else if (clazz.equals(PreferenceParameter.class)) {
            com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.insert(realm, (PreferenceParameter) object, cache);
        } else if (clazz.equals(UserMedia.class)) {
            com_zensavo_mod_user_data_model_UserMediaRealmProxy.insert(realm, (UserMedia) object, cache);
        } else if (clazz.equals(ExcludedFood.class)) {
            com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.insert(realm, (ExcludedFood) object, cache);
        } else if (clazz.equals(Address.class)) {
            com_zensavo_mod_user_data_model_AddressRealmProxy.insert(realm, (Address) object, cache);
        } else if (clazz.equals(UserRealmString.class)) {
            com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.insert(realm, (UserRealmString) object, cache);
        } else if (clazz.equals(MemberList.class)) {
            com_zensavo_mod_user_data_model_MemberListRealmProxy.insert(realm, (MemberList) object, cache);
        } else if (clazz.equals(Member.class)) {
            com_zensavo_mod_user_data_model_MemberRealmProxy.insert(realm, (Member) object, cache);
        } else if (clazz.equals(Capacity.class)) {
            com_zensavo_mod_user_data_model_CapacityRealmProxy.insert(realm, (Capacity) object, cache);
        } else if (clazz.equals(Classification.class)) {
            com_zensavo_mod_user_data_model_ClassificationRealmProxy.insert(realm, (Classification) object, cache);
        } else if (clazz.equals(Profile.class)) {
            com_zensavo_mod_user_data_model_ProfileRealmProxy.insert(realm, (Profile) object, cache);
        } else if (clazz.equals(Iot.class)) {
            com_zensavo_mod_user_data_model_IotRealmProxy.insert(realm, (Iot) object, cache);
        } else if (clazz.equals(CoupleID.class)) {
            com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insert(realm, (CoupleID) object, cache);
        } else if (clazz.equals(ResourceMedia.class)) {
            com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insert(realm, (ResourceMedia) object, cache);
        } else if (clazz.equals(Preference.class)) {
            com_zensavo_mod_user_data_model_PreferenceRealmProxy.insert(realm, (Preference) object, cache);
        } else if (clazz.equals(Account.class)) {
            com_zensavo_mod_user_data_model_AccountRealmProxy.insert(realm, (Account) object, cache);
        } else if (clazz.equals(Household.class)) {
            com_zensavo_mod_user_data_model_HouseholdRealmProxy.insert(realm, (Household) object, cache);
        } else if (clazz.equals(Product.class)) {
            com_zensavo_mod_user_data_model_ProductRealmProxy.insert(realm, (Product) object, cache);
        } else {
            // As in copyOrUpdate, this throw happens before any proxy is called, so nothing has
            // been written for this object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection, choosing the proxy from the first element's class only. The
     * first element goes through the single-object insert. The same iterator, already past that
     * element, then goes to the same proxy's iterator-based insert. One cache map, created here,
     * spans both calls.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // Example: for a list of three Member objects, the first is inserted alone through the
        // Member branch. The iterator, now with two elements left, is then passed on through the
        // second chain.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // objects.size() serves as a capacity hint. For an empty collection it is 0, which HashMap
        // accepts.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything below and returns without calling any proxy and
        // without throwing.
        if (iterator.hasNext()) {
            //  Consider the first object to decide which proxy class to use.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // This method does not check the class of later elements; it decides the class once,
            // from the first element.
            if (clazz.equals(SFAccount.class)) {
                com_zensavo_mod_user_data_model_SFAccountRealmProxy.insert(realm, (SFAccount) object, cache);
            } else if (clazz.equals(PreferenceParameter.class)) {
                com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.insert(realm, (PreferenceParameter) object, cache);
            } else if (clazz.equals(UserMedia.class)) {
                com_zensavo_mod_user_data_model_UserMediaRealmProxy.insert(realm, (UserMedia) object, cache);
            } else if (clazz.equals(ExcludedFood.class)) {
                com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.insert(realm, (ExcludedFood) object, cache);
            } else if (clazz.equals(Address.class)) {
                com_zensavo_mod_user_data_model_AddressRealmProxy.insert(realm, (Address) object, cache);
            } else if (clazz.equals(UserRealmString.class)) {
                com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.insert(realm, (UserRealmString) object, cache);
            } else if (clazz.equals(MemberList.class)) {
                com_zensavo_mod_user_data_model_MemberListRealmProxy.insert(realm, (MemberList) object, cache);
            } else if (clazz.equals(Member.class)) {
                com_zensavo_mod_user_data_model_MemberRealmProxy.insert(realm, (Member) object, cache);
            } else if (clazz.equals(Capacity.class)) {
                com_zensavo_mod_user_data_model_CapacityRealmProxy.insert(realm, (Capacity) object, cache);
            } else if (clazz.equals(Classification.class)) {
                com_zensavo_mod_user_data_model_ClassificationRealmProxy.insert(realm, (Classification) object, cache);
            } else if (clazz.equals(Profile.class)) {
                com_zensavo_mod_user_data_model_ProfileRealmProxy.insert(realm, (Profile) object, cache);
            } else if (clazz.equals(Iot.class)) {
                com_zensavo_mod_user_data_model_IotRealmProxy.insert(realm, (Iot) object, cache);
            } else if (clazz.equals(CoupleID.class)) {
                com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insert(realm, (CoupleID) object, cache);
            } else if (clazz.equals(ResourceMedia.class)) {
                com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insert(realm, (ResourceMedia) object, cache);
            } else if (clazz.equals(Preference.class)) {
                com_zensavo_mod_user_data_model_PreferenceRealmProxy.insert(realm, (Preference) object, cache);
            } else if (clazz.equals(Account.class)) {
                com_zensavo_mod_user_data_model_AccountRealmProxy.insert(realm, (Account) object, cache);
            } else if (clazz.equals(Household.class)) {
                com_zensavo_mod_user_data_model_HouseholdRealmProxy.insert(realm, (Household) object, cache);
            } else if (clazz.equals(Product.class)) {
                com_zensavo_mod_user_data_model_ProductRealmProxy.insert(realm, (Product) object, cache);
            } else {
                // A first element of an unknown class throws before anything is inserted, and the
                // rest of the iterator is left unread.
                throw getMissingProxyClassException(clazz);
            }
            // Checked again so that a one-element collection stops after the single insert, and
            // the iterator-based insert is never called with nothing left.
            if (iterator.hasNext()) {
                // Uses the same clazz as the first chain, so the remaining elements go to the same
                // proxy that inserted the first one.
                if (clazz.equals(SFAccount.class)) {
                    // The iterator, not the collection, is passed on. The first element was
                    // already consumed by next(), so it is not inserted a second time.
                    com_zensavo_mod_user_data_model_SFAccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PreferenceParameter.class)) {
                    com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserMedia.class)) {
                    com_zensavo_mod_user_data_model_UserMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExcludedFood.class)) {
                    com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Address.class)) {
                    com_zensavo_mod_user_data_model_AddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserRealmString.class)) {
                    com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MemberList.class)) {
                    com_zensavo_mod_user_data_model_MemberListRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Member.class)) {
                    com_zensavo_mod_user_data_model_MemberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Capacity.class)) {
                    com_zensavo_mod_user_data_model_CapacityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Classification.class)) {
                    com_zensavo_mod_user_data_model_ClassificationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Profile.class)) {
                    com_zensavo_mod_user_data_model_ProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Iot.class)) {
                    com_zensavo_mod_user_data_model_IotRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CoupleID.class)) {
                    com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ResourceMedia.class)) {
                    com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Preference.class)) {
                    com_zensavo_mod_user_data_model_PreferenceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Account.class)) {
                    com_zensavo_mod_user_data_model_AccountRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Household.class)) {
                    com_zensavo_mod_user_data_model_HouseholdRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Product.class)) {
                    com_zensavo_mod_user_data_model_ProductRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }


    /**
     * Same dispatch as the single-object insert, but it calls each proxy's insertOrUpdate instead.
     * The cache comes from the caller and is passed through untouched.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel,Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed Household proxy resolves through getSuperclass to Household.class and
        // takes the seventeenth branch after sixteen failed tests.
        if (clazz.equals(SFAccount.class)) {
            com_zensavo_mod_user_data_model_SFAccountRealmProxy.insertOrUpdate(realm, (SFAccount) obj, cache);
        } else if (clazz.equals(PreferenceParameter.class)) {
            com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.insertOrUpdate(realm, (PreferenceParameter) obj, cache);
        } else if (clazz.equals(UserMedia.class)) {
            com_zensavo_mod_user_data_model_UserMediaRealmProxy.insertOrUpdate(realm, (UserMedia) obj, cache);
        } else if (clazz.equals(ExcludedFood.class)) {
            com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.insertOrUpdate(realm, (ExcludedFood) obj, cache);
        } else if (clazz.equals(Address.class)) {
            com_zensavo_mod_user_data_model_AddressRealmProxy.insertOrUpdate(realm, (Address) obj, cache);
        } else if (clazz.equals(UserRealmString.class)) {
            com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.insertOrUpdate(realm, (UserRealmString) obj, cache);
        } else if (clazz.equals(MemberList.class)) {
            com_zensavo_mod_user_data_model_MemberListRealmProxy.insertOrUpdate(realm, (MemberList) obj, cache);
        } else if (clazz.equals(Member.class)) {
            com_zensavo_mod_user_data_model_MemberRealmProxy.insertOrUpdate(realm, (Member) obj, cache);
        } else if (clazz.equals(Capacity.class)) {
            com_zensavo_mod_user_data_model_CapacityRealmProxy.insertOrUpdate(realm, (Capacity) obj, cache);
        } else if (clazz.equals(Classification.class)) {
            com_zensavo_mod_user_data_model_ClassificationRealmProxy.insertOrUpdate(realm, (Classification) obj, cache);
        } else if (clazz.equals(Profile.class)) {
            com_zensavo_mod_user_data_model_ProfileRealmProxy.insertOrUpdate(realm, (Profile) obj, cache);
        } else if (clazz.equals(Iot.class)) {
            com_zensavo_mod_user_data_model_IotRealmProxy.insertOrUpdate(realm, (Iot) obj, cache);
        } else if (clazz.equals(CoupleID.class)) {
            com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insertOrUpdate(realm, (CoupleID) obj, cache);
        } else if (clazz.equals(ResourceMedia.class)) {
            com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insertOrUpdate(realm, (ResourceMedia) obj, cache);
        } else if (clazz.equals(Preference.class)) {
            com_zensavo_mod_user_data_model_PreferenceRealmProxy.insertOrUpdate(realm, (Preference) obj, cache);
        } else if (clazz.equals(Account.class)) {
            com_zensavo_mod_user_data_model_AccountRealmProxy.insertOrUpdate(realm, (Account) obj, cache);
        } else if (clazz.equals(Household.class)) {
            com_zensavo_mod_user_data_model_HouseholdRealmProxy.insertOrUpdate(realm, (Household) obj, cache);
        } else if (clazz.equals(Product.class)) {
            com_zensavo_mod_user_data_model_ProductRealmProxy.insertOrUpdate(realm, (Product) obj, cache);
        } else {
            // Thrown before any proxy runs, for a resolved class outside the eighteen.
            throw getMissingProxyClassException(clazz);
        }
    }


    /**
     * Mirrors the collection insert. The first element goes alone through the single-object
     * insertOrUpdate, then the rest go through the iterator-based insertOrUpdate of the same
     * proxy, with one cache created here and shared by both calls.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Created fresh on each call, so entries never carry over between separate calls on
        // different collections.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection no proxy runs and nothing is thrown.
        if (iterator.hasNext()) {
            //  Consider the first object to decide which proxy class to use.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is tested. For a list whose first element is a
            // Product, every element goes to the Product proxy after eighteen tests on that one
            // class.
            if (clazz.equals(SFAccount.class)) {
                com_zensavo_mod_user_data_model_SFAccountRealmProxy.insertOrUpdate(realm, (SFAccount) object, cache);
            } else if (clazz.equals(PreferenceParameter.class)) {
                com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.insertOrUpdate(realm, (PreferenceParameter) object, cache);
            } else if (clazz.equals(UserMedia.class)) {
                com_zensavo_mod_user_data_model_UserMediaRealmProxy.insertOrUpdate(realm, (UserMedia) object, cache);
            } else if (clazz.equals(ExcludedFood.class)) {
                com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.insertOrUpdate(realm, (ExcludedFood) object, cache);
            } else if (clazz.equals(Address.class)) {
                com_zensavo_mod_user_data_model_AddressRealmProxy.insertOrUpdate(realm, (Address) object, cache);
            } else if (clazz.equals(UserRealmString.class)) {
                com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.insertOrUpdate(realm, (UserRealmString) object, cache);
            } else if (clazz.equals(MemberList.class)) {
                com_zensavo_mod_user_data_model_MemberListRealmProxy.insertOrUpdate(realm, (MemberList) object, cache);
            } else if (clazz.equals(Member.class)) {
                com_zensavo_mod_user_data_model_MemberRealmProxy.insertOrUpdate(realm, (Member) object, cache);
            } else if (clazz.equals(Capacity.class)) {
                com_zensavo_mod_user_data_model_CapacityRealmProxy.insertOrUpdate(realm, (Capacity) object, cache);
            } else if (clazz.equals(Classification.class)) {
                com_zensavo_mod_user_data_model_ClassificationRealmProxy.insertOrUpdate(realm, (Classification) object, cache);
            } else if (clazz.equals(Profile.class)) {
                com_zensavo_mod_user_data_model_ProfileRealmProxy.insertOrUpdate(realm, (Profile) object, cache);
            } else if (clazz.equals(Iot.class)) {
                com_zensavo_mod_user_data_model_IotRealmProxy.insertOrUpdate(realm, (Iot) object, cache);
            } else if (clazz.equals(CoupleID.class)) {
                com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insertOrUpdate(realm, (CoupleID) object, cache);
            } else if (clazz.equals(ResourceMedia.class)) {
                com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insertOrUpdate(realm, (ResourceMedia) object, cache);
            } else if (clazz.equals(Preference.class)) {
                com_zensavo_mod_user_data_model_PreferenceRealmProxy.insertOrUpdate(realm, (Preference) object, cache);
            } else if (clazz.equals(Account.class)) {
                com_zensavo_mod_user_data_model_AccountRealmProxy.insertOrUpdate(realm, (Account) object, cache);
            } else if (clazz.equals(Household.class)) {
                com_zensavo_mod_user_data_model_HouseholdRealmProxy.insertOrUpdate(realm, (Household) object, cache);
            } else if (clazz.equals(Product.class)) {
                com_zensavo_mod_user_data_model_ProductRealmProxy.insertOrUpdate(realm, (Product) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Skipped for a one-element collection, so the iterator-based variant only ever
            // receives an iterator with at least one element left.
            if (iterator.hasNext()) {
                if (clazz.equals(SFAccount.class)) {
                    // Hands over the partly consumed iterator, so the proxy continues from the
                    // second element.
                    com_zensavo_mod_user_data_model_SFAccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PreferenceParameter.class)) {
                    com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserMedia.class)) {
                    com_zensavo_mod_user_data_model_UserMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExcludedFood.class)) {
                    com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Address.class)) {
                    com_zensavo_mod_user_data_model_AddressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserRealmString.class)) {
                    com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MemberList.class)) {
                    com_zensavo_mod_user_data_model_MemberListRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Member.class)) {
                    com_zensavo_mod_user_data_model_MemberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Capacity.class)) {
                    com_zensavo_mod_user_data_model_CapacityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Classification.class)) {
                    com_zensavo_mod_user_data_model_ClassificationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Profile.class)) {
                    com_zensavo_mod_user_data_model_ProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Iot.class)) {
                    com_zensavo_mod_user_data_model_IotRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CoupleID.class)) {
                    com_zensavo_mod_user_data_model_CoupleIDRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ResourceMedia.class)) {
                    com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Preference.class)) {
                    com_zensavo_mod_user_data_model_PreferenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Account.class)) {
                    com_zensavo_mod_user_data_model_AccountRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Household.class)) {
                    com_zensavo_mod_user_data_model_HouseholdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Product.class)) {
                    com_zensavo_mod_user_data_model_ProductRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }


    /**
     * Builds or updates an object of clazz from a parsed JSONObject by delegating to the proxy
     * with the update flag. The class comes from the argument, not from an object, so the caller
     * chooses the proxy. Nothing here catches JSONException, so one raised by the proxy reaches
     * the caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before the chain, as in createColumnInfo, so a bad clazz fails before json is read.
        checkClass(clazz);

        if (clazz.equals(SFAccount.class)) {
            // clazz.cast turns the proxy's result into E. For SFAccount.class, E is SFAccount, and
            // the cast checks at run time that the returned object is one.
            return clazz.cast(com_zensavo_mod_user_data_model_SFAccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PreferenceParameter.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserMedia.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_UserMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExcludedFood.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Address.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_AddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(UserRealmString.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MemberList.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_MemberListRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Member.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_MemberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Capacity.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_CapacityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Classification.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ClassificationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Iot.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_IotRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CoupleID.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_CoupleIDRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ResourceMedia.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Preference.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_PreferenceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Account.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_AccountRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Household.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_HouseholdRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ProductRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown for a class that passed the base check but is not one of the eighteen. json
            // is left unread.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of clazz from a streaming JsonReader through the proxy. Unlike the
     * JSONObject path there is no update flag. IOException from the reader passes through to the
     * caller unchanged.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Checked before the reader is handed to any proxy, so a rejected class leaves the stream
        // position as it was.
        checkClass(clazz);

        if (clazz.equals(SFAccount.class)) {
            // The reader is passed as is. Where it is positioned after the call is up to the
            // proxy, not this method.
            return clazz.cast(com_zensavo_mod_user_data_model_SFAccountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PreferenceParameter.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserMedia.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_UserMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExcludedFood.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Address.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_AddressRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(UserRealmString.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MemberList.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_MemberListRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Member.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_MemberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Capacity.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_CapacityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Classification.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ClassificationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ProfileRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Iot.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_IotRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CoupleID.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_CoupleIDRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ResourceMedia.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Preference.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_PreferenceRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Account.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_AccountRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Household.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_HouseholdRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ProductRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws without consuming any input from reader.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Asks the matching proxy for a detached copy of realmObject, starting the depth count at 0
     * and passing maxDepth and cache through. Unlike the other object-based methods there is no
     * instanceof test: the class is always taken from getSuperclass.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is always
        // generated by RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Example: a managed Profile proxy's superclass is Profile.class, which matches on the
        // eleventh test. A plain Profile instance would instead resolve to Profile's own
        // superclass, match nothing and reach the throw.
        if (clazz.equals(SFAccount.class)) {
            // The literal 0 is the starting depth given to the proxy alongside maxDepth. The cache
            // argument is the same map the caller passed in.
            return clazz.cast(com_zensavo_mod_user_data_model_SFAccountRealmProxy.createDetachedCopy((SFAccount) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PreferenceParameter.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_PreferenceParameterRealmProxy.createDetachedCopy((PreferenceParameter) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserMedia.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_UserMediaRealmProxy.createDetachedCopy((UserMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExcludedFood.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ExcludedFoodRealmProxy.createDetachedCopy((ExcludedFood) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Address.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_AddressRealmProxy.createDetachedCopy((Address) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(UserRealmString.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_UserRealmStringRealmProxy.createDetachedCopy((UserRealmString) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MemberList.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_MemberListRealmProxy.createDetachedCopy((MemberList) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Member.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_MemberRealmProxy.createDetachedCopy((Member) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Capacity.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_CapacityRealmProxy.createDetachedCopy((Capacity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Classification.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ClassificationRealmProxy.createDetachedCopy((Classification) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Profile.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ProfileRealmProxy.createDetachedCopy((Profile) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Iot.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_IotRealmProxy.createDetachedCopy((Iot) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CoupleID.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_CoupleIDRealmProxy.createDetachedCopy((CoupleID) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ResourceMedia.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ResourceMediaRealmProxy.createDetachedCopy((ResourceMedia) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Preference.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_PreferenceRealmProxy.createDetachedCopy((Preference) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Account.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_AccountRealmProxy.createDetachedCopy((Account) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Household.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_HouseholdRealmProxy.createDetachedCopy((Household) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Product.class)) {
            return clazz.cast(com_zensavo_mod_user_data_model_ProductRealmProxy.createDetachedCopy((Product) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for an object whose superclass is not one of the eighteen model classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true. No state and no argument affects the answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
