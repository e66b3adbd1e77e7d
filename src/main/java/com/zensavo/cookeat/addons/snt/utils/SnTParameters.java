/*
 * Builds a bundle of duration, program name and program id from the first operation that
 * RecipesUtils returns for a recipe step and domain. The setters are private, so these values are
 * filled by createSnTParameters. When there is no operation to read, the fields stay null.
 */
package com.zensavo.cookeat.addons.snt.utils;

import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesParameter;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.utils.RecipesUtils;

import io.realm.RealmList;

import java.util.List;

public class SnTParameters {
    String duration;
    String programName;
    String programId;

    public static SnTParameters createSnTParameters(RecipesStep step, String domain) {
        SnTParameters params = new SnTParameters();
        List<RecipesOperation> operations = RecipesUtils.getOperationsForApplianceGroup(step, domain);
        RecipesOperation operation;
        RealmList<RecipesParameter> parameters;
        // An empty or null operations list makes get(0) throw, and the catch then returns an
        // object whose three fields are still null.
        try {
            operation = operations.get(0);
            parameters = operation.getParameters();
        } catch (Exception e) {
            // No usable operation, we return default values
            return params;
        }
        params.setDuration(RecipesUtils.findParameterValue(parameters, "DURATION"));
        // These calls sit outside the try, so an exception thrown here reaches the caller instead
        // of falling back to defaults.
        params.setProgramName(operation.getProgram().getName());
        params.setProgramId(operation.getProgram().getKey());
        return params;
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
}
