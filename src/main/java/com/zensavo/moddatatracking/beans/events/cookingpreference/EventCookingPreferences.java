package com.zensavo.moddatatracking.beans.events.cookingpreference;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Tracking event for cooking preferences. No parameter is required and none of the setters checks
 * its argument, so any of them may be left unset or passed null.
 */
public class EventCookingPreferences extends AbsEvent {
    @Override
    public EventType getType() {
        return EventType.COOKING_PREFERENCES;
    }

    /**
     * Set the identifier of the program that was configured to start the cooking
     *
     * @param programId Program identifier
     */
    public void setProgramId(String programId) {
        addParam(EventParamKey.COOKING_PREFERENCES_PROGRAM_ID, programId);
    }

    /**
     * Set the label of the Program that was configured to start the cooking
     *
     * @param programLabel Program label
     */
    public void setProgramLabel(String programLabel) {
        addParam(EventParamKey.COOKING_PREFERENCES_PROGRAM_LABEL, programLabel);
    }

    /**
     * Set the saving or updating of the preferences.
     *
     * @param preferences The custom name that was saved for the preferences
     *                    or the reason of the update of a previous preferences.
     */
    public void setPreferences(String preferences) {
        // The same key carries either the custom name given to saved preferences or the reason for
        // an update, so readers cannot tell the two apart from the key alone.
        addParam(EventParamKey.COOKING_PREFERENCES_PREFERENCES, preferences);
    }
}
