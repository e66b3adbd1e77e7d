package com.zensavo.gsmodappliance.data.kitchenware;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceGroup;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.util.EnumKitchenwareType;

import io.reactivex.Completable;
import io.reactivex.annotations.CheckReturnValue;
import io.reactivex.annotations.SchedulerSupport;

import java.util.List;

/**
 * Main entry point for accessing kitchenware data.
 */
public interface KitchenwareDataSource {


    /**
     * Receives the result of a filtered kitchenware query. The repository passes the same instance
     * from the local source down to the remote one, so either layer may call it.
     */
    public interface KitchenwareListCallback {

        /**
         * The repository calls isEmpty() and get(0) on this list without a null check, so a local
         * source must hand over a list, empty when nothing matches.
         */
        void onSuccess(List<Kitchenware> kitchenwares);

        /**
         * Called instead of onSuccess, never after it, so the caller receives exactly one outcome.
         */
        void onFailure(Throwable error);

    }

    /**
     * Reports the result of a callback-based save into local storage.
     */
    public interface KitchenwareSaveCallback {

        /**
         * Receives the kitchenware as saved; the repository forwards this list to its own caller
         * rather than the list it passed in.
         */
        void onSuccess(List<Kitchenware> savedKitchenwares);

        void onFailure(Throwable error);

    }

    /**
     * Reports the end of a sync across a list of appliances.
     */
    public interface KitchenwareSyncFromApplianceCallback {

        /**
         * Called once the whole list has been walked, even if some appliances failed to load.
         */
        void onSyncFinished();

        /**
         * The repository does not call this during a sync, because per-appliance failures are
         * skipped.
         */
        void onError(Throwable e);

    }

    /**
     * Method used to get a Kitchenware given an Appliance and a Kitchenware keys.
     *
     * @param applianceGroupId Key of the group of the appliance linked to kitchenware
     * @param kitchenwareKey   Key of the kitchenware to get.
     */
    Kitchenware getKitchenwareByKey(String applianceGroupId, String kitchenwareKey);

    /**
     * Method used to retrieve all Kitchenware for a given Appliance. This is an asynchronous
     * call. This method provide a way to filter kitchenwares to retrieve.
     *
     * @param applianceGroupId Id of the group of the appliance for which we want kitchenware
     * @param isSelectable     If you want to retrieve all kitchenware you should pass
     *                         <code>null</code> otherwise pass <code>true</code> or
     *                         <code>false</code> depending if you want selectable or
     *                         non-selectable only kitchenwares
     * @param type             If you want to filter by type you can pass the type you want to
     *                         filter in this param, otherwise pass <code>null</code>
     * @param callback         Callback that is used to get result
     */
    void getKitchenware(String applianceGroupId, Boolean isSelectable,
                        EnumKitchenwareType type, KitchenwareListCallback callback);

    /**
     * Method to get all Kitchenware present in database
     *
     * @return the list of all kitchenware
     */
    List<Kitchenware> getAllKitchenware();

    /**
     * Update kitchenware inside local storage only and encapsulate in a RxJava successful
     * Completable result.
     *
     * @param applianceGroup Appliance group
     * @param kitchenwareList Kitchenware list to update
     * @return The completable that will finish the async operation.
     */
    @CheckReturnValue
    @SchedulerSupport(SchedulerSupport.NONE)
    Completable saveKitchenware(ApplianceGroup applianceGroup, List<Kitchenware> kitchenwareList);

    /**
     * Update kitchenware inside local storage only with given Callback.
     *
     * @param kitchenwareList Kitchenware list to update
     * @param callback the given call back
     */
    void saveKitchenware(List<Kitchenware> kitchenwareList, KitchenwareSaveCallback callback);

    /**
     * Removes the given kitchenware from local storage only. It returns nothing, so the caller
     * cannot tell when the removal has finished.
     */
    void removeKitchenware(List<Kitchenware> kitchenwareList);

    /**
     * Method used to synchronize kitchenware with the list of appliance of the user.
     *
     * @param appliances List of appliances of the user
     * @param callback   Callback that will be invoked once synchronization is done
     */
    void syncKitchenwareFromAppliances(List<Appliance> appliances,
                                              KitchenwareSyncFromApplianceCallback callback);

    /**
     * Get kitchenware of user's appliances
     *
     * @param appliances user's appliances
     * @return completable when finished
     */
    Completable fetchKitchenwareOfUserAppliances(List<Appliance> appliances);

    /**
     * Clears the cache data.
     */
    void clearCache();
}
