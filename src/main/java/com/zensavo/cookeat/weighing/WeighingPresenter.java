/*
 * Runs a step-by-step ingredient weighing session with a Bluetooth kitchen scale, moving mIndex
 * through the list the provider returns and updating the view as it goes. start() registers a
 * property change listener and a connection listener, and stop() removes them. Through these
 * listeners, scale weight changes update progress, scale keys validate or navigate, and scale
 * errors show an error. Validating stores the scale weight on the current ingredient, marks it
 * weighed and asks the scheduler to call nextIngredient after a delay. Moving past the last
 * ingredient calls finishDisplay, which powers off and disconnects the scale. In search weighing
 * there is no target quantity, so progress uses a fixed 1000-gram scale and the unit is read back
 * from the scale.
 */
package com.zensavo.cookeat.weighing;

import com.zensavo.cookeat.kitchenscale.KitchenScaleWeightUtils;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScale;
import com.zensavo.cookeat.kitchenscale.ble.KitchenScaleConnectionHolder;
import com.zensavo.cookeat.kitchenscale.ble.mapper.UnitCodeMapper;
import com.zensavo.cookeat.kitchenscale.data.IngredientUnit;
import com.zensavo.cookeat.kitchenscale.data.WeighingIngredient;
import androidx.core.util.Preconditions;
import com.zensavo.cookeat.weighing.manager.WeighingIngredientProvider;
import com.zensavo.cookeat.weighing.manager.WeighingManager;
import com.zensavo.cookeat.weighing.utils.WeighingFormatter;
import com.zensavo.cookeat.weighing.utils.WeighingUtils;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;
import com.zensavo.modrecipes.api.beans.search.body.helpers.SearchBodyUtils;
import com.zensavo.modrecipes.api.data.recipes.RecipesDataSource;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Weighing Presenter Implementation.
 */

public class WeighingPresenter implements WeighingContract.Presenter {

    /**
     * Delay in milliseconds, handed to the scheduler's Handler.postDelayed, between a validation
     * and the automatic move to the next ingredient.
     */
    private static final int NEXT_INGREDIENT_DELAY = 800;
    private static final float MAX_PROGRESS_PERCENT = 100f;
    /**
     * Gram value shown as full progress in search weighing, where no target exists; for example,
     * 250 g on the scale gives 25.
     */
    private static final int DEFAULT_MAX_WEIGHING_QUANTITY = 1000;

    /**
     * False while the current ingredient is already weighed: weight events are then ignored, and
     * the VALID key skips ahead instead of validating.
     */
    private boolean mShouldUpdateWeight = true;
    /**
     * Empty means no filter; getWeighingIngredientsList picks the provider overload based on
     * whether this list is empty.
     */
    private List<String> mFilteredIngredientIds = new ArrayList<>();

    private boolean mIsSearchWeighing = false;

    /**
     * Dispatches scale property changes by name, ignoring "STATE" and unknown names; for key and
     * unit changes, a notification whose old and new values are the same reference is dropped.
     */
    private final PropertyChangeListener mMainPropertyChangeListener = evt -> {
        switch (evt.getPropertyName()) {
            case "STATE":
                break;
            case "weightValue":
                    onKitchenScaleWeightValue();
                break;
            case "hmiKeyStatus":
                if (evt.getOldValue() == evt.getNewValue()) return;
                onKitchenScaleKeyPressed((KitchenScale.KsHmiKey) evt.getNewValue());
                break;
            case "weightUnit":
                if (evt.getOldValue() == evt.getNewValue()) return;
                onKitchenScaleUnitChanged();
                break;
            case "error":
                onKitchenScaleError((KitchenScale.KsError) evt.getNewValue());
                break;
        }
    };

    private KitchenScaleConnectionHolder mConnectionHolder;
    private WeighingContract.View mView;
    private WeighingContract.Scheduler mScheduler;
    private WeighingIngredientProvider mWeighingIngredientProvider;
    private WeighingContract.DataTracker mDataTracker;

