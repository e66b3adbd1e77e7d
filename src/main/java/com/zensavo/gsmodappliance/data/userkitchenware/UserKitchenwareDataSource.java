/*
 * Declares the contract for storing user kitchenware records, each linking a kitchenware id to an
 * appliance id and group with a selectable flag. Writes report back through the nested success and
 * failure callbacks, reads return RealmResults, and stale records are purged through a
 * Completable. UserKitchenwareRepository implements the same contract on top of another
 * implementation, such as UserKitchenwareLocalDataSource, and adds listener notifications.
 */
package com.zensavo.gsmodappliance.data.userkitchenware;

import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;

import io.reactivex.Completable;
import io.realm.RealmResults;

import java.util.List;

/**
 * Interface for the userKitchenware data sources
 */

public interface UserKitchenwareDataSource {
    /**
     * In the local implementation, onSuccess also fires with the already stored record when an
     * identical one exists, so callers cannot tell a new insert from a duplicate.
     */
    interface UserKitchenwareAddCallback {
        void onSuccess(UserKitchenware userKitchenware);
        void onFailure(Throwable throwable);
    }

    interface UserKitchenwareRemoveCallback {
        void onSuccess(UserKitchenware userKitchenware);
        void onFailure(Throwable throwable);
    }

    interface UserKitchenwareListAddCallback {
        void onSuccess(List<UserKitchenware> userKitchenwareList);
        void onFailure(Throwable throwable);
    }

    interface UserKitchenwareListRemoveCallback {
        void onSuccess(List<UserKitchenware> userKitchenwareList);
        void onFailure(Throwable throwable);
    }

    void addUserKitchenware(String kitchenwareId, String applianceId, String applianceGroup,
                            boolean isSelectable, UserKitchenwareAddCallback callback);

    void addUserKitchenware(List<UserKitchenware> userKitchenwareList, UserKitchenwareListAddCallback callback);

    RealmResults<UserKitchenware> getUserKitchenwareFromApplianceGroup(String applianceGroup);

    /**
     * A null isSelectable leaves the selectable flag unfiltered.
     */
    RealmResults<UserKitchenware> getUserKitchenwareFromApplianceId(String applianceId, Boolean isSelectable);

    RealmResults<UserKitchenware> getUserKitchenwareFromApplianceId(String applianceId);

    RealmResults<UserKitchenware> getUserKitchenware();

    /**
     * The local implementation calls onSuccess with null when no record matches.
     */
    void removeUserKitchenware(String kitchenwareId, String applianceId, UserKitchenwareRemoveCallback callback);

    void removeUserKitchenware(List<UserKitchenware> userKitchenwareList, UserKitchenwareListRemoveCallback callback);

    void removeUserKitchenwareFromApplianceId(String applianceId, UserKitchenwareListRemoveCallback callback);

    void clearUserKitchenware();

    /**
     * Deletes every record of the appliance and saves the list inside one transaction.
     */
    void setUserKitchenware(String applianceId, List<UserKitchenware> userKitchenwareList,
                            UserKitchenwareListAddCallback callback);

    /**
     * Deletes each record whose kitchenware id is not a key in the list; nothing runs until the
     * Completable is subscribed.
     */
    Completable removeOldUserKitchenware(List<Kitchenware> kitchenwareList);
}
