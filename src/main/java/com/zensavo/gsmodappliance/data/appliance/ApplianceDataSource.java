package com.zensavo.gsmodappliance.data.appliance;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Interface to describe the methods to get / add
 * {@link com.zensavo.gsmodappliance.data.model.appliance.Appliance} data.
 *
 */
public interface ApplianceDataSource {

    /**
     * Exactly one of onSuccess or onFailure is expected per request.
     */
    interface ApplianceListCallback {
        void onSuccess(List<Appliance> appliances);

        void onFailure(Throwable e);
    }

    interface ApplianceCallback {
        void onSuccess(Appliance appliance);

        void onFailure(Throwable e);
    }

    /**
     * Add a list of {@link com.zensavo.gsmodappliance.data.model.appliance.Appliance} to the
     * data source.
     *
     * @param appliances List containing Appliance to add
     */
    void addAppliances(List<Appliance> appliances, ApplianceListCallback callback);

    /**
     * Get an {@link com.zensavo.gsmodappliance.data.model.appliance.Appliance} from the
     * data source by its ID and pass it to the callback.
     *
     * @param applianceId ID of the Appliance to get
     * @param callback    Callback
     */
    void getApplianceById(String applianceId, ApplianceCallback callback);

    /**
     * Get an {@link com.zensavo.gsmodappliance.data.model.appliance.Appliance} from the
     * data source by its ID.
     *
     * @param applianceId ID of the Appliance to get
     * @return The Appliance identified by the applianceId parameter
     */
    @Nullable
    Appliance getApplianceById(String applianceId);

    /**
     * Get a list of {@link com.zensavo.gsmodappliance.data.model.appliance.Appliance} from the
     * data source.
     *
     * @param callback Callback
     */
    void getAppliances(ApplianceListCallback callback);

    /**
     * Gets the appliances belonging to the given domain and passes them to the callback.
     */
    void getAppliancesForDomain(String domain, ApplianceListCallback callback);

    /**
     * Get a list a {@link com.zensavo.gsmodappliance.data.model.appliance.Appliance} from the
     * data source.
     *
     * @param applianceFamily Appliance family to search for
     * @param callback        Callback
     */
    void getAppliancesForFamily(String applianceFamily, ApplianceListCallback callback);

    /**
     * Clears the Appliance cache
     */
    void clearCache();
}