    private RecipesApi mRecipesApiInstance;
    private WeighingManager mWeighingManager;
    private RecipesSearchApi mRecipesSearchApi;

    /**
     * Position of the current ingredient in getWeighingIngredientsList(); every current-ingredient
     * helper indexes the list with it, so it must stay within the list's bounds.
     */
    int mIndex;
    /**
     * Tolerance given to WeighingUtils.isInIngredientRange when deciding whether the target weight
     * is reached.
     */
    private float mRangePercent;
    private boolean mAutoScanOnStart = true;


    /**
     * Only the connection holder, view, scheduler and data tracker are null-checked; the provider
     * may be null, which initContentDisplayed treats as nothing to weigh.
     */
    public WeighingPresenter(KitchenScaleConnectionHolder connectionHolder,
                      WeighingContract.View view,
                      WeighingContract.Scheduler scheduler,
                      WeighingContract.DataTracker dataTracker,
                      WeighingIngredientProvider weighingIngredientProvider,
                      float rangePercent,
                      String ingredientFunctionalId,
                      boolean isSearchWeighing,
                      RecipesApi recipesApiInstance,
                      WeighingManager weighingManager,
                      RecipesSearchApi recipesSearchApi) {
        this.mConnectionHolder = Preconditions.checkNotNull(connectionHolder);
        this.mView = Preconditions.checkNotNull(view);
        this.mScheduler = Preconditions.checkNotNull(scheduler);
        this.mWeighingIngredientProvider = weighingIngredientProvider;
        this.mDataTracker = Preconditions.checkNotNull(dataTracker);
        this.mRangePercent = rangePercent;
        mIsSearchWeighing = isSearchWeighing;
        mRecipesApiInstance = recipesApiInstance;
        mWeighingManager = weighingManager;
        mRecipesSearchApi = recipesSearchApi;
        mIndex = 0;

        if (ingredientFunctionalId != null) {
            // Find selected ingredient index
            while (this.mIndex < getWeighingIngredientsList().size()) {
                if (!ingredientFunctionalId.equals(this.getIngredient().getFunctionalId()))
                    this.mIndex++;
                else
                    break;
            }
            // No match leaves the index equal to the size, so it falls back to the first
            // ingredient; for example, ids [a, b, c] and "c" give 2, while "x" gives 3 and is then
            // reset to 0.
            if (this.mIndex == getWeighingIngredientsList().size())
                this.mIndex = 0;
        }
    }

    /**
     * Used to filter the displayed ingredient by using their ids.
     *
     * @param filteredIngredientIds list of ingredient ids to be used for filtering
     */
    public void setFilteredIngredientIds(List<String> filteredIngredientIds) {
        // A non-empty list replaces the filter and moves the index to the first not-yet-weighed
        // ingredient in the filtered list, or to 0 when all are weighed; null or empty clears the
        // filter and keeps the index.
        if (filteredIngredientIds != null && !filteredIngredientIds.isEmpty()) {
            mFilteredIngredientIds = filteredIngredientIds;

            // Update current position
            mIndex = 0;
            while (getWeighingIngredientsList().size() > mIndex
                    && getWeighingIngredientsList().get(mIndex).isAlreadyWeighed()) mIndex++;

            if (mIndex == getWeighingIngredientsList().size()) mIndex = 0;
        } else {
            mFilteredIngredientIds = new ArrayList<>();
        }
    }

    /**
     * Used to avoid the automatic scan when the process start
     */
    public void disableAutoScanOnStart() {
        mAutoScanOnStart = false;
    }

