/*
 * Holds one decoded state frame: CookeoStateFrameParser creates a fresh instance per frame, fills
 * only the fields that frame carries and passes it to Cookeo.setCookeoState. Every field is boxed,
 * so any field the frame did not set stays null.
 */
package com.zensavo.cookeat.addons.cookeo.ble.parsers;

/**
 * Cookeo State for main frame
 */

public class CookeoState {

    public Integer state;
    public Integer progress;
    public Integer unit;
    public String market;
    public String lang;
    public Integer cookingTotalTime;
    public Integer cookingElapsedTime;
    public Boolean isRecipeStarted;
    public Boolean isTransferring;
    public Boolean isManualMode;
    public String cookeoCurrentRecipeId;
    public Integer cookeoCurrentRecipeVersion;
    public String cookeoCurrentRecipePackId;
    public Integer cookeoCurrentRecipePackVersion;
    /**
     * Holds the step reported by the appliance, while currentApplicationStepIndex is derived from
     * it and may stay null.
     */
    public Integer currentApplianceStepIndex;
    public Integer currentApplicationStepIndex;
    public Integer cookeoCurrentRecipeStepIndex;
    public String cookeoCurrentRecipeYield;
    public String debugResult;
    public String errorCode;
    public Boolean onRecipeNotFound;
    public Boolean onBinaryNullOrEmpty;
}
