package com.zensavo.gsmodappliance.data.userkitchenware;

import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;

import io.reactivex.Completable;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Concrete implementation of a data source as a db.
 */

public class UserKitchenwareLocalDataSource implements UserKitchenwareDataSource {

    /**
     * Add a kitchenware for an appliance
     * @param kitchenwareId the kitchenware Id
     * @param applianceId the appliance Id
     * @param applianceGroup the appliance group
     * @param isSelectable true if the kitchenware is selectable
     * @param callback the callback
     */
    @Override
    public void addUserKitchenware(String kitchenwareId, String applianceId, String applianceGroup,
                                   boolean isSelectable, final UserKitchenwareAddCallback callback) {
        final Realm realm = ApplianceApi.getInstance().getRealm();
        // The lookup matches all four fields, so the same kitchenware with a different
        // isSelectable counts as a new row.
        final UserKitchenware kitchenware = realm.where(UserKitchenware.class)
                .equalTo(UserKitchenware.KITCHENWARE_ID, kitchenwareId)
                .equalTo(UserKitchenware.APPLIANCE_ID, applianceId)
                .equalTo(UserKitchenware.APPLIANCE_GROUP, applianceGroup)
                .equalTo(UserKitchenware.IS_SELECTABLE, isSelectable).findFirst();

        if (kitchenware == null) {
            final UserKitchenware newKitchenware = new UserKitchenware(kitchenwareId, applianceId,
                    applianceGroup, isSelectable);
            // The callbacks run after this method returns, so the caller cannot rely on the row
            // existing right after the call.
            realm.executeTransactionAsync(
                    transactionRealm -> transactionRealm.copyToRealmOrUpdate(newKitchenware),
                    () -> {
                        Timber.d("UserKitchenware : " + newKitchenware + " added");
                        if (callback != null) {
                            callback.onSuccess(newKitchenware);
                        }
                    },
                    error -> {
                        Timber.e("UserKitchenware copy error : " + error);
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    });
        } else if (callback != null) {
                // An existing match counts as success, and no write is made.
                callback.onSuccess(kitchenware);
        }
        // Closing here is reached before the async callbacks fire; the instance is taken again on
        // every call, not held.
        realm.close();
    }

    /**
     * Add a list of user kitchenware
     * @param userKitchenwareList the user kitchenware list to add
     * @param callback the callback
     */
    @Override
    public void addUserKitchenware(final List<UserKitchenware> userKitchenwareList,
                                   final UserKitchenwareListAddCallback callback) {
        final Realm realm = ApplianceApi.getInstance().getRealm();
        // copyToRealmOrUpdate overwrites rows with the same primary key rather than failing on
        // duplicates.
        realm.executeTransactionAsync(
                transactionRealm -> transactionRealm.copyToRealmOrUpdate(userKitchenwareList),
                () -> {
                    Timber.d("UserKitchenware : " + userKitchenwareList + " added");
                    if (callback != null) {
                        callback.onSuccess(userKitchenwareList);
                    }
                },
                error -> {
                    Timber.e("UserKitchenware copy error : " + error);
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                });
        realm.close();
    }

    /**
     * Get the all the user kitchenware from an appliance group
     * @param applianceGroup the appliance group
     * @return the list of user kitchenware corresponding to the appliance user kitchenware
     */
    @Override
    public RealmResults<UserKitchenware> getUserKitchenwareFromApplianceGroup(String applianceGroup) {
        final Realm realm = ApplianceApi.getInstance().getRealm();
        // The returned results stay tied to the instance from getRealm, which is not closed here.
        return realm.where(UserKitchenware.class).equalTo(UserKitchenware.APPLIANCE_GROUP, applianceGroup)
                .findAll();
    }

    /**
     * Get the all the user kitchenware from an appliance Id
     * @param applianceId Id of the kitchenware
     * @param isSelectable The optional parameter that allows to search only the user kitchenware
     *      associated with an appliance and the selectable category
     * @return the list of user kitchenware corresponding to the appliance user kitchenware
     */
    @Override
    public RealmResults<UserKitchenware> getUserKitchenwareFromApplianceId(String applianceId,
                                                                           Boolean isSelectable) {
        final Realm realm = ApplianceApi.getInstance().getRealm();
        // Raw RealmQuery type, so the chained equalTo keeps it untyped until findAll.
        RealmQuery query = realm.where(UserKitchenware.class).equalTo(UserKitchenware.APPLIANCE_ID, applianceId);
        if (isSelectable != null) {
            query = query.equalTo(UserKitchenware.IS_SELECTABLE, isSelectable);
        }
        return query.findAll();
    }