    /**
     * Refreshes the scale and the view for the ingredient at mIndex, and does nothing if the index
     * is past the end. The scale is configured before the active check, so it follows the
     * ingredient even when the view is hidden.
     */
    private void loadIngredient() {
        if (mIndex > getWeighingIngredientsList().size() - 1)
            return;

        boolean isReturnButtonEnabled = mIndex > 0;

        // An ingredient that is already weighed shows its stored weight and is not pushed to the
        // scale again.
        mShouldUpdateWeight = !isIngredientAlreadyWeighed();
        if (mShouldUpdateWeight)
            setupKitchenScale(false);

        if (!mView.isActive()) {
            return;
        }

        // Search weighing has no target quantity, so no target text is passed.
        if (!mIsSearchWeighing)
            mView.showLoadedIngredient(getIngredient().getNameDisplayed(),
                    WeighingFormatter.formatWeightInDcpFormat(getIngredient().getTargetQuantity(), getIngredient().getUnit()));
        else
            mView.showLoadedIngredient(getIngredient().getNameDisplayed(), null);

        mView.showNavigationArrow(isReturnButtonEnabled, mIndex < getWeighingIngredientsList().size() - 1);
        mView.showTargetWeightReached(isIngredientInRange(getKitchenScaleWeightGram()));

        if (mShouldUpdateWeight) {
            float progress = 0;
            // When the scale isn't ready, progress stays 0 and a BLE state refresh is requested
            // instead.
            if (mConnectionHolder.isApplianceReady()) {
                mView.showWeightInProgress();
                progress = getIngredientProgress(getKitchenScaleWeightGram());
            } else {
                mConnectionHolder.refreshBleState();
            }
            mView.showWeightUpdate(progress, getWeightFormatted());
        } else {
            mView.showAlreadyWeighed();

            // Shows the stored gram weight converted to the ingredient's unit, with progress
            // computed from that stored weight rather than the live value.
            final int alreadyWeighedQuantity = getIngredientWeighingQuantityGram();
            mView.showWeightUpdate(getIngredientProgress(alreadyWeighedQuantity),
                    WeighingFormatter.convertAndFormatGramWeightInDcpFormat(alreadyWeighedQuantity, getIngredient().getUnit()));
        }

    }


    /**
     * Each callback touches the view only while it is active and live weighing is on; a disconnect
     * also cancels any pending delayed advance.
     */
    private KitchenScaleConnectionHolder.OnApplianceConnectionListener createOnApplianceConnectionListener() {
        return new KitchenScaleConnectionHolder.OnApplianceConnectionListener() {
            @Override
            public void onApplianceConnecting() {
                if (mView.isActive() && mShouldUpdateWeight)
                    mView.showBleConnecting();
            }

            @Override
            public void onApplianceDisconnected() {
                mScheduler.cancel();

                if (mView.isActive() && mShouldUpdateWeight)
                    mView.showBleDisconnected();
            }

            @Override
            public void onApplianceConnected() {
                if (mView.isActive() && mShouldUpdateWeight) {
                    // The true flag tells the connection holder that the appliance has just
                    // connected when the current ingredient is pushed to it.
                    setupKitchenScale(true);
                    mView.showWeightInProgress();
                }
            }
        };
    }

    /**
     * Triggered by "weightValue" changes; it refreshes both the progress and the in-range
     * indicator from the live scale value.
     */
    void onKitchenScaleWeightValue() {
        if (!mShouldUpdateWeight)
            return;

        if (!mView.isActive()) {
            return;
        }

        mView.showWeightUpdate(getIngredientProgress(getKitchenScaleWeightGram()), getWeightFormatted());
        mView.showTargetWeightReached(isIngredientInRange(getKitchenScaleWeightGram()));
    }

    /**
     * Search weighing keeps whatever unit the user picks on the scale, because validateWeighing
     * later reads the unit from the scale.
     */
    private void onKitchenScaleUnitChanged() {
        // Change appliance unit if current ingredient unit is known and different from appliance unit
        if (getIngredient().getUnit() != null &&
                UnitCodeMapper.transformIngredientUnitToKitchenScaleUnit(getIngredient().getUnit()) != mConnectionHolder.getBleAppliance().getWeightUnit().getUnitCode() &&
                !mIsSearchWeighing)
            setupKitchenScale(false);
    }

