/*
 * Stores user appliances in Realm, each reached through its linked appliance, and keeps at most
 * one stored entry per first domain when entries are added here. Adding one entry first removes
 * any entry with the same first domain, and adding a list merges it with the stored entries before
 * the whole table is replaced. Reads return live query results. Writes run as Realm transactions,
 * and the asynchronous ones report through the interface callbacks once the transaction ends.
 */
package com.zensavo.gsmodappliance.data.userappliance;

import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;

import io.reactivex.Completable;
import io.reactivex.annotations.CheckReturnValue;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Concrete implementation of a {@link UserApplianceDataSource} as a db.
 */
public class UserApplianceLocalDataSource implements UserApplianceDataSource {

    /**
     * Joins Realm link-field names into dotted query paths that follow the appliance link.
     */
    private final static String QUERY_LINK_SEPARATOR = ".";
    private final static String QUERY_APPLIANCE_ID = UserAppliance.APPLIANCE + QUERY_LINK_SEPARATOR + "id";
    /**
     * Follows the appliance link into its domains list and compares each element's val field, so a
     * user appliance matches when any of its domains equals the value, not only the first one.
     */
    private final static String QUERY_DOMAIN = UserAppliance.APPLIANCE + QUERY_LINK_SEPARATOR + "domains" + QUERY_LINK_SEPARATOR + "val";

    /**
     * The replace runs in two stages: the entry sharing the first domain is removed
     * asynchronously, and only from that success callback is the new entry upserted. A removal
     * failure reaches the callback as a new generic exception rather than the original error. A
     * null appliance fails without touching the database.
     */
    @Override
    public void addUserAppliance(final UserAppliance userAppliance, final UserApplianceAddCallback callback) {
        if (userAppliance.getAppliance() != null)
            removeUserApplianceForDomain(userAppliance.getAppliance().getFirstDomain(), false, new UserApplianceRemoveCallback() {
                @Override
                public void onSuccess(UserAppliance removedUserAppliance) {
                    Realm realm = ApplianceApi.getInstance().getRealm();
                    realm.executeTransactionAsync(transactionRealm ->
                            transactionRealm.copyToRealmOrUpdate(userAppliance), () -> {
                        Timber.d("addUserAppliance : " + userAppliance);
                        if (callback != null)
                            callback.onSuccess(userAppliance);
                    }, e -> {
                        if (callback != null)
                            callback.onFailure(e);
                    });
                    realm.close();
                }

                @Override
                public void onFailure(Throwable error) {
                    if (callback != null)
                        callback.onFailure(new Exception("There was a problem during removeUserApplianceFromDomain"));
                }
            });
        else if (callback != null)
            callback.onFailure(new Exception("The appliance field in the given userAppliance is null"));
    }

    @Override
    public void addUserAppliances(List<UserAppliance> addedUserAppliances,
                                  final UserApplianceListAddCallback callback) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        // copyFromRealm turns the stored entries into unmanaged objects, so they stay usable after
        // this Realm is closed and after setUserAppliances deletes the table.
        List<UserAppliance> oldUserAppliances = realm.copyFromRealm(getUserAppliances());
        realm.close();
        List<UserAppliance> appliancesToAdd = mergeUserAppliances(oldUserAppliances, addedUserAppliances);

