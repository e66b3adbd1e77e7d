/*
 * Builds a read-only bundle of display values for one OptiGrill step, either from a built-in
 * OptiGrill.Program enum value or from the first appliance operation of a recipe step. Callers go
 * through the static createOptiGrillParameters factories and read the result through getters; most
 * setters are private, so those fields are fixed once built. Fields a source cannot supply stay
 * null, 0 or false, so readers must handle unset values.
 */
package com.zensavo.cookeat.addons.optigrill.utils;

import android.content.Context;

import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.beans.get.RecipesProgram;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.utils.RecipesUtils;

import io.realm.RealmList;

import java.util.List;

import timber.log.Timber;

public class OptiGrillParameters {

    //Duration of the step
    private String duration;
    //Name of the program
    private String programName;
    //Program ID for this step
    private String programId;
    //URL to the program icon (1st resource media if it exists)
    private String programResUrl;
    //Local resource Id to the program (taken from OptiGrill.Program enum)
    private int programResId;
    //Temperature for this step (taken from the parameter TEMPERATURE for the associated operation)
    private String temperature;
    //Boolean true if it is a manual mode
    private boolean isManualCooking;

    /**
     * Same as the three-argument form with duration 0, which leaves duration null.
     */
    public static OptiGrillParameters createOptiGrillParameters(Context context, OptiGrill.Program program) {
        return createOptiGrillParameters(context, program, 0);
    }

    public static OptiGrillParameters createOptiGrillParameters(Context context, OptiGrill.Program program, int duration) {
        OptiGrillParameters parameters = new OptiGrillParameters();

        // -1 marks a program without a name string; the name is then left null rather than looked
        // up.
        int programNameResId = program.getProgramNameResId();
        if (programNameResId != -1) {
            parameters.setProgramName(context.getResources().getString(program.getProgramNameResId()));
        }
        parameters.setProgramId(program.getProgramId());
        int programResId = program.getProgramResId();
        // For -1, programResId keeps its default 0.
        if (programResId != -1) {
            parameters.setProgramResId(program.getProgramResId());
        }
        parameters.setManualCooking(true); // Automaticaly since a Program enum
        // Only positive durations are stored, as decimal text: 90 becomes "90", while 0 or a
        // negative value leaves duration null.
        if (duration > 0) {
            parameters.setDuration(String.valueOf(duration));
        }

        return parameters;
    }

    public static OptiGrillParameters createOptiGrillParameters(RecipesStep step, String addonId) {
        OptiGrillParameters parameters = new OptiGrillParameters();
        // Only the first operation for this appliance group is read; when there is none, the
        // returned object has every field unset.
        List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(step, addonId);
        if (operations.isEmpty()) {
            Timber.e("OptiGrillParameters # unable to get operations");
            return parameters;
        }
        RecipesOperation operation = operations.get(0);
        RealmList<RecipesParameter> parametersList = operation.getParameters();
        RecipesProgram program = operation.getProgram();
        // Duration and temperature come from the DURATION and TEMPERATURE parameters of that
        // operation; with no parameter list both stay null.
        if (parametersList != null) {
            String duration = RecipesUtils.findParameterValue(parametersList, "DURATION");
            parameters.setDuration(duration);
            String temp = RecipesUtils.findParameterValue(parametersList, "TEMPERATURE");
            parameters.setTemperature(temp);
        }
        parameters.setProgramName(program.getName());
        parameters.setProgramId(program.getKey());
        List<RecipesResourceMedia> resources = program.getResourceMedias();
        // The icon URL is the original of the first resource media, set only when that media
        // exists. Nothing in this path sets programResId or isManualCooking, so they stay 0 and
        // false.
        if (resources != null && !resources.isEmpty() && resources.get(0).getMedia() != null) {
            parameters.setProgramResUrl(resources.get(0).getMedia().getOriginal());
        }

        return parameters;
    }

    public String getDuration() {
        return duration;
    }

    private void setDuration(String duration) {
        this.duration = duration;
    }

    public String getProgramName() {
        return programName;
    }

    private void setProgramName(String programName) {
        this.programName = programName;
    }

    public String getProgramId() {
        return programId;
    }

    private void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getProgramResUrl() {
        return programResUrl;
    }

    private void setProgramResUrl(String programResUrl) {
        this.programResUrl = programResUrl;
    }

    public String getTemperature() {
        return temperature;
    }

    private void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public int getProgramResId() {
        return programResId;
    }

    public void setProgramResId(int programResId) {
        this.programResId = programResId;
    }

    public boolean isManualCooking() {
        return isManualCooking;
    }

    public void setManualCooking(boolean manualCooking) {
        isManualCooking = manualCooking;
    }
}
