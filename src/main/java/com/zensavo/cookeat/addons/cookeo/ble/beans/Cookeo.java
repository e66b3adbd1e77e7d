package com.zensavo.cookeat.addons.cookeo.ble.beans;

import com.zensavo.cookeat.addons.cookeo.ble.parsers.CookeoPackState;
import com.zensavo.cookeat.addons.cookeo.ble.parsers.CookeoRecipeState;
import com.zensavo.cookeat.addons.cookeo.ble.parsers.CookeoState;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.services.GSBleProtocol;
import com.zensavo.modrecipes.api.beans.ConnectionType;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonAppliance;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import timber.log.Timber;

/**
 * The Cookeo multicooker reached over BLE. The frame parsers hand it what each frame holds
 * (CookeoState, CookeoRecipeState, CookeoPackState); it keeps the values and tells its listeners
 * through property change events named as the connection holder and the transfer helper read them.
 */
public class Cookeo extends GSBleAppliance implements AddonAppliance {

    public static final UUID APPLIANCE_SERVICE_UUID = UUID.fromString("5c6d3a40-2f6b-11e4-9a41-0002a5d5c51b");
    public static final UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("64e8b820-2f6b-11e4-b1a7-0002a5d5c51b");
    private static final UUID READ_CHARACTERISTIC_UUID = UUID.fromString("6b3c1fc0-2f6b-11e4-8c20-0002a5d5c51b");
    private static final UUID ACCESS_CHARACTERISTIC_UUID = UUID.fromString("672b49c0-d053-11e3-ad6e-0002a5d5c51b");
    private static final String BLE_ACCESS_CODE = "4753436F6F6B656F426C65536D617274";

    // Property names of the change events
    public static final String STATE = "STATE";
    public static final String ERROR_CODE = "ERROR_CODE";
    public static final String IS_RECIPE_STARTED = "isRecipeStarted";
    public static final String IS_MANUAL_MODE = "isManualMode";
    public static final String IS_TRANSFERRING = "isTransferring";
    public static final String CURRENT_APPLICATION_STEP = "currentApplicationStep";
    public static final String COOKING_ELAPSED_TIME = "cookingElapsedTime";
    public static final String CURRENT_RECIPE_VERSION = "currentRecipeVersion";
    public static final String CONTENT_EVENT = "contentEvent";
    public static final String BLE_PROGRESS = "bleProgress";
    public static final String SYNC_STATE = "bleSyncState";
    /**
     * RECIPE_ADDED and PACK_ADDED carry the transferred object's id as their new value, with null
     * as old value.
     */
    public static final String RECIPE_ADDED = "COOKEO_RECIPE_ADDED";
    public static final String PACK_ADDED = "COOKEO_PACK_ADDED";
    public static final String RECIPE_NOT_FOUND = "onRecipeNotFound";
    public static final String BINARY_NULL_OR_EMPTY = "onBinaryNullOrEmpty";
    public static final String START_FOOD_COOKING_FAIL = "startFoodCookingFail";

    /**
     * Steps of the first exchange with a Cookeo whose configuration (language, market, unit) is
     * asked: a configuration frame is only read while ASK_CONFIGURATION, and the state frame that
     * follows SET_CONFIGURATION is skipped.
     */
    public enum CookeoInitializeProcessState {
        NONE,
        ASK_CONFIGURATION,
        SET_CONFIGURATION,
        ASK_SYNC
    }

    /**
     * Listeners are called in the order they were added; one added twice is called twice and
     * removed once per remove.
     */
    private final List<PropertyChangeListener> mChangeListeners = new ArrayList<>();
    /**
     * Set only by the second constructor; the AddonAppliance methods at the end need it.
     */
    private AddonAppliance mAddonAppliance;

    private CookeoInitializeProcessState mInitializeProcessState = CookeoInitializeProcessState.NONE;
    /**
     * -1 until a state frame carries a state.
     */
    private int mState = -1;
    private int mMode = -1;
    private int mProgress;
    private int mCookingTotalTime;
    private int mCookingElapsedTime;
    private boolean mIsRecipeStarted;
    private boolean mIsManualMode;
    private boolean mIsTransferring;
    private boolean mIsTransferringPack;
    /** Every frame of the running binary transfer has been written (the service reported 100 %). */
    private boolean mIsTransferWritten;
    /**
     * Set before a transfer, sent with the stored event, then emptied.
     */
    private String mTransferringObjectIdDb = "";
    private String mErrorCode;