        // The stored table becomes exactly the new entries plus those old ones whose first domain
        // none of the new ones share.
        setUserAppliances(appliancesToAdd, callback);
    }

    /**
     * The appliance is upserted in a synchronous transaction, and the managed copy that
     * copyToRealmOrUpdate returns, not the argument, is linked into the user appliance.
     */
    @Override
    public void refreshUserAppliance(UserAppliance userAppliance, Appliance appliance) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        realm.beginTransaction();
        userAppliance.setAppliance(realm.copyToRealmOrUpdate(appliance));
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public UserAppliance getUserApplianceFromApplianceId(String applianceId) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        // Returns the first match as a live Realm object, or null when no linked appliance has
        // this id.
        return realm.where(UserAppliance.class).equalTo(QUERY_APPLIANCE_ID, applianceId).findFirst();
    }

    @Override
    public List<UserAppliance> getUserAppliancesFromDomain(String domain) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        return realm.where(UserAppliance.class).equalTo(QUERY_DOMAIN, domain).findAll();
    }

    @Override
    public void setUserAppliances(List<UserAppliance> newUserAppliances, UserApplianceListAddCallback callback) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        // Delete and insert share one transaction, so on error the table is left as it was; the
        // callbacks run only after that outcome is known.
        realm.executeTransactionAsync(transactionRealm -> {
            transactionRealm.delete(UserAppliance.class);
            transactionRealm.copyToRealmOrUpdate(newUserAppliances);
        }, () -> {
            Timber.d("Appliances : " + newUserAppliances + " removed");
            if (callback != null)
                callback.onSuccess(newUserAppliances);
        }, e -> {
            Timber.e("Appliances : " + newUserAppliances + " not found");
            if (callback != null)
                callback.onFailure(e);
        });
        realm.close();
    }

    @Override
    @CheckReturnValue
    public Completable syncWithAppliances(List<Appliance> appliances) {
        // Throws at once instead of returning a Completable; UserApplianceRepository provides its
        // own implementation.
        throw new IllegalStateException("Not implement for this instance");
    }

    @Override
    public RealmResults<UserAppliance> getUserAppliances() {
        Realm realm = ApplianceApi.getInstance().getRealm();
        return realm.where(UserAppliance.class).findAll();
    }

    @Override
    public void removeUserAppliance(String applianceId, final UserApplianceRemoveCallback callback) {
        Realm realm = ApplianceApi.getInstance().getRealm();
        UserAppliance userAppliance = getUserApplianceFromApplianceId(applianceId);
        // Copied out before deletion because a managed object is no longer valid once deleted; the
        // copy, or null for an unknown id, is what the success callback receives.
        final UserAppliance copiedUserAppliance = userAppliance == null ? null : realm.copyFromRealm(userAppliance);

        realm.executeTransactionAsync(transactionRealm -> {
            // Looked up again inside the transaction; when nothing is found the success callback
            // reports null.
            UserAppliance appliance = getUserApplianceFromApplianceId(applianceId);
            if (appliance != null)
                appliance.deleteFromRealm();
        }, () -> {
            Timber.d("Appliance with id : " + applianceId + " removed");
            if (callback != null)
                callback.onSuccess(copiedUserAppliance);
        }, e -> {
            Timber.e(e, "Appliance with id : " + applianceId + " not found");
            if (callback != null)
                callback.onFailure(e);
        });
        realm.close();
    }

    @Override
    public void removeUserApplianceForDomain(String applianceDomain,
                                             UserApplianceRemoveCallback callback) {
        // Defaults the flag to false, while the repository overload defaults it to true.
        removeUserApplianceForDomain(applianceDomain, false, callback);
    }

    @Override
    public void removeUserApplianceForDomain(String applianceDomain,
                                             boolean preventSyncWithWS,
                                             UserApplianceRemoveCallback callback) {
        // Compares only the first domain of each stored appliance, ignoring case, and removes the
        // first match by its appliance id; the flag is not read. With no match, success is
        // reported with null, so addUserAppliance still goes on to insert.
        RealmResults<UserAppliance> userAppliances = getUserAppliances();
        for (UserAppliance userAppliance : userAppliances) {
            if (applianceDomain.equalsIgnoreCase(userAppliance.getAppliance().getFirstDomain())) {
                removeUserAppliance(userAppliance.getAppliance().getId(), callback);
                return;
            }
        }
        callback.onSuccess(null);
    }

    @Override
    public void clearUserAppliances() {
        Realm realm = ApplianceApi.getInstance().getRealm();
        realm.beginTransaction();
        getUserAppliances().deleteAllFromRealm();
        realm.commitTransaction();
        Timber.d("Appliances cleared");
    }

    /**
     * Merge a list of oldUserAppliances with a newList of appliances
     * <p>
     * If a user appliance in oldList has the same first domain as one in newList,
     * the old one is dropped.
     *
     * @param oldUserAppliances : the appliances used by user
     * @param newAppliances     : the appliances to merge
     * @return List<UserAppliance>
     */
    private List<UserAppliance> mergeUserAppliances(List<UserAppliance> oldUserAppliances, List<UserAppliance> newAppliances) {
        // The result starts with all new entries, so a new entry wins over an old one with the
        // same first domain. Example: old x.com and y.com merged with new X.COM gives X.COM, then
        // y.com.
        List<UserAppliance> appliancesToAdd = new ArrayList<>(newAppliances);
        for (UserAppliance userAppliance : oldUserAppliances) {
            if (!sameDomainAsAppliancesInList(newAppliances, userAppliance.getAppliance().getFirstDomain()))
                appliancesToAdd.add(userAppliance);
        }
        return appliancesToAdd;
    }

    /**
     * Check if a list of appliances contains an appliance with given domain
     *
     * @param appliances : the appliance list
     * @param domain     : the searched domain
     * @return boolean true if list contains appliance with domain
     */
    private boolean sameDomainAsAppliancesInList(List<UserAppliance> appliances, String domain) {
        for (UserAppliance userAppliance : appliances) {
            String firstDomain = userAppliance.getAppliance().getFirstDomain();
            // New entries without a first domain never match, and an old entry without one matches
            // nothing because equalsIgnoreCase returns false for null, so it is kept.
            if (firstDomain != null && firstDomain.equalsIgnoreCase(domain))
                return true;
        }
        return false;
    }
}
