/*
 * Prepares a default set of user appliances. Each default entry's appliance is fetched again
 * through ApplianceApi, one at a time. Entries whose appliance or group is then missing are
 * dropped from the default map, and the rest replace the stored user appliances through the data
 * source. The map is held by reference, so those drops show through getDefaultAppliances.
 */
package com.zensavo.gsmodappliance.data.userappliance;

import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.appliance.ApplianceDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserAppliancesManager {

    private Map<String, UserAppliance> mDefaultAppliances;
    private UserApplianceDataSource mUserApplianceDataSource;

    public UserAppliancesManager(UserApplianceDataSource userApplianceDataSource,
                                 Map<String, UserAppliance> defaultProducts) {
        mUserApplianceDataSource = userApplianceDataSource;
        mDefaultAppliances = defaultProducts;
    }

    public void selectDefaultUserAppliances(final UserApplianceDataSource.UserApplianceListAddCallback callback) {
        // The list copies references from the map, so setting appliances on its elements updates
        // the map's values too.
        refreshAllApplianceInUserAppliancesList(new ArrayList<>(mDefaultAppliances.values()),
                new RefreshAllApplianceInUserAppliancesListCallback() {
                    @Override
                    public void onRefreshFinished() {
                        removeDefaultAppliancesNotAvailable();
                        mUserApplianceDataSource.setUserAppliances(new ArrayList<>(mDefaultAppliances.values()), callback);
                    }

                    // Left empty; the refresh below never reports an error, because a failed fetch
                    // is skipped.
                    @Override
                    public void onError(Throwable error) {
                    }
                });
    }

    private void refreshAllApplianceInUserAppliancesList(final List<UserAppliance> userAppliances,
                                                         final RefreshAllApplianceInUserAppliancesListCallback callback) {
        // If no userAppliances anymore, we are finished.
        if (userAppliances.isEmpty())
            callback.onRefreshFinished();
        else {
            // Each fetch starts only from the previous one's callback, on the sublist after the
            // head. Example: three entries mean three fetches, then onRefreshFinished. A failed
            // fetch keeps the old appliance and moves on, so the chain always ends.
            final UserAppliance userAppliance = userAppliances.get(0);
            ApplianceApi.getInstance().getApplianceById(userAppliance.getAppliance().getId(), new ApplianceDataSource.ApplianceCallback() {
                @Override
                public void onSuccess(Appliance appliance) {
                    userAppliance.setAppliance(appliance);
                    List<UserAppliance> newUserAppliances = userAppliances.subList(1, userAppliances.size());
                    refreshAllApplianceInUserAppliancesList(newUserAppliances, callback);
                }

                @Override
                public void onFailure(Throwable error) {
                    List<UserAppliance> newUserAppliances = userAppliances.subList(1, userAppliances.size());
                    refreshAllApplianceInUserAppliancesList(newUserAppliances, callback);
                }
            });
        }
    }

    public Map<String, UserAppliance> getDefaultAppliances() {
        return mDefaultAppliances;
    }

    private void removeDefaultAppliancesNotAvailable() {
        Iterator<Map.Entry<String, UserAppliance>> iterEntry = mDefaultAppliances.entrySet().iterator();
        while (iterEntry.hasNext()) {
            Appliance appliance = iterEntry.next().getValue().getAppliance();
            // An entry whose fetch failed survives if its old appliance already had a group.
            if (appliance == null || appliance.getApplianceGroup() == null)
                iterEntry.remove();
        }
    }

    interface RefreshAllApplianceInUserAppliancesListCallback {

        void onRefreshFinished();

        void onError(Throwable throwable);
    }
}