    private String mCookeoCurrentRecipeId;
    /**
     * Null until a state frame carries a recipe version.
     */
    private Integer mCookeoCurrentRecipeVersion;
    private String mCookeoCurrentRecipePackId;
    private Integer mCookeoCurrentRecipePackVersion;
    private Integer mCookeoCurrentRecipeStepIndex;
    private String mCookeoCurrentRecipeYield;
    /** Step index of the appliance, 1-based, as its last state frame gave it. */
    private int mCurrentApplianceStep;
    /** Step index the app shows, 1-based; it may lag behind the appliance's. */
    private int mCurrentApplicationStep;

    private RecipesRecipe mRecipe;

    public Cookeo() {
        setBleProtocol(new GSBleProtocol(APPLIANCE_SERVICE_UUID,
                READ_CHARACTERISTIC_UUID,
                WRITE_CHARACTERISTIC_UUID,
                ACCESS_CHARACTERISTIC_UUID,
                BLE_ACCESS_CODE));
    }

    public Cookeo(AddonAppliance addonAppliance) {
        this();
        mAddonAppliance = addonAppliance;
    }

    //region Listeners

    public void addChangeListener(PropertyChangeListener listener) {
        mChangeListeners.add(listener);
    }

    public void removeChangeListener(PropertyChangeListener listener) {
        mChangeListeners.remove(listener);
    }

    /**
     * Fires even when old and new values are equal, so STATE can answer for an unchanged state.
     */
    private void notifyListeners(String property, Object oldValue, Object newValue) {
        // A copy is walked, so a listener may remove itself (one-shot listeners do) or add another
        // while it is called.
        for (PropertyChangeListener listener : new ArrayList<>(mChangeListeners)) {
            listener.propertyChange(new PropertyChangeEvent(this, property, oldValue, newValue));
        }
    }
    //endregion

    //region Frames

