package com.zensavo.gsmodappliance.data.userappliance;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;

import io.reactivex.Completable;
import io.reactivex.annotations.CheckReturnValue;
import io.realm.RealmResults;

import java.util.List;

/**
 * Used to access, manage and delete {@link UserAppliance}.
 */
public interface UserApplianceDataSource {
    /**
     * Receives the outcome of a single add; the local implementation calls it from the async
     * transaction callbacks, or right away when the input is rejected.
     */
    interface UserApplianceAddCallback {
        void onSuccess(UserAppliance addedUserAppliance);

        void onFailure(Throwable error);
    }

    /**
     * Receives the outcome of a list add or a full replace; onSuccess gets the list that was
     * written, which in the local implementation is the caller's own list object.
     */
    interface UserApplianceListAddCallback {
        void onSuccess(List<UserAppliance> addedUserAppliances);

        void onFailure(Throwable error);
    }

    /**
     * Receives the outcome of a removal; onSuccess may carry null when nothing matched the id or
     * domain.
     */
    interface UserApplianceRemoveCallback {
        void onSuccess(UserAppliance removedUserAppliance);

        void onFailure(Throwable error);
    }

    /**
     * Add a new {@link UserAppliance} to the local Database.
     *
     * @param addedUserAppliance the userAppliance to add
     * @param callback           callback to call with the added userAppliance or failure
     */
    void addUserAppliance(UserAppliance addedUserAppliance, UserApplianceAddCallback callback);

    /**
     * Add a new {@link UserAppliance} list to the local Database.
     *
     * @param addedUserAppliances the userAppliances to add
     * @param callback            callback to call with the added userAppliances or failure
     */
    void addUserAppliances(List<UserAppliance> addedUserAppliances,
                           UserApplianceListAddCallback callback);

    /**
     * Refresh the appliance field of the UserAppliance with the given appliance
     *
     * @param userAppliance      the user appliance to refresh
     * @param appliance          the appliance to refresh from
     */
    void refreshUserAppliance(UserAppliance userAppliance, Appliance appliance);

    /**
     * Retrieve {@link UserAppliance} that associate to the appliance id.
     *
     * @param applianceId id of the appliance
     * @return appliance associated to id
     */
    UserAppliance getUserApplianceFromApplianceId(String applianceId);

    /**
     * Retrieve {@link UserAppliance} list with associated domain.
     *
     * @param domain domain of the appliance
     * @return appliances associated to domain
     */
    List<UserAppliance> getUserAppliancesFromDomain(String domain);

    /**
     * Retrieve all {@link UserAppliance} available in the local database.
     *
     * @return list of appliances (RealmResults)
     */
    RealmResults<UserAppliance> getUserAppliances();

    /**
     * Remove {@link UserAppliance} with associated id.
     *
     * @param applianceId id of the appliance to remove
     * @param callback    callback to call with the removed userAppliance or failure
     */
    void removeUserAppliance(String applianceId, UserApplianceRemoveCallback callback);

    /**
     * Remove {@link UserAppliance} with associated domain.
     *
     * @param applianceDomain domain of the appliance to remove
     * @param callback        callback to call with the removed userAppliance or failure
     */
    @Deprecated
    void removeUserApplianceForDomain(String applianceDomain, UserApplianceRemoveCallback callback);

    /**
     * Remove {@link UserAppliance} with associated domain.
     *
     * @param applianceDomain     domain of the appliance to remove
     * @param preventSyncWithWS   boolean to prevent repository from notifying the removal
     * @param callback            callback to call with the removed userAppliance or failure
     */
    void removeUserApplianceForDomain(String applianceDomain, boolean preventSyncWithWS, UserApplianceRemoveCallback callback);

    /**
     * Delete all {@link UserAppliance} available in the local database
     */
    void clearUserAppliances();

    /**
     * Set the user appliances in the repository.
     *
     * You won't keep old userAppliances that aren't present in the new list.
     *
     * @param newUserAppliances the new userAppliances to set to the repository
     * @param callback          callback to call with the set userAppliances or failure
     */
    void setUserAppliances(List<UserAppliance> newUserAppliances,
                           UserApplianceListAddCallback callback);

    /**
     * Sync the userAppliance list with an appliance list
     *
     * @param appliances : the appliances to sync
     * @return Completable
     */
    @CheckReturnValue
    Completable syncWithAppliances(List<Appliance> appliances);

}
