/*
 * Creates and checks user kitchenware through the repository given to the constructor.
 * selectInPackUserKitchenware asks ApplianceApi for the in-pack kitchenware of an appliance group,
 * turns each result into a record for the given appliance and saves them all in one batch, so the
 * repository notifies its listeners. hasAtLeastOneKitchenScaleNature walks every stored record and
 * resolves it back to catalogue kitchenware to test for a kitchen scale.
 */
package com.zensavo.gsmodappliance.data.userkitchenware;

import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.kitchenware.KitchenwareDataSource;
import com.zensavo.gsmodappliance.data.model.appliance.UserKitchenware;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.util.EnumKitchenwareType;

import java.util.ArrayList;
import java.util.List;

/**
 * Special thematic class for user kitchenware
 */

public class UserKitchenwareManager {

    private UserKitchenwareRepository mUserKitchenwareRepository;

    public UserKitchenwareManager(UserKitchenwareRepository userKitchenwareRepository) {
        mUserKitchenwareRepository = userKitchenwareRepository;
    }

    /**
     * Select the in_pack kitchenware for an appliance
     * @param applianceId the applianceId
     * @param applianceGroup the appliance Group
     */
    public void selectInPackUserKitchenware(final String applianceId, final String applianceGroup) {

        ApplianceApi.getInstance().getKitchenwareFromApplianceGroup(applianceGroup, null, EnumKitchenwareType.IN_PACK,
                new KitchenwareDataSource.KitchenwareListCallback() {
                    @Override
                    public void onSuccess(List<Kitchenware> kitchenwareList) {
                        List<UserKitchenware> userKitchenwareList = new ArrayList<>();
                        for (Kitchenware kitchenware : kitchenwareList) {
                            // The type is checked again even though the request already asks for
                            // IN_PACK, so null entries and entries of any other type returned here
                            // are skipped.
                            if (kitchenware != null && kitchenware.isType(EnumKitchenwareType.IN_PACK)) {

                                userKitchenwareList.add(new UserKitchenware(kitchenware.getKey(),
                                        applianceId, applianceGroup, kitchenware.isSelectable()));
                            }
                        }

                        // With no callback, errors are dropped. An empty list is still written and
                        // fires the change notification, but not the added notification.
                        mUserKitchenwareRepository.addUserKitchenware(userKitchenwareList, null);
                    }

                    // Failures are ignored, and nothing is saved for the appliance.
                    @Override
                    public void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * Check Whether or not the user has at least one kitchen scale
     * @return [true] if at least one kitchen scale, [false] otherwise
     */
    public boolean hasAtLeastOneKitchenScaleNature() {
        for (UserKitchenware userKitchenware : mUserKitchenwareRepository.getUserKitchenware()) {
            // Records whose kitchenware no longer resolves come back null and are skipped.
            Kitchenware kitchenware = ApplianceApi.getInstance().getKitchenwareByKey(userKitchenware.getKitchenwareId(),
                    userKitchenware.getApplianceGroup());
            if (kitchenware != null && kitchenware.isKitchenScale()) {
                // Stops at the first scale found; with no stored records the loop never runs and
                // the result is false.
                return true;
            }
        }
        return false;
    }
}
