/*
 * Describes a share analytics event: callers set the ID of the shared recipe and the sharing
 * method, and each setter rejects null before storing the string under its own key.
 */
package com.zensavo.moddatatracking.beans.events.share;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

public class EventShare extends AbsEvent {

    /**
     * Sharing methods
     */
    public static final String SHARE_METHOD_EMAIL = "email";
    public static final String SHARE_METHOD_FACEBOOK = "facebook";
    public static final String SHARE_METHOD_TWITTER = "twitter";
    public static final String SHARE_METHOD_PINTEREST = "pinterest";
    public static final String SHARE_METHOD_GOOGLE_PLUS = "google+";
    public static final String SHARE_METHOD_GENERIC = "generic";

    @Override
    public EventType getType() {
        return EventType.SHARE;
    }

    /**
     * Sets the ID of the shared recipe.
     */
    public void setRecipeId(final String iRecipeId) {
        // An empty ID passes this check; only null is refused.
        if (iRecipeId == null) {
            throw new IllegalArgumentException("The recipe ID can not be null");
        }

        addParam(EventParamKey.SHARE_RECIPE_ID, iRecipeId);
    }

    /**
     * Sets the sharing method used when the user wants to share the recipe.
     */
    public void setSharingMethod(final String iSharingMethod) {
        // Only null is rejected; any other string, including one that matches none of the
        // SHARE_METHOD constants above, is stored as given.
        if (iSharingMethod == null) {
            throw new IllegalArgumentException("The sharing method can not be null");
        }

        addParam(EventParamKey.SHARE_METHOD, iSharingMethod);
    }
}
