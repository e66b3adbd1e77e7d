/*
 * Stores the user account, profile, household member lists and members in an encrypted Realm
 * database, and serves both the user/member data-source contracts and the cache persistor
 * contract. Each method that touches data opens a Realm through getRealm, works on it and closes
 * it; clearCache instead posts to the main thread and deletes in an async transaction. The first
 * time getRealm finds no encrypted file, it copies the older unencrypted file into an encrypted
 * one. Cache reads in get go through the typed getters, and save replaces the single stored
 * Profile, SFAccount or MemberList but appends Members. The token and login methods keep nothing.
 */
package com.zensavo.mod.user.data.local;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zensavo.mod.user.api.UserRealmModule;
import com.zensavo.mod.user.beans.HouseHoldMember;
import com.zensavo.mod.user.beans.UpdatePasswordBody;
import com.zensavo.mod.user.data.MemberDataSource;
import com.zensavo.mod.user.data.UserDataSource;
import com.zensavo.mod.user.data.error.UserError;
import com.zensavo.mod.user.data.local.cache.UserCacheError;
import com.zensavo.mod.user.data.local.cache.UserCacheQuery;
import com.zensavo.mod.user.data.model.Member;
import com.zensavo.mod.user.data.model.MemberList;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.data.model.SFAccount;
import com.zensavo.mod.user.data.model.mapper.MemberMapper;
import com.zensavo.modcache.CachePolicy;
import com.zensavo.modcache.contract.CacheObject;
import com.zensavo.modcache.contract.CacheProviderCallback;
import com.zensavo.modcache.contract.DataProviderCallback;
import com.zensavo.modcache.contract.Persistor;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.Date;
import java.util.List;

public class UserLocalDataSource implements UserDataSource, MemberDataSource, Persistor<UserCacheQuery, UserCacheError> {

    private static final String TAG = UserLocalDataSource.class.getSimpleName();

    /**
     * Must stay in step with UserRealmMigration, whose blocks upgrade old versions 0 through 7 one
     * at a time; raising this needs a new block there.
     */
    private static final long REALM_SCHEMA_VERSION = 8L;
    /**
     * Field names used in the clearCache and trim queries; they must match the Realm fields of the
     * same names added by UserRealmMigration.
     */
    private static final String CACHE_POLICY_IDENTIFIER_FIELD_NAME = "cachePolicyIdentifier";
    private static final String CACHE_DATE_FIELD_NAME = "cacheDate";
    /**
     * Identifiers matched in the clearCache and trimCache switches, and compared with each
     * object's cachePolicyIdentifier field when selecting what to delete.
     */
    public static final String PROFILE_CACHE_POLICY_NAME = "PROFILE_CACHE_POLICY";

    private static final String REALM_NAME = "user.encrypted_realm";
    /**
     * Name of the earlier unencrypted file, which getRealm copies into REALM_NAME once and then
     * deletes.
     */
    private static final String OLD_REALM_NAME = "user.realm";
    private RealmConfiguration mRealmConfiguration;
    /**
     * Kept because getRealm needs the raw key again to write the encrypted copy of the old file.
     */
    private byte[] mKey;

    public static final String ACCOUNT_CACHE_POLICY_NAME = "ACCOUNT_CACHE_POLICY";
    public static final String HOUSEHOLD_CACHE_POLICY_NAME = "HOUSEHOLD_CACHE_POLICY";
    public static final String MEMBER_CACHE_POLICY_NAME = "MEMBER_CACHE_POLICY";

    /**
     * Constructor
     * @param key realm encryption key
     */
    public UserLocalDataSource(byte[] key) {
        mKey = key;
        // The encrypted configuration uses the same module, schema version and migration as the
        // legacy one in getRealm, so both files are brought to the same schema.
        mRealmConfiguration = new RealmConfiguration.Builder().name(REALM_NAME).modules(new UserRealmModule()).schemaVersion(REALM_SCHEMA_VERSION).migration(new UserRealmMigration()).encryptionKey(key).build();
    }

