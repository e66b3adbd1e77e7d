package com.zensavo.cookeat.weighing;

import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;

import java.util.List;

public class WeighingHelper {
    private WeighingHelper() {
        //Nothing to do
    }

    /**
     * Get the range in percentage used by the {@link com.zensavo.cookeat.widget.wheel.weighing.WeighingView}
     *
     * @param rawRangePercentage the range we want to format
     * @return the clamp range between 0 and 100
     */
    public static float getRange(float rawRangePercentage) {
        // Clamps the value to the range 0..100 inclusive, so 120 becomes 100.
        return Math.max(Math.min(rawRangePercentage, 100), 0);
    }

    /**
     * Check if a kitchen scale is available on the user's account
     *
     * @return true if a kitchen scale is recorded
     */
    public static boolean hasKitchenScale() {
        // Either a kitchenware nature or a kitchen scale appliance counts as having a scale.
        return hasKitchenScaleKitchenware() || hasKitchenScaleAppliance();
    }

    /**
     * Check if a kitchen scale kitchenware is available on the user's account
     *
     * @return true if a kitchen scale kitchenware is recorded
     */
    public static boolean hasKitchenScaleKitchenware() {
        return ApplianceApi.getInstance().hasAtLeastOneKitchenScaleNature();
    }

    /**
     * Check if a kitchen scale appliance is available on the user's account
     *
     * @return true if a kitchen scale appliance is recorded
     */
    private static boolean hasKitchenScaleAppliance() {
        List<UserAppliance> userAppliances = ApplianceApi.getInstance().getUserAppliances();
        for (UserAppliance userAppliance : userAppliances) {
            if ("APPLIANCE_146".equals(userAppliance.getAppliance().getId())) {
                return true;
            }
        }
        return false;
    }
}