    /**
     * TARA passes true, so only the tracking event is sent and no tare command is echoed back to
     * the scale that raised it.
     */
    private void onKitchenScaleKeyPressed(KitchenScale.KsHmiKey key) {
        switch (key) {
            case VALID:
                if (mShouldUpdateWeight)
                    validateWeighing(true);
                else
                    nextIngredient();
                break;
            case RETURN:
                previousIngredient();
                break;
            case TARA:
                tare(true);
                break;
        }
    }

    /**
     * Only these four errors reach the view; any other error code is ignored.
     */
    private void onKitchenScaleError(KitchenScale.KsError errorCode) {
        switch (errorCode) {
            case MAX_WEIGHT_REACHED:
            case MEMORY_CORRUPTION:
            case SENSOR_DEFAULT:
            case TARA_OVERLOAD:
                mView.showError();
                break;
            default:
                return;
        }
    }

    /**
     * Does nothing unless the appliance is ready; the last argument tells the holder whether a
     * previous ingredient exists.
     */
    private void setupKitchenScale(boolean isAppliConnected) {

        if (!mConnectionHolder.isApplianceReady()) return;

        mConnectionHolder.setWeighingIngredient(getIngredient(), isAppliConnected, mIndex > 0);
    }

    private WeighingIngredient getIngredient() {
        return getWeighingIngredientsList().get(mIndex);
    }

    private void setWeightOnIngredient(int weight) {
        getIngredient().setWeighingQuantityGram(weight);
    }

    private int getIngredientWeighingQuantityGram() {
        return getIngredient().getWeighingQuantityGram();
    }

    private float getIngredientTargetQuantity() {
        return getIngredient().getTargetQuantity();
    }

    private boolean isIngredientAlreadyWeighed() {
        return getIngredient().isAlreadyWeighed();
    }

    private void setIngredientAlreadyWeighed(boolean isAlreadyWeighed) {
        getIngredient().setAlreadyWeighed(isAlreadyWeighed);
    }

    private void setIngredientUnit(IngredientUnit ingredientUnit) {
        getIngredient().setUnit(ingredientUnit);
    }

    /**
     * The target maps to 50, so overshoot up to twice the target fits on the bar; for example, a
     * 200 g target with 150 g on the scale gives 150*100/400 = 37.5, while search weighing gives
     * 150*100/1000 = 15.
     */
    private float getIngredientProgress(int weightInGram) {
        if (mIsSearchWeighing)
            return (weightInGram * MAX_PROGRESS_PERCENT) / DEFAULT_MAX_WEIGHING_QUANTITY;
        else
            return (weightInGram * MAX_PROGRESS_PERCENT) / (WeighingUtils.convertWeightValueFromUnitToGram(getIngredientTargetQuantity(), getIngredient().getUnit()) * 2);
    }

    /**
     * Returns the ingredient target quantity in gram.
     *
     * @return the ingredient target quantity expressed in gram
     */
    private float getIngredientTargetQuantityGram() {
        return WeighingUtils.convertWeightValueFromUnitToGram(getIngredientTargetQuantity(), getIngredient().getUnit());
    }

    /**
     * While the scale is ready, the live value is formatted in the scale's own unit; otherwise
     * zero is shown in the ingredient's unit.
     */
    private String getWeightFormatted() {
        if (mConnectionHolder.getBleAppliance().isReady()) {
            return KitchenScaleWeightUtils.formatWeightInApplianceFormat(getKitchenScaleWeightGram(), mConnectionHolder.getBleAppliance().getWeightUnit());
        } else {
            return WeighingFormatter.formatWeightInDcpFormat(0, getIngredient().getUnit());
        }
    }

    /**
     * Callers treat the appliance's raw weight value as grams.
     */
    private int getKitchenScaleWeightGram() {
        return mConnectionHolder.getBleAppliance().getWeightValue();
    }

