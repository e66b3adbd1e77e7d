/*
 * Analytics share event that records a recipe id and a sharing method. The SHARE_METHOD_*
 * constants are the intended method values, but setSharingMethod accepts any string.
 */
package com.zensavo.modrecipes.ui.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

public class RecipeShareEvent extends GSEvent {

    public static final String TYPE = "SHARE";

    /**
     * The recipe id is stored under the generic "ELEMENT_ID" key, the same key RecipeBakingEvent
     * and RecipeStepByStepEvent use for their element id.
     */
    private static final String RECIPE_ID = "ELEMENT_ID";
    private static final String SHARING_METHOD = "SHARING_METHOD";

    public static final String SHARE_METHOD_GENERIC = "generic";
    public static final String SHARE_METHOD_EMAIL = "email";
    public static final String SHARE_METHOD_FACEBOOK = "facebook";
    public static final String SHARE_METHOD_TWITTER = "twitter";
    public static final String SHARE_METHOD_PINTEREST = "pinterest";
    public static final String SHARE_METHOD_GOOGLE_PLUS = "google+";

    public RecipeShareEvent() {
        super(TYPE);
    }

    public String getRecipeId() {
        return mMap.get(RECIPE_ID);
    }

    public void setRecipeId(String recipeId) {
        mMap.put(RECIPE_ID, recipeId);
    }

    public String getSharingMethod() {
        return mMap.get(SHARING_METHOD);
    }

    public void setSharingMethod(String sharingMethod) {
        mMap.put(SHARING_METHOD, sharingMethod);
    }
}
