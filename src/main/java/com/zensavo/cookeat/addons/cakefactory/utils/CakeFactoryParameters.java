/*
 * Builds a read-only set of cooking values for one recipe step: duration, temperature, program
 * name and key, and the first media URL. They are taken from the first operation that RecipesUtils
 * returns for the given appliance group. Callers go through the static factory only. The setters
 * are private, so each getter returns what the factory filled in, or null for anything it skipped.
 */
package com.zensavo.cookeat.addons.cakefactory.utils;

import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.utils.RecipesUtils;

import io.realm.RealmList;

import java.util.List;

public class CakeFactoryParameters {

    /**
     * All five fields stay null unless the factory sets them, so when no operation is found every
     * getter returns null.
     */
    private String mDuration;
    private String mProgramName;
    private String mProgramId;
    private String mProgramResUrl;
    private String mTemperature;


    /**
     * Only the first operation in the returned list is read; any later operations for the same
     * appliance group are ignored.
     */
    public static CakeFactoryParameters createCakeFactoryParameters(RecipesStep step, String applianceGroup) {
        CakeFactoryParameters cakeFactoryParameters = new CakeFactoryParameters();
        RecipesOperation operation;
        RealmList<RecipesParameter> operationParameters;

        List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(step, applianceGroup);

        // An empty list makes get(0) throw and a null list throws on the call itself; both end in
        // the catch, so no separate size or null check is done.
        try {
            operation = operations.get(0);
            operationParameters = operation.getParameters();
        } catch (Exception e) {
            // no operation for this appliance group: return empty parameters
            return cakeFactoryParameters;
        }

        // Values are looked up by key in the operation's parameter list, DURATION here and
        // TEMPERATURE two lines below.
        cakeFactoryParameters.setDuration(RecipesUtils.findParameterValue(operationParameters, "DURATION"));
        cakeFactoryParameters.setProgramName(operation.getProgram().getName());
        cakeFactoryParameters.setProgramId(operation.getProgram().getKey());
        cakeFactoryParameters.setTemperature(RecipesUtils.findParameterValue(operationParameters, "TEMPERATURE"));
        // The URL is set only when the program has at least one resource media and the first one
        // carries a media object; otherwise mProgramResUrl keeps its null default.
        if (operation.getProgram().getResourceMedias() != null
                && !operation.getProgram().getResourceMedias().isEmpty()) {
            if (((RecipesResourceMedia) operation.getProgram().getResourceMedias().first()).getMedia() != null) {
                cakeFactoryParameters.setProgramResUrl(((RecipesResourceMedia) operation.getProgram().getResourceMedias().first()).getMedia().getOriginal());
            }
        }

        return cakeFactoryParameters;
    }

    public String getDuration() {
        return mDuration;
    }

    private void setDuration(String mDuration) {
        this.mDuration = mDuration;
    }

    public String getProgramName() {
        return mProgramName;
    }

    private void setProgramName(String mProgramName) {
        this.mProgramName = mProgramName;
    }

    public String getProgramId() {
        return mProgramId;
    }

    private void setProgramId(String mProgramId) {
        this.mProgramId = mProgramId;
    }

    public String getProgramResUrl() {
        return mProgramResUrl;
    }

    private void setProgramResUrl(String mProgramResUrl) {
        this.mProgramResUrl = mProgramResUrl;
    }

    public String getTemperature() {
        return mTemperature;
    }

    private void setTemperature(String mTemperature) {
        this.mTemperature = mTemperature;
    }
}