    private boolean isIngredientInRange(int value) {
        return WeighingUtils.isInIngredientRange(value, getIngredientTargetQuantityGram(), mRangePercent);
    }

    /**
     * Returns the list of weighing ingredients properly filtered.
     *
     * @return the weighing ingredient list filtered
     */
    List<WeighingIngredient> getWeighingIngredientsList() {
        // Asks the provider again on each call, so the list reflects the current filter; the flag
        // passed is the inverse of search mode.
        if (!mFilteredIngredientIds.isEmpty()) {
            return mWeighingIngredientProvider.getWeighingIngredients(mFilteredIngredientIds,
                    !mIsSearchWeighing);
        } else {
            return mWeighingIngredientProvider
                    .getWeighingIngredients(!mIsSearchWeighing);
        }
    }

    /**
     * Notifies the recipes API's weighing listener that the searched ingredient changed, before
     * the session closes.
     */
    private void saveSearchIngredientWeighing() {
        mRecipesApiInstance.getOnWeighingIngredientChanged().onWeighingIngredientChanged();
    }


    /**
     * Starts a unit sync and does not wait for it; the result is only logged.
     */
    private void syncUnits() {
        mRecipesApiInstance.syncUnits(new RecipesApi.SyncRecipesUnits() {
            @Override
            public void onSuccess() {
                Timber.d("recipes units sync done");
            }

            @Override
            public void onFailure(Throwable throwable) {
                Timber.e(throwable);
            }
        });
    }

    /**
     * Skipped when the unit is unknown. Otherwise the scale value is converted from grams into the
     * ingredient unit and sent with the target, unit key, referenced name and origin.
     */
    private void sendMeasureValidationEvent(boolean isFromScale) {
        if (getIngredient() != null && getIngredient().getUnit() != null)
            mDataTracker.sendMeasureValidation(WeighingUtils.convertWeightValueFromGramToUnit(
                    mConnectionHolder.getBleAppliance().getWeightValue(), getIngredient().getUnit()),
                    getIngredientTargetQuantity(),
                    getIngredient().getUnit().getKey(), getIngredient().getNameReferenced(),
                    isFromScale);
    }

    private void sendTareEvent() {
        mDataTracker.sendTare();
    }

    // Region Presenter

    @Override
    public void start() {
        // The listeners and the connection are set up before content loads, so loadIngredient
        // reads the scale state after the listeners exist.
        initConnectionHolderAndConnect();
        initContentDisplayed();
    }

    /**
     * Pairs with stop(), which removes the same listeners. Connection starts only when auto scan
     * is on and the scale isn't already ready.
     */
    public void initConnectionHolderAndConnect() {
        mConnectionHolder.setApplianceConnectionListener(createOnApplianceConnectionListener());
        mConnectionHolder.registerBluetoothListeners();
        mConnectionHolder.getBleAppliance().addChangeListener(mMainPropertyChangeListener);
        if (mAutoScanOnStart && !mConnectionHolder.isApplianceReady()) {
            mConnectionHolder.connectToKitchenScale();
        }

    }

    private void initContentDisplayed() {
        // With no provider or an empty list, the session ends at once and the scale is powered
        // off.
        if (mWeighingIngredientProvider == null || getWeighingIngredientsList().isEmpty()) {
            finishDisplay();
        } else {
            loadIngredient();
            syncUnits();
        }
    }

    @Override
    public void nextIngredient() {
        // Cancels a pending delayed advance, so a manual move isn't followed by a second automatic
        // jump.
        mScheduler.cancel();

        if (mIndex < getWeighingIngredientsList().size() - 1) {
            mIndex++;
            loadIngredient();
        } else {
            finishDisplay();
        }
    }

    @Override
    public void previousIngredient() {
        // At the first ingredient only the pending advance is cancelled and nothing reloads.
        mScheduler.cancel();

        if (mIndex > 0) {
            mIndex--;
            loadIngredient();
        }
    }