    /**
     * Applies a parsed state frame. Null fields were not in the frame and leave the values as they
     * are. All values are stored before any event is sent, so a listener reading the getters sees
     * the whole frame.
     */
    public void setCookeoState(CookeoState cookeoState) {
        // Old values are taken before any field is written, so each event carries this frame's
        // change.
        int oldState = mState;
        boolean oldIsRecipeStarted = mIsRecipeStarted;
        boolean oldIsManualMode = mIsManualMode;
        int oldApplicationStep = mCurrentApplicationStep;
        int oldElapsedTime = mCookingElapsedTime;

        if (cookeoState.state != null) {
            mState = cookeoState.state;
        }
        if (cookeoState.progress != null) {
            mProgress = cookeoState.progress;
        }
        if (cookeoState.cookingTotalTime != null) {
            mCookingTotalTime = cookeoState.cookingTotalTime;
        }
        if (cookeoState.cookingElapsedTime != null) {
            mCookingElapsedTime = cookeoState.cookingElapsedTime;
        }
        if (cookeoState.isRecipeStarted != null) {
            mIsRecipeStarted = cookeoState.isRecipeStarted;
        }
        if (cookeoState.isManualMode != null) {
            mIsManualMode = cookeoState.isManualMode;
        }
        if (cookeoState.cookeoCurrentRecipeId != null) {
            mCookeoCurrentRecipeId = cookeoState.cookeoCurrentRecipeId;
        }
        if (cookeoState.cookeoCurrentRecipeVersion != null) {
            mCookeoCurrentRecipeVersion = cookeoState.cookeoCurrentRecipeVersion;
            // Pack id and version arrive only with a recipe version and are copied even when null:
            // a recipe run outside a pack clears the previous pack.
            mCookeoCurrentRecipePackId = cookeoState.cookeoCurrentRecipePackId;
            mCookeoCurrentRecipePackVersion = cookeoState.cookeoCurrentRecipePackVersion;
        }
        if (cookeoState.cookeoCurrentRecipeStepIndex != null) {
            mCookeoCurrentRecipeStepIndex = cookeoState.cookeoCurrentRecipeStepIndex;
        }
        if (cookeoState.cookeoCurrentRecipeYield != null) {
            mCookeoCurrentRecipeYield = cookeoState.cookeoCurrentRecipeYield;
        }
        if (cookeoState.currentApplianceStepIndex != null) {
            mCurrentApplianceStep = cookeoState.currentApplianceStepIndex;
        }
        if (cookeoState.currentApplicationStepIndex != null) {
            mCurrentApplicationStep = cookeoState.currentApplicationStepIndex;
        }
        if (cookeoState.errorCode != null) {
            mErrorCode = cookeoState.errorCode;
        }

        Timber.d("# Cookeo # setCookeoState : %s", cookeoState.debugResult);

        // The transfer flag is applied first among the events; this call also clears
        // mIsTransferWritten.
        if (cookeoState.isTransferring != null) {
            setIsTransferring(cookeoState.isTransferring);
        }
        if (oldIsManualMode != mIsManualMode) {
            notifyListeners(IS_MANUAL_MODE, oldIsManualMode, mIsManualMode);
        }
        if (oldIsRecipeStarted != mIsRecipeStarted) {
            notifyListeners(IS_RECIPE_STARTED, oldIsRecipeStarted, mIsRecipeStarted);
            // The reset comes after the IS_RECIPE_STARTED event, so its listeners still see the
            // old step indexes; a CURRENT_APPLICATION_STEP event from the same frame then reports
            // 0.
            if (!mIsRecipeStarted) {
                // The next recipe counts its steps from the start again.
                mCurrentApplianceStep = 0;
                mCurrentApplicationStep = 0;
            }
        }
        // Sent whenever the frame carries the index, even when it has not changed.
        if (cookeoState.currentApplicationStepIndex != null) {
            notifyListeners(CURRENT_APPLICATION_STEP, oldApplicationStep, mCurrentApplicationStep);
        }
        // STATE is sent for every frame that carries a state, changed or not: it is the answer
        // that askState waits for.
        if (cookeoState.state != null) {
            notifyListeners(STATE, oldState, mState);
        }
        if (cookeoState.cookingElapsedTime != null) {
            notifyListeners(COOKING_ELAPSED_TIME, oldElapsedTime, mCookingElapsedTime);
        }
        // The previous version is not kept, so old value is null and every frame carrying a
        // version is an event.
        if (cookeoState.cookeoCurrentRecipeVersion != null) {
            notifyListeners(CURRENT_RECIPE_VERSION, null, mCookeoCurrentRecipeVersion);
        }
        if (cookeoState.errorCode != null) {
            notifyListeners(ERROR_CODE, null, mErrorCode);
        }
        // Only a true flag sends an event; false or absent send nothing.
        if (Boolean.TRUE.equals(cookeoState.onRecipeNotFound)) {
            notifyListeners(RECIPE_NOT_FOUND, false, true);
        }
        if (Boolean.TRUE.equals(cookeoState.onBinaryNullOrEmpty)) {
            notifyListeners(BINARY_NULL_OR_EMPTY, false, true);
        }
    }

    /** Applies the answer to a recipe transfer or recipe list request. */
    public void setCookeoRecipeState(CookeoRecipeState recipeState) {
        Timber.d("# Cookeo # setCookeoRecipeState : %s", recipeState);
        applyContentState(recipeState.isTransferring, recipeState.bleSyncState, recipeState.contentEvent);
    }

    /** Applies the answer to a pack transfer or pack list request. */
    public void setCookeoPackState(CookeoPackState packState) {
        applyContentState(packState.isTransferring, packState.bleSyncState, packState.contentEvent);
    }

    /**
     * Sync state and content event are sent whenever present, with no old value to compare.
     */
    private void applyContentState(Boolean isTransferring, Integer bleSyncState, Integer contentEvent) {
        if (isTransferring != null) {
            setIsTransferring(isTransferring);
        }
        if (bleSyncState != null) {
            notifyListeners(SYNC_STATE, null, bleSyncState);
        }
        if (contentEvent != null) {
            notifyListeners(CONTENT_EVENT, null, contentEvent);
        }
    }

    /**
     * The Cookeo acknowledges a frame. Once every frame of a binary transfer has been written
     * (progress 100), its acknowledgement means the recipe or pack is stored.
     */
    public void onAckReceived() {
        // Both flags are needed: an ack while frames are still being written, or with no transfer
        // running, is not a store confirmation.
        if (mIsTransferring && mIsTransferWritten) {
            // mIsTransferringPack is not reset here; it holds until setTransferringPack is called
            // again.
            notifyListeners(mIsTransferringPack ? PACK_ADDED : RECIPE_ADDED, null, mTransferringObjectIdDb);
            // The id is emptied before setIsTransferring(false) fires IS_TRANSFERRING, and that
            // call clears mIsTransferWritten, so a second ack sends nothing.
            mTransferringObjectIdDb = "";
            setIsTransferring(false);
        }
    }

