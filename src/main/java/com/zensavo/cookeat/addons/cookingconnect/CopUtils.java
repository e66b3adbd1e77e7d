/*
 * Sums the DURATION parameter over the operations a recipe step has for one appliance group,
 * giving the countdown length the recipe holder uses for cooking steps.
 */
package com.zensavo.cookeat.addons.cookingconnect;

import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.utils.RecipesUtils;

import java.util.List;

import timber.log.Timber;

public class CopUtils {

    /**
     * Returns the total duration for the COP of this {@link RecipesStep}.
     */
    public static long getStepDuration(RecipesStep step, String applianceGroupId) {
        long duration = 0;

        // Any exception during lookup or parsing is logged and swallowed, so the total reached so
        // far is returned instead of failing.
        try {
            List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(step, applianceGroupId);
            for (RecipesOperation operation : operations) {
                // Adding a float to the long converts the running total back to long after each
                // addition, dropping fractions; e.g. values 90.7 then 0.5 give 90.
                duration += RecipesUtils.parseFloatOrZero(RecipesUtils.findParameterValue(operation.getParameters(), "DURATION"));
            }
        } catch (Exception e) {
            Timber.d("getStepDuration: Cannot compute duration");
        }

        return duration;
    }

    private CopUtils() {

    }

}
