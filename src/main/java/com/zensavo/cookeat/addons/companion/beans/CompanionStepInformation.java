/*
 * Groups what the companion needs for one recipe step: the step itself, its companion actions, its
 * recipe operations and a map of alarms keyed by string. Only the alarm map is created in the
 * constructor. The step, the action list and the operation list stay null until their setters run,
 * so readers must expect null there.
 */
package com.zensavo.cookeat.addons.companion.beans;

import com.zensavo.modrecipes.api.beans.get.RecipesOperation;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Step informations for Companion
 */
public class CompanionStepInformation {

    private RecipesStep mStep;
    private List<CompanionAction> mStepActions;
    private List<RecipesOperation> mStepOperation;
    /**
     * Starts as an empty HashMap, and setStepAlarms replaces the whole map instead of merging
     * entries into it.
     */
    private Map<String, CompanionAlarm> mStepAlarms;

    public CompanionStepInformation() {
        mStepAlarms = new HashMap<>();
    }

    public RecipesStep getStep() {
        return mStep;
    }

    public void setStep(RecipesStep step) {
        mStep = step;
    }

    public List<CompanionAction> getStepActions() {
        return mStepActions;
    }

    public void setStepActions(List<CompanionAction> stepActions) {
        mStepActions = stepActions;
    }

    public List<RecipesOperation> getStepOperation() {
        return mStepOperation;
    }

    public void setStepOperation(List<RecipesOperation> stepOperation) {
        mStepOperation = stepOperation;
    }

    public Map<String, CompanionAlarm> getStepAlarms() {
        return mStepAlarms;
    }

    public void setStepAlarms(Map<String, CompanionAlarm> stepAlarms) {
        mStepAlarms = stepAlarms;
    }
}