    public void notifyStartFoodCookingFail() {
        notifyListeners(START_FOOD_COOKING_FAIL, false, true);
    }
    //endregion

    //region Transfer

    public boolean isTransferring() {
        return mIsTransferring;
    }

    public void setIsTransferring(boolean isTransferring) {
        boolean oldIsTransferring = mIsTransferring;
        mIsTransferring = isTransferring;
        // Cleared on every call, changed or not: each start or end of a transfer needs a new 100
        // before an ack counts.
        mIsTransferWritten = false;
        if (oldIsTransferring != isTransferring) {
            notifyListeners(IS_TRANSFERRING, oldIsTransferring, isTransferring);
        }
    }

    public void setTransferringPack(boolean isTransferringPack) {
        mIsTransferringPack = isTransferringPack;
    }

    public void setTransferringObjectIdDb(String transferringObjectIdDb) {
        mTransferringObjectIdDb = transferringObjectIdDb;
    }

    /** The BLE service reports the progress of a binary transfer here; listeners follow it. */
    @Override
    public void setBleProgress(int bleProgress) {
        // Read before super stores the new value.
        int oldProgress = getBleProgress();
        super.setBleProgress(bleProgress);
        // Only exactly 100 while a transfer runs marks it written; a 100 reported before
        // setIsTransferring(true) is not kept.
        if (mIsTransferring && bleProgress == 100) {
            mIsTransferWritten = true;
        }
        // A repeated value sends no event, though a repeated 100 still marks the transfer written.
        if (oldProgress != bleProgress) {
            notifyListeners(BLE_PROGRESS, oldProgress, bleProgress);
        }
    }
    //endregion

    //region Values

    public CookeoInitializeProcessState getInitializeProcessState() {
        return mInitializeProcessState;
    }

    public void setInitializeProcessState(CookeoInitializeProcessState initializeProcessState) {
        mInitializeProcessState = initializeProcessState;
    }

    public int getState() {
        return mState;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    /** Preheating or depressuring progress in percent. */
    public int getProgress() {
        return mProgress;
    }

    public int getCookingTotalTime() {
        return mCookingTotalTime;
    }

    public boolean isRecipeStarted() {
        return mIsRecipeStarted;
    }

    public boolean isManualMode() {
        return mIsManualMode;
    }

    public String getCookeoCurrentRecipeId() {
        return mCookeoCurrentRecipeId;
    }

    public Integer getCookeoCurrentRecipeVersion() {
        return mCookeoCurrentRecipeVersion;
    }

    public String getCookeoCurrentRecipePackId() {
        return mCookeoCurrentRecipePackId;
    }

    public Integer getCookeoCurrentRecipePackVersion() {
        return mCookeoCurrentRecipePackVersion;
    }

    public Integer getCookeoCurrentRecipeStepIndex() {
        return mCookeoCurrentRecipeStepIndex;
    }

    public String getCookeoCurrentRecipeYield() {
        return mCookeoCurrentRecipeYield;
    }

    public int getCurrentApplicationStep() {
        return mCurrentApplicationStep;
    }

    /** The app moved to the next step itself; the appliance's next state frame confirms it. */
    public void incrementApplicationStep() {
        // No event is sent here; listeners hear the step only from a state frame carrying it.
        mCurrentApplicationStep++;
    }

    public RecipesRecipe getRecipe() {
        return mRecipe;
    }

    public void setRecipe(RecipesRecipe recipe) {
        mRecipe = recipe;
    }
    //endregion

    //region AddonAppliance

    @Override
    public String getApplianceGroupId() {
        // Each of these forwards to mAddonAppliance, so it needs the second constructor.
        return mAddonAppliance.getApplianceGroupId();
    }

    @Override
    public String getApplianceId() {
        return mAddonAppliance.getApplianceId();
    }

    @Override
    public String getApplianceDomain() {
        return mAddonAppliance.getApplianceDomain();
    }

    @Override
    public ConnectionType getConnectionType() {
        return mAddonAppliance.getConnectionType();
    }
    //endregion
}
