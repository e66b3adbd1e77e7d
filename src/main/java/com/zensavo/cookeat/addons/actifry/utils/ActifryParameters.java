/*
 * Reads the duration, temperature and program of a recipe step from the first operation the step
 * has for one appliance group. The static factory is the only writer, since every setter is
 * private, so callers just read the getters. A field that was never set stays null, and that
 * includes every field when the step has several operations or when reading the operation fails.
 */
package com.zensavo.cookeat.addons.actifry.utils;

import com.zensavo.cookeat.addons.actifry.ActifryConstants;
import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.utils.RecipesUtils;

import io.realm.RealmList;

import java.util.List;

public class ActifryParameters {
    private String mDuration;

    private String mTemperature;

    private String mProgramName;

    private String mProgramId;

    /**
     * Steps with several operations for the group are not broken down, so they get an instance
     * whose four fields are all null.
     */
    public static ActifryParameters createActifryParameters(RecipesStep step, String applianceGroupId) {
        ActifryParameters parameters = new ActifryParameters();

        if (RecipesHelper.isMultiOperationStep(step, applianceGroupId)) {
            return parameters;
        }

        List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(step, applianceGroupId);

        RealmList<RecipesParameter> recipesParameters;
        // Any exception here ends the read early: an empty operation list (get(0) throws
        // IndexOutOfBoundsException), a null list or a null program. In each case the instance
        // comes back with duration and temperature unset.
        try {
            RecipesOperation operation = operations.get(0);
            recipesParameters = operation.getParameters();
            // Program name and id are kept only when the key matches a GeniusPrograms constant.
            // Otherwise they stay null while duration and temperature are still filled in below.
            if (ActifryConstants.GeniusPrograms.isValidEnum(operation.getProgram().getKey())) {
                parameters.setProgramName(operation.getProgram().getName());
                parameters.setProgramId(operation.getProgram().getKey());
            }
        } catch (Exception exception) {
            return parameters;
        }

        // Both values are looked up by parameter key in the chosen operation's parameter list.
        parameters.setDuration(RecipesUtils.findParameterValue(recipesParameters, "DURATION"));
        parameters.setTemperature(RecipesUtils.findParameterValue(recipesParameters, "TEMPERATURE"));

        return parameters;
    }

    public String getDuration() {
        return mDuration;
    }

    private void setDuration(String duration) {
        this.mDuration = duration;
    }

    public String getTemperature() {
        return mTemperature;
    }

    private void setTemperature(String temperature) {
        this.mTemperature = temperature;
    }

    public String getProgramName() {
        return mProgramName;
    }

    private void setProgramName(String programName) {
        this.mProgramName = programName;
    }

    public String getProgramId() {
        return mProgramId;
    }

    private void setProgramId(String programId) {
        this.mProgramId = programId;
    }
}