    /**
     * Get the all the user kitchenware from an appliance Id
     * @param applianceId Id of the kitchenware
     * @return the list of user kitchenware corresponding to the appliance user kitchenware
     */
    @Override
    public RealmResults<UserKitchenware> getUserKitchenwareFromApplianceId(String applianceId) {
        return getUserKitchenwareFromApplianceId(applianceId, null);
    }

    /**
     * Get all the user kitchenware
     * @return the list of all user kitchenware contained in the database
     */
    @Override
    public RealmResults<UserKitchenware> getUserKitchenware() {
        final Realm realm = ApplianceApi.getInstance().getRealm();
        return realm.where(UserKitchenware.class).findAll();
    }

    /**
     * Remove a user kitchenware from the database
     * @param kitchenwareId the Id of the kitchenware
     * @param applianceId the Id of the appliance
     * @param callback the callback
     */
    @Override
    public void removeUserKitchenware(final String kitchenwareId, final String applianceId,
                                      final UserKitchenwareRemoveCallback callback) {
        final Realm realm = ApplianceApi.getInstance().getRealm();

        // This first lookup on the calling thread only decides whether to start a transaction. The
        // transaction queries again, because managed objects cannot cross threads.
        final UserKitchenware kitchenware = realm.where(UserKitchenware.class)
                .equalTo(UserKitchenware.KITCHENWARE_ID, kitchenwareId)
                .equalTo(UserKitchenware.APPLIANCE_ID, applianceId).findFirst();
        if (kitchenware != null) {
            realm.executeTransactionAsync(
                    transactionRealm -> {
                        // Only the first match on kitchenwareId and applianceId is deleted,
                        // whatever its group or isSelectable value.
                        UserKitchenware kitchenware1 = transactionRealm.where(UserKitchenware.class)
                                .equalTo(UserKitchenware.KITCHENWARE_ID, kitchenwareId)
                                .equalTo(UserKitchenware.APPLIANCE_ID, applianceId).findFirst();
                        if (kitchenware1 != null) {
                            kitchenware1.deleteFromRealm();
                        } else if (callback != null) {
                            callback.onSuccess(kitchenware1);
                        }
                    },
                    () -> {
                        Timber.d("Kitchenware with id : " + applianceId + " removed");
                        if (callback != null) {
                            // The success callback gets the object found on the calling thread,
                            // which is already deleted when this runs.
                            callback.onSuccess(kitchenware);
                        }
                    },
                    error -> {
                        Timber.e("UserKitchenware removal error : " + error);
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    });
            realm.close();
        } else {
            if (callback != null) {
                // If nothing matches, success is reported with null and no transaction runs.
                callback.onSuccess(null);
            }
        }
    }

    /**
     * Remove user kitchenware from the database
     * @param userKitchenwareList list of user kitchenware to remove
     * @param callback the callback
     */
    @Override
    public void removeUserKitchenware(final List<UserKitchenware> userKitchenwareList,
                                      final UserKitchenwareListRemoveCallback callback) {
        final Realm realm = ApplianceApi.getInstance().getRealm();

        // An empty list skips the transaction and reports success with a new empty list. A null
        // list throws here.
        if (!userKitchenwareList.isEmpty()) {
            realm.executeTransactionAsync(
                    transactionRealm -> {
                        for (UserKitchenware kitchenware : userKitchenwareList) {
                            // Each entry is matched on kitchenwareId and applianceId only, and
                            // only the first match is deleted.
                            UserKitchenware kitchenware1 = transactionRealm.where(UserKitchenware.class)
                                    .equalTo(UserKitchenware.KITCHENWARE_ID,
                                            kitchenware.getKitchenwareId())
                                    .equalTo(UserKitchenware.APPLIANCE_ID, kitchenware.getApplianceId())
                                    .findFirst();
                            if (kitchenware1 != null ) {
                                kitchenware1.deleteFromRealm();
                            }
                        }
                    },
                    () -> {
                        Timber.d("UserKitchenware : " + userKitchenwareList + " removed");
                        if (callback != null) {
                            callback.onSuccess(userKitchenwareList);
                        }
                    },
                    error -> {
                        Timber.e("UserKitchenware removal error : " + error);
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    });
            realm.close();
        } else {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
        }
    }