    /**
     * Synchronized on this instance, so concurrent callers cannot both find the encrypted file
     * missing and both run the copy and delete.
     */
    private synchronized Realm getRealm() {
        // Use the encrypted realm if it already exists
        File encryptedRealmFile = new File(mRealmConfiguration.getPath());
        if (encryptedRealmFile.exists()) {
            return Realm.getInstance(mRealmConfiguration);
        }

        // Reached only when no encrypted file exists; if the old file is missing too,
        // Realm.getInstance creates an empty one, and the empty copy still yields the encrypted
        // file.
        RealmConfiguration unEncryptedRealmConfiguration = new RealmConfiguration.Builder().name(OLD_REALM_NAME).modules(new UserRealmModule()).schemaVersion(REALM_SCHEMA_VERSION).migration(new UserRealmMigration()).build();
        // Migration to encrypted Realm
        Realm oldRealm = Realm.getInstance(unEncryptedRealmConfiguration);
        // The copy must finish before the old instance is closed, and every instance must be
        // closed before Realm.deleteRealm can remove the old file.
        oldRealm.writeEncryptedCopyTo(encryptedRealmFile, mKey);
        oldRealm.close();
        Realm.deleteRealm(unEncryptedRealmConfiguration);

        // Return the new encrypted realm
        return Realm.getInstance(mRealmConfiguration);
    }

    @Override
    public void getAccount(String sourceSystem, GetAccountCallback callback) {
        Realm realm = getRealm();

        // Only the first SFAccount is read, which works because save deletes any existing account
        // before storing a new one; copyFromRealm gives an unmanaged copy that stays usable after
        // realm.close.
        SFAccount sfAccount = realm.where(SFAccount.class).findFirst();
        callback.onAccountLoaded(sfAccount != null ? realm.copyFromRealm(sfAccount) : null);

        realm.close();
    }

    @Override
    public void getProfile(GetProfileCallback callback) {
        Realm realm = getRealm();

        // Same single-object pattern as getAccount: save keeps at most one Profile, and the
        // unmanaged copy outlives the closed Realm.
        Profile profile = realm.where(Profile.class).findFirst();
        callback.onProfileLoaded(profile != null ? realm.copyFromRealm(profile) : null);

        realm.close();
    }

    @Override
    @Deprecated
    public void updateProfile(Profile user, GetProfileCallback callback) {
        // The save shown here reports only onSuccess and hands back the object it received, so the
        // callback gets the same Profile that was passed in.
        save(user, new DataProviderCallback<UserCacheError>() {
            @Override
            public void onSuccess(CacheObject object) {
                callback.onProfileLoaded((Profile) object);
            }

            @Override
            public void onFail(UserCacheError data) {
                callback.onProfileLoadedError(data.getErrorType(), data.getErrorCode());
            }
        });
    }

    @Override
    public void updatePassword(String sourceSystem, UpdatePasswordBody body, GetProfileCallback callback) {

    }

