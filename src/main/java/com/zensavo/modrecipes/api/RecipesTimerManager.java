/*
 * Remembers the last timer UUID for each recipe id in a private SharedPreferences file, saving it
 * in the background with apply and parsing it back into a UUID on read.
 */
package com.zensavo.modrecipes.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class RecipesTimerManager {

    private static final String SHARED_PREFERENCES_FILE_NAME = "RecipesTimerPrefs";

    private Context mContext;

    public RecipesTimerManager(Context context) {
        mContext = context;
    }

    public void saveTimerId(String recipeId, UUID timerId) {
        // A null timerId writes nothing, so the previous id is kept.
        if (timerId != null) {
            SharedPreferences prefs = mContext.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(recipeId, timerId.toString());
            editor.apply();
        }
    }

    public UUID getLastSavedTimerId(String recipeId) {
        SharedPreferences prefs = mContext.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE);
        String timerId = prefs.getString(recipeId, null);
        // Returns null when nothing was saved; a stored string that is not a valid UUID makes
        // fromString throw.
        if (timerId != null) {
            return UUID.fromString(timerId);
        }
        return null;
    }
}