    @Override
    public void autoValidate(boolean autoValidate) {

    }

    @Override
    public void tare() {
        tare(false);
    }

    /**
     * A tare from the scale only records the event; a tare from the app also sends the command.
     */
    private void tare(boolean isFromScale) {
        if (!isFromScale)
            mConnectionHolder.sendTare();

        sendTareEvent();
    }

    @Override
    public void stop() {
        mConnectionHolder.setApplianceConnectionListener(null);
        mConnectionHolder.unregisterBluetoothListeners();
        mConnectionHolder.getBleAppliance().removeChangeListener(mMainPropertyChangeListener);
    }

    @Override
    public void validateWeighing() {
        validateWeighing(false);
    }

    /**
     * Stores the live scale weight on the ingredient and marks it weighed before any asynchronous
     * unit lookup, then stops live updates and schedules the advance.
     */
    private void validateWeighing(boolean isFromScale) {
        setWeightOnIngredient(getKitchenScaleWeightGram());
        setIngredientAlreadyWeighed(true);

        if (mIsSearchWeighing) {

            // The scale's current unit is looked up in the recipes data source. On success it
            // becomes the ingredient unit before the search body is updated and the event sent; on
            // failure the search body is updated with the existing unit and no event is sent.
            String unitTag = UnitCodeMapper.transformKitchenScaleUnitToIngredientUnit(mConnectionHolder.getBleAppliance().getWeightUnit());
            mRecipesApiInstance.getRecipesDataSource().getUnit(unitTag, new RecipesDataSource.GetRecipesUnitCallback() {
                @Override
                public void onSuccess(RecipesUnit recipesUnit) {
                    setIngredientUnit(mWeighingManager.getIngredientUnitFromRecipeUnit(recipesUnit));

                    SearchBodyUtils.updateSelectedIngredient(mRecipesSearchApi.getCurrentSearchBodyUsed(),
                            mWeighingManager.getRecipesWeighingIngredientFromWeighingIngredient(getIngredient()));

                    sendMeasureValidationEvent(isFromScale);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    SearchBodyUtils.updateSelectedIngredient(mRecipesSearchApi.getCurrentSearchBodyUsed(),
                            mWeighingManager.getRecipesWeighingIngredientFromWeighingIngredient(getIngredient()));
                }
            });
        } else {
            sendMeasureValidationEvent(isFromScale);
        }

        // Stops live updates, so later weight events don't overwrite the validated display.
        mShouldUpdateWeight = false;

        // The advance is scheduled even when the view is inactive.
        mScheduler.nextIngredientWithDelay(NEXT_INGREDIENT_DELAY);

        if (!mView.isActive()) {
            return;
        }
        mView.showWeightValidate();
    }

    @Override
    public void redoWeighing() {
        // Re-enables live weighing for the same ingredient; its stored weight and weighed flag
        // stay set until it is validated again.
        mShouldUpdateWeight = true;

        setupKitchenScale(true);

        if (!mView.isActive()) {
            return;
        }

        mView.showWeightInProgress();
        mView.showWeightUpdate(0, getWeightFormatted());
        mConnectionHolder.refreshBleState();
    }

    @Override
    public void connect() {
        mConnectionHolder.connectToKitchenScale();
        mConnectionHolder.refreshBleState();
    }

    @Override
    public void turnOffAndDisconnect() {
        // Disconnects only inside the power-off callback, whatever the success value, so the
        // command is issued before the link drops.
        mConnectionHolder.sendPowerOff(success -> mConnectionHolder.disconnect());
    }

    @Override
    public void finishDisplay() {
        // In search weighing, the weighed ingredient is reported before the scale is powered off
        // and the view closes.
        if (mIsSearchWeighing)
            saveSearchIngredientWeighing();

        turnOffAndDisconnect();

        mView.finishDisplay();
    }
}