    @Override
    public void resetData() {
        Realm realm = getRealm();

        realm.beginTransaction();
        // deleteAll empties every class in this Realm, cache entries included, not only the user
        // classes.
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void getMember(String sourceSystem, String id, GetMemberCallback callback) {
        Realm realm = getRealm();

        // Looks up by the member id, kept in "functionalId". A missing member reaches MemberMapper.transform as
        // null.
        Member member = realm.where(Member.class).equalTo("functionalId", id).findFirst();
        callback.onMemberLoaded(MemberMapper.transform(member != null ? realm.copyFromRealm(member) : null));

        realm.close();
    }

    @Override
    public void getAllMembers(String sourceSystem, String householdId, GetAllMembersCallback callback) {
        Realm realm = getRealm();

        // Selects the list stored for one household. Because save keeps only one MemberList,
        // asking for any other household finds nothing.
        MemberList memberList = realm.where(MemberList.class).equalTo("householdId", householdId).findFirst();
        callback.onAllMembersLoaded(MemberMapper.transform(memberList != null ? realm.copyFromRealm(memberList) : null));

        realm.close();
    }

    @Override
    public void createMember(String sourceSystem, String householdId, List<HouseHoldMember> membersToCreate, boolean updateCurrentUser, GetAllMembersCallback callback) {
        // The write operations throw instead of calling the callback.
        throw new UnsupportedOperationException("Member creation is not supported by local data source");
    }

    @Override
    public void updateMember(String sourceSystem, HouseHoldMember houseHoldMember, MemberGenericCallback callback) {
        throw new UnsupportedOperationException("Member update is not supported by local data source");
    }

    @Override
    public void deleteMember(String sourceSystem, String householdId, String memberId, GetAllMembersCallback callback) {
        throw new UnsupportedOperationException("Member delete is not supported by local data source");
    }

    @Override
    public void resetMemberData() {
        Realm realm = getRealm();

        realm.beginTransaction();
        // Clears members and member lists in one transaction and leaves Profile and SFAccount
        // untouched.
        realm.delete(Member.class);
        realm.delete(MemberList.class);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void refreshProfile(GenericCallback callback) {
        // No profile refresh is done using local data source
    }

    @Override
    public void get(UserCacheQuery query, final DataProviderCallback<UserCacheError> callback) {

        // Each branch adapts the typed getter callback to the DataProviderCallback, and a null
        // callback is simply skipped. The error branches build a message from the enum name; for
        // example, GENERIC_ERROR becomes "Error:GENERIC_ERROR".
        switch (query.getType()){

            case ACCOUNT:
                getAccount(query.getId(), new GetAccountCallback() {
                    @Override
                    public void onAccountLoaded(SFAccount account) {
                        if(callback!=null) {
                            callback.onSuccess(account);
                        }
                    }

                    @Override
                    public void onAccountLoadedError(UserError type, int errorCode) {
                        if(callback!=null) {
                            callback.onFail(new UserCacheError(type, "Error:" + type.name(), errorCode));
                        }
                    }
                });
                break;
            case HOUSEHOLD:
                getAllMembers(query.getSourceSystem(), query.getId(), new GetAllMembersCallback() {
                    @Override
                    public void onAllMembersLoaded(List<HouseHoldMember> houseHoldMembers) {
                        if (callback != null) {
                            // The members come back from getAllMembers as HouseHoldMember objects
                            // and are turned back into a cache object by MemberMapper.transform
                            // before being returned.
                            callback.onSuccess(MemberMapper.transform(houseHoldMembers));
                        }
                    }

                    @Override
                    public void onAllMembersLoadedError(UserError type, int errorCode) {
                        if (callback != null) {
                            callback.onFail(new UserCacheError(type, "Error:" + type.name(), errorCode));
                        }
                    }
                });
                break;
            case MEMBER:
                getMember(query.getSourceSystem(), query.getId(), new GetMemberCallback() {
                    @Override
                    public void onMemberLoaded(HouseHoldMember houseHoldMember) {
                        if (callback != null) {
                            callback.onSuccess(MemberMapper.transform(houseHoldMember));
                        }
                    }

                    @Override
                    public void onMemberLoadedError(UserError type, int errorCode) {
                        if (callback != null) {
                            callback.onFail(new UserCacheError(type, "Error:" + type.name(), errorCode));
                        }
                    }
                });
                break;
            case PROFILE:
                getProfile(new GetProfileCallback() {
                    @Override
                    public void onProfileLoaded(Profile profile) {
                        if (callback != null) {
                            callback.onSuccess(profile);
                        }
                    }

                    @Override
                    public void onProfileLoadedError(UserError type, int errorCode) {
                        if (callback != null) {
                            callback.onFail(new UserCacheError(type, "Error:" + type.name(), errorCode));
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void save(CacheObject object, DataProviderCallback<UserCacheError> callback) {
        Realm realm = getRealm();

        // Every branch runs inside one transaction, and the commit comes before the callback, so
        // the saved data is already visible when onSuccess runs. Any other CacheObject type
        // commits an empty transaction but still reports success.
        realm.beginTransaction();
        if(object instanceof Member){
            // Members are appended without deleting existing ones, unlike the other three types.
            realm.copyToRealm((Member)object);
        }else if(object instanceof Profile){
            realm.delete(Profile.class);
            realm.copyToRealm((Profile)object);
        }else if(object instanceof SFAccount){
            realm.delete(SFAccount.class);
            realm.copyToRealm((SFAccount)object);
        }else if(object instanceof MemberList){
            // Deleting every MemberList before the copy means only the most recently saved
            // household's list is kept.
            realm.delete(MemberList.class);
            realm.copyToRealm((MemberList)object);
        }
        realm.commitTransaction();

        if(callback != null){
            callback.onSuccess(object);
        }

        realm.close();
    }

    @Override
    public void clearCache(final CachePolicy policy, final CacheProviderCallback<UserCacheError> callback) {

        // Maps each policy identifier to the Realm class that holds its entries. An unknown
        // identifier is only logged, and the callback is never called.
        switch (policy.getIdentifier()){

            case ACCOUNT_CACHE_POLICY_NAME:
                clearCache(ACCOUNT_CACHE_POLICY_NAME,SFAccount.class,callback);
                break;
            case HOUSEHOLD_CACHE_POLICY_NAME:
                clearCache(HOUSEHOLD_CACHE_POLICY_NAME,MemberList.class,callback);
                break;

            case MEMBER_CACHE_POLICY_NAME:
                clearCache(MEMBER_CACHE_POLICY_NAME,Member.class,callback);
                break;

            case PROFILE_CACHE_POLICY_NAME:
                clearCache(PROFILE_CACHE_POLICY_NAME,Profile.class,callback);
                break;
            default:
                Log.w(TAG, "Unexpected cache policy: " + policy.getIdentifier());
                break;

        }
    }

    @Override
    public void trimCache(CachePolicy policy) {
        // maxElement is how many of the newest entries trim keeps.
        int maxElement = policy.getMaxElement();

        switch (policy.getIdentifier()){

            case ACCOUNT_CACHE_POLICY_NAME:
                trim(ACCOUNT_CACHE_POLICY_NAME,maxElement,SFAccount.class);
                break;
            case HOUSEHOLD_CACHE_POLICY_NAME:
                trim(HOUSEHOLD_CACHE_POLICY_NAME,maxElement,MemberList.class);
                break;

            case MEMBER_CACHE_POLICY_NAME:
                trim(MEMBER_CACHE_POLICY_NAME,maxElement,Member.class);
                break;

            case PROFILE_CACHE_POLICY_NAME:
                trim(PROFILE_CACHE_POLICY_NAME,maxElement,Profile.class);
                break;
            default:
                Log.w(TAG, "Unexpected cache policy:" + policy.getIdentifier());
                break;
        }

    }

    private <T extends RealmObject> void clearCache(final String cachePolicyIdentifier, final Class<T> clazz, final CacheProviderCallback<UserCacheError> callback){

        // executeTransactionAsync needs a thread with a Looper, so the work is posted to the main
        // looper. The deletion runs on the background Realm passed to execute, and onSuccess or
        // onError is delivered back on the posting thread.
        Handler mainThreadHandler = new Handler(Looper.getMainLooper());
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                final Realm realm = getRealm();
                realm.executeTransactionAsync(new Realm.Transaction() {
                      @Override
                      public void execute(Realm bgRealm) {
                          // Deletes only the objects whose cachePolicyIdentifier equals the given
                          // identifier.
                          RealmResults<T> results = bgRealm.where(clazz).equalTo(CACHE_POLICY_IDENTIFIER_FIELD_NAME, cachePolicyIdentifier).findAll();
                          results.deleteAllFromRealm();
                      }
                  }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                if(callback!=null){
                                    callback.onSuccess();
                                }
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                if(callback!=null){
                                    // Any failure is reported as GENERIC_ERROR carrying the
                                    // throwable's message.
                                    callback.onFail(new UserCacheError(UserError.GENERIC_ERROR,error.getMessage(),17));
                                }
                            }
                        }
                );
                realm.close();
            }
        });
    }

    private <T extends RealmObject> void trim(String identifier, int maxElement, Class<T> clazz){
        Realm realm = getRealm();

        // Query all object in the cache policy and sort by descending cache date
        RealmResults<T> managedObjects = realm.where(clazz).equalTo(CACHE_POLICY_IDENTIFIER_FIELD_NAME, identifier).sort(CACHE_DATE_FIELD_NAME, Sort.DESCENDING).findAll();

        // if there are more objects than the configured maxElements
        if(managedObjects.size() > maxElement){
            // The results are sorted newest first, so index maxElement-1 is the oldest entry to
            // keep. For example, with maxElement 3 and five entries dated d1>d2>d3>d4>d5, the
            // border is d3, and d4 and d5 are deleted.
            RealmObject borderObject = managedObjects.get(maxElement - 1);
            // If the class does not implement CacheObject, no cache date can be read and nothing
            // is trimmed.
            if(borderObject instanceof CacheObject){
                // Get the 'maxElement'th cache date
                Date trimKeepDate = ((CacheObject)borderObject).getCacheDate();
                // Delete all objects older than this date
                realm.beginTransaction();
                // Uses a strict lessThan, so entries with the same date as the border are kept and
                // more than maxElement can remain. This query filters on date only, so it removes
                // every object of the class older than trimKeepDate.
                realm.where(clazz).lessThan(CACHE_DATE_FIELD_NAME, trimKeepDate).sort(CACHE_DATE_FIELD_NAME).findAll().deleteAllFromRealm();
                realm.commitTransaction();
            }
        }

        realm.close();
    }

    @Override
    public void updateCacheTimestamp(long timestamp) {
        // No cache timestamp is stored by the local data source
    }

    @Override
    public long getCacheTimestamp() {
        // No timestamp is stored, so this is always 0.
        return 0;
    }

    /**
     * The token, login and authentication methods store nothing: the save and get methods return
     * null, and isUserAuthenticated returns false.
     */
    @Override
    public String saveToken(String token) {
        return null;
    }

    @Override
    public String saveLogin(String login) {
        return null;
    }

    @Override
    public String saveRefreshToken(String refreshToken) {
        return null;
    }

    @Override
    public String saveIdToken(String idToken) {
        return null;
    }

    @Override
    public boolean isUserAuthenticated() {
        return false;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getLogin() {
        return null;
    }

    @Override
    public String getRefreshToken() {
        return null;
    }

    @Override
    public String getIdToken() {
        return null;
    }
}
