/*
 * Collects companion actions and recipe alarm operations in two lists that the constructor creates
 * empty, so neither getter returns null. The add methods append in call order and keep duplicates.
 */
package com.zensavo.cookeat.addons.companion.beans;

import com.zensavo.modrecipes.api.beans.get.RecipesOperation;

import java.util.ArrayList;
import java.util.List;

public class CompanionOperationComponent {

    private List<CompanionAction> mActions;
    private List<RecipesOperation> mAlarmOperations;

    public CompanionOperationComponent() {
        mActions = new ArrayList<>();
        mAlarmOperations = new ArrayList<>();
    }

    /**
     * Returns the field itself, so items a caller adds to this list also appear in the component.
     */
    public List<CompanionAction> getActions() {
        return mActions;
    }

    public List<RecipesOperation> getAlarmOperations() {
        return mAlarmOperations;
    }

    public void addAlarmOperation(RecipesOperation operation) {
        mAlarmOperations.add(operation);
    }

    public void addCompanionAction(CompanionAction action) {
        mActions.add(action);
    }
}