    /**
     * Remove user kitchenware from a specific appliance Id
     * @param applianceId id of the appliance
     * @param callback the callback
     */
    @Override
    public void removeUserKitchenwareFromApplianceId(String applianceId,
                                                     final UserKitchenwareListRemoveCallback callback) {
        final Realm realm = ApplianceApi.getInstance().getRealm();
        // An unmanaged copy is taken so the removed rows can still be handed to the callback after
        // deletion.
        final List<UserKitchenware> userKitchenwareList = realm.copyFromRealm(
                getUserKitchenwareFromApplianceId(applianceId));

        if (!userKitchenwareList.isEmpty()) {
            realm.executeTransactionAsync(
                    transactionRealm -> getUserKitchenwareFromApplianceId(applianceId).deleteAllFromRealm(),
                    () -> {
                        Timber.d("UserKitchenware with applianceId : " + applianceId + " removed");
                        if (callback != null) {
                            callback.onSuccess(userKitchenwareList);
                        }
                    },
                    error -> {
                        Timber.e("UserKitchenware removal error : " + error);
                        if (callback != null) {
                            callback.onFailure(error);
                        }
                    });

            realm.close();
        } else {
            if (callback != null) {
                callback.onSuccess(new ArrayList<>());
            }
        }
    }

    /**
     * Clear the UserKitchenware table
     */
    @Override
    public void clearUserKitchenware() {
        final Realm realm = ApplianceApi.getInstance().getRealm();
        // Synchronous write on the calling thread, unlike the other mutators here.
        realm.beginTransaction();
        getUserKitchenware().deleteAllFromRealm();
        realm.commitTransaction();
        Timber.d("UserKitchenware cleared");
    }

    /**
     * Remove the old kitchenware from an appliance and save a list of new user kitchenware.
     * @param applianceId the applianceId
     * @param userKitchenwareList the list of user kitchenware to save
     * @param callback the callback
     */
    @Override
    public void setUserKitchenware(final String applianceId, final List<UserKitchenware> userKitchenwareList,
                                   final UserKitchenwareListAddCallback callback) {
        final Realm realm = ApplianceApi.getInstance().getRealm();
        realm.executeTransactionAsync(
                transactionRealm -> {
                    // Delete and insert share one transaction, so a failure rolls back both and
                    // the old rows survive.
                    getUserKitchenwareFromApplianceId(applianceId).deleteAllFromRealm();
                    transactionRealm.copyToRealmOrUpdate(userKitchenwareList);
                },
                () -> {
                    Timber.d("UserKitchenware list : " + userKitchenwareList + " added");
                    if (callback != null) {
                        callback.onSuccess(userKitchenwareList);
                    }
                },
                error -> {
                    Timber.e("UserKitchenware list : " + userKitchenwareList + " error");
                    if (callback != null) {
                        callback.onFailure(error);
                    }
                });
        realm.close();
    }

    /**
     * Remove all the user kitchenware whose kitchenware is not in the given list
     *
     * @param kitchenwareList list of all the current kitchenware
     */
    @Override
    public Completable removeOldUserKitchenware(final List<Kitchenware> kitchenwareList) {
        return Completable.fromAction(() -> {
            // Keys are collected first, so the transaction body only compares strings. The
            // contains check is linear, so the cost grows with rows times keys.
            List<String> keys = new ArrayList<>(kitchenwareList.size());
            for (Kitchenware kitchenware : kitchenwareList) {
                keys.add(kitchenware.getKey());
            }
            // executeTransaction is synchronous on whichever thread subscribes to the Completable.
            ApplianceApi.getInstance().getRealm().executeTransaction(realm -> {
                // For example, with keys [a, b], rows with kitchenware ids a, b and c leave only a
                // and b. An empty list deletes every row.
                for (UserKitchenware userKitchenware : realm.where(UserKitchenware.class).findAll()) {
                    if (!keys.contains(userKitchenware.getKitchenwareId())) {
                        userKitchenware.deleteFromRealm();
                    }
                }
            });
        });
    }
}
