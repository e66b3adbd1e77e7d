/*
 * Base class for the dashboard panel of one appliance addon. It keeps a state (none, transferring
 * or alert) together with the last transfer and alert data in fields, so state can change while
 * paused and be redrawn by updateView on resume. onCreateView inflates the shared layout and wires
 * widget clicks to navigation, and onResume builds that layout once and then calls updateView.
 * setState shows exactly one shared widget or the subclass's specific view. Alert and progress
 * calls made while paused ask DashboardManager to show this addon's dashboard.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.events.BleEvent;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.AppliancePairingState;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public abstract class AbsDashboardContainer {
    /**
     * Progress value treated as complete: reaching exactly this value drops the state to NONE and
     * shows the success indicator.
     */
    private static final int MAX_BINARY_TRANSFER_PROGRESS = 100;

    public enum STATE {
        NONE,
        TRANSFERRING,
        ALERT
    }

    private final long mAddonId;

    protected final long mRecipeHolderId;

    /**
     * Starts true, so state changes before the first onResume only update fields; the view fields
     * are still null until onCreateView runs.
     */
    protected boolean mIsPaused = true;
    /**
     * State replayed by updateView. It survives a pause, except for alerts that are not sticky.
     */
    protected STATE mState = STATE.NONE;

    /**
     * The transfer type and content name are kept so updateView can replay a transfer and a failed
     * pack transfer can show its name.
     */
    private DashboardTransferWidget.TRANSFER_TYPE mTransferType;
    private String mTransferedContentName;

    private int mBinaryTransferProgress;

    // Alert widget
    protected DashboardAlertWidget.ALERT_TYPE mLastAlert;
    /**
     * The message, icon and accent of the last setAlert call, reused when setAlert(type, boolean)
     * re-shows a custom alert type.
     */
    private String mCustomAlertMessage;
    private boolean mCustomAlertAccentColorEnable;
    private int mCustomAlertResId;

    private String mRecipeTitle;

    /**
     * Content supplied by the subclass, shown only in the NONE state while a recipe is started.
     */
    private View mSpecificDashboardView;

    protected View mView;

    protected TextView mStepIndicatorView;
    protected TextView mRecipeTitleView;

    /**
     * Resolved through Koin when the instance is created.
     */
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);

    protected DashboardTransferWidget mDashboardTransferWidget;

    protected DashboardAlertWidget mDashboardAlertWidget;

    protected DashboardNoRecipeWidget mDashboardNoRecipeWidget;

    protected DashboardRemoteControlWidget mDashboardRemoteControlWidget;

    protected DashboardIotWidget mDashboardIotWidget;

    public AbsDashboardContainer(final long addonId, final long recipeHolderId) {
        mAddonId = addonId;
        mRecipeHolderId = recipeHolderId;
    }

    public long getAddonId() {
        return mAddonId;
    }

    /**
     * Appliance name.
     *
     * @return The appliance name, or an empty string if the linked addon can't be found.
     */
    protected final String getApplianceCategoryName() {
        final AbsAddon addon = AddonManager.getInstance().getAddonForId(getAddonId());
        if (addon != null) {
            return addon.getApplianceCategoryName(getDashboardContext());
        }

        return "";
    }

    public View onCreateView(final Context context) {
        mView = View.inflate(context, R.layout.dashboard_wrapper, null);
        mRecipeTitleView = mView.findViewById(R.id.tv_dashboard_recipe_title);
        mStepIndicatorView = mView.findViewById(R.id.tv_dashboard_step_indicator);
        mDashboardTransferWidget = mView.findViewById(R.id.fl_dashboard_transfer_widget);
        mDashboardAlertWidget = mView.findViewById(R.id.fl_dashboard_error_widget);
        mDashboardNoRecipeWidget = mView.findViewById(R.id.fl_dashboard_no_recipe_widget);
        mDashboardRemoteControlWidget =
                mView.findViewById(R.id.cl_dashboard_remote_control_widget);
        mDashboardIotWidget = mView.findViewById(R.id.cl_dashboard_iot_widget);

        // getApplianceCategoryName returns an empty string when the addon isn't found, so both
        // widgets then get an empty name.
        mDashboardRemoteControlWidget
                .setApplianceName(getApplianceCategoryName());
        mDashboardIotWidget.setApplianceNameAndBrand(getApplianceCategoryName(),
                mRecipesApi.getModuleConfiguration().getBrandLabel());

        mDashboardNoRecipeWidget.setOnShowMeButtonClickListener(
                v -> {
                    // The dashboard closes before navigating, even when no navigation tag is
                    // configured.
                    DashboardManager.getInstance().closeDashBoard();
                    String navigationTag = mRecipesApi.getNavigationTagForDashboardShowMeRedirection();
                    if (navigationTag != null) {
                        // The cast requires the inflating context to be an Activity; any other
                        // context throws ClassCastException on click.
                        NavigationManager.getInstance()
                                .goTo((Activity) context, navigationTag, Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    }
                });

        mDashboardRemoteControlWidget.setConnectToApplianceOnClickListener(v -> {
            AbsAddon addon = AddonManager.getInstance()
                    .getAddonForId(mAddonId);
            if (addon != null) {
                addon.getConnectionHolder().connect(false);
            }
        });

        mDashboardRemoteControlWidget.setShowRemoteControlOnClickListener(v -> {
            String navigationTag = mRecipesApi.getNavigationTagForRemoteControlRedirection();
            if (navigationTag != null) {
                NavigationManager.getInstance()
                        .goTo((Activity) context, navigationTag,
                                new NavigationParameter[]{new NavigationParameter("EXTRA_ADDON_ID", mAddonId)});
            }
        });

        mDashboardIotWidget.setStartPairingOnClickListener(v -> {
            String navigationTag = mRecipesApi.getNavigationTagForStartIotPairingRedirection();
            AbsAddon addon = AddonManager.getInstance()
                    .getAddonForId(getAddonId());
            // Navigation happens only when the tag, the addon and its appliance all exist;
            // otherwise the click does nothing.
            if (navigationTag != null
                    && addon != null
                    && addon.getAppliance() != null) {
                NavigationManager.getInstance()
                        .goTo((Activity) context, navigationTag,
                                new NavigationParameter[]{
                                        new NavigationParameter("user_appliance_id",
                                                addon.getAppliance().getApplianceId()),
                                        new NavigationParameter("only_login", true)});
            }
        });

        return mView;
    }

    public void onResume(final Context context) {
        mIsPaused = false;

        // Create the view
        if (null == mView) {
            // The view is built once; later resumes reuse it.
            onCreateView(context);
        }

        // update it
        updateView();
    }

    public void onPause() {
        mIsPaused = true;

        // A non-sticky alert is dropped on pause so that resume shows the NONE layout. This relies
        // on mLastAlert being non-null whenever the state is ALERT, which setAlert ensures by
        // assigning it before setState.
        if (mState == STATE.ALERT && !mLastAlert.isStickyAlert()) {
            mState = STATE.NONE;
        }
    }

    void onBleEvent(final BleEvent event) {
        // BLE events can arrive before onCreateView, when the widget is still null.
        if (mDashboardRemoteControlWidget != null) {
            mDashboardRemoteControlWidget.updateView(event);
        }
    }

    protected View getSpecificDashboardView() {
        return mSpecificDashboardView;
    }

    protected void setSpecificDashboardView(View specificDashboardView) {
        mSpecificDashboardView = specificDashboardView;
    }

    protected void updateView() {
        // Retrieve the recipe
        AbsAddon addon = AddonManager.getInstance().getAddonForId(mAddonId);
        // The title is cached even while paused. When no holder exists the previous title stays.
        AbsRecipeHolder recipeHolder = ((addon != null) ? addon.getRecipeHolder() : null);
        if (recipeHolder != null) {
            mRecipeTitle = (recipeHolder.getRecipe() != null
                    ? recipeHolder.getRecipe().getTitle() : null);
        }

        // Views are touched only when built and not paused.
        if ((mView != null) && (!mIsPaused)) {
            // Recipe Title
            boolean isRecipeStarted = (recipeHolder != null && recipeHolder.isRecipeStarted());

            mRecipeTitleView.setVisibility(isRecipeStarted ? View.VISIBLE : View.GONE);
            mStepIndicatorView.setVisibility(isRecipeStarted ? View.VISIBLE : View.GONE);
            if (isRecipeStarted) {
                mRecipeTitleView.setText(mRecipeTitle);
                setStepIndicatorView(recipeHolder);
            }
        }
        // Re-init dashboard content
        switch (mState) {
            case TRANSFERRING:
                setBinaryTransferProgress(mBinaryTransferProgress, mTransferType,
                        mTransferedContentName);
                break;
            case ALERT:
                setAlert(mLastAlert);
                break;
            case NONE:
                setState(STATE.NONE);
                break;
        }
    }

    protected void updateIotView(final ConnectionHolder connectionHolder) {
        // The result is handled on the main thread because it changes widget visibility.
        connectionHolder.getAppliancePairingState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<AppliancePairingState>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Nothing to do here.
                    }

                    @Override
                    public void onSuccess(AppliancePairingState pairingState) {
                        // An appliance that was never paired gets the IoT pairing widget in place
                        // of the no-recipe widget. Any other state, or an error, falls back to the
                        // normal NONE layout.
                        if (pairingState == AppliancePairingState.NEVER_PAIRED) {
                            mDashboardNoRecipeWidget.setVisibility(View.GONE);
                            mDashboardIotWidget.setVisibility(View.VISIBLE);
                        } else {
                            setState(STATE.NONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "Fail to get appliance pairing state");
                        setState(STATE.NONE);
                    }
                });
    }

    private void setStepIndicatorView(final AbsRecipeHolder recipeHolder) {
        if (getDashboardContext() != null) {
            // A negative step index or missing steps clears the indicator instead of formatting
            // it.
            if (recipeHolder.getStepIndex() < 0
                    || recipeHolder.getRecipe() == null
                    || recipeHolder.getRecipe().getSteps() == null) {
                mStepIndicatorView.setText("");
                return;
            }
            String indication;
            // In right-to-left layouts the arguments are swapped. For step index 2 of 5 steps, the
            // arguments are ("3", "5") left-to-right and ("5", "3") right-to-left, so the same
            // string resource puts the total first.
            if (getDashboardContext().getResources().getConfiguration()
                    .getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                indication = getDashboardContext().getString(R.string.recipes_detail_step_number,
                        String.valueOf(recipeHolder.getRecipe().getSteps().size()),
                        String.valueOf(recipeHolder.getStepIndex() + 1));
            } else {
                indication = getDashboardContext().getString(R.string.recipes_detail_step_number,
                        String.valueOf(recipeHolder.getStepIndex() + 1),
                        String.valueOf(recipeHolder.getRecipe().getSteps().size()));
            }
            mStepIndicatorView.setText(indication);
        }
    }

    public void reset() {
        setState(STATE.NONE);
    }

    public void setBinaryTransferProgress(final int progress,
                                          final DashboardTransferWidget.TRANSFER_TYPE transferType,
                                          final String contentName) {
        mBinaryTransferProgress = progress;
        mTransferType = transferType;
        mTransferedContentName = contentName;

        // Progress 0 only asks DashboardManager to show this addon's dashboard and leaves the
        // state alone. A negative value stores the fields and does nothing else.
        if (progress == 0) {
            DashboardManager.getInstance().showDashboard(mAddonId);
        } else if (progress > 0) {
            setState(STATE.TRANSFERRING);

            // The title and widget are updated only while resumed; paused progress is replayed
            // later by updateView.
            if (!mIsPaused) {
                mRecipeTitleView.setVisibility(View.VISIBLE);
                mRecipeTitleView.setText(mTransferedContentName);
                mDashboardTransferWidget.setBinaryTransferProgress(mBinaryTransferProgress, mTransferType);
            }

            // At exactly 100 the state is set to NONE directly, not through setState, so the
            // transfer widget stays visible showing success until the next state change.
            if (mBinaryTransferProgress == MAX_BINARY_TRANSFER_PROGRESS) {
                mState = STATE.NONE;

                if (!mIsPaused) {
                    mDashboardTransferWidget.setBinaryTransferSuccess();
                }
            }
        }
    }

    public void setAskStopRecipe() {
        setAlert(DashboardAlertWidget.ALERT_TYPE.ASK_STOP_RECIPE);
    }

    public void setBinaryTransferFail() {
        // Progress is reset so a later replay doesn't resume the failed transfer.
        mBinaryTransferProgress = 0;

        setAlert(DashboardAlertWidget.ALERT_TYPE.TRANSFER_FAIL);
    }

    public void setBinaryMissingError() {
        mBinaryTransferProgress = 0;

        setAlert(DashboardAlertWidget.ALERT_TYPE.BINARY_MISSING);
    }

    public void setApplianceBusyError() {
        setAlert(DashboardAlertWidget.ALERT_TYPE.BUSY);
    }

    public void setApplianceMemoryFullError() {
        setAlert(DashboardAlertWidget.ALERT_TYPE.MEMORY_FULL);
    }

    public void setRecipeNotAvailableError() {
        setAlert(DashboardAlertWidget.ALERT_TYPE.RECIPE_NOT_AVAILABLE);
    }

    protected void setStepNotAvailableError() {
        // Passing false means a paused dashboard is not asked to show itself.
        setAlert(DashboardAlertWidget.ALERT_TYPE.STEP_DESCRIPTION_NOT_AVAILABLE, false);
    }

    public void setObsoleteRecipeError() {
        setAlert(DashboardAlertWidget.ALERT_TYPE.OBSOLETE_RECIPE);
    }

    public void setObsoletePackError() {
        setAlert(DashboardAlertWidget.ALERT_TYPE.OBSOLETE_PACK);
    }

    public void setLangMissingError() {
        setAlert(DashboardAlertWidget.ALERT_TYPE.LANG_MISSING);
    }

    public void setLangIncompatibleError() {
        setAlert(DashboardAlertWidget.ALERT_TYPE.LANG_INCOMPATIBLE);
    }

    public void setGenericError() {
        setAlert(DashboardAlertWidget.ALERT_TYPE.GENERIC_ERROR);
    }

    public void setAlarmWarning(final String message) {
        // The alarm alert uses the alarm icon, shows the dashboard and enables the accent color.
        setAlert(DashboardAlertWidget.ALERT_TYPE.CUSTOM_ALERT, message, R.drawable.ic_alarm, true, true);
    }

    protected void setStepAlert(final int iconId, final String message, final boolean isTimerAlert,
                                final boolean accentColorEnabled) {
        DashboardAlertWidget.ALERT_TYPE alertType = DashboardAlertUtils.getCustomAlertType(isTimerAlert);

        setAlert(alertType, message, iconId, true, accentColorEnabled);
    }

    protected void setSilentStepAlert(final int iconId, final String message, final boolean isTimerAlert,
                                      final boolean accentColorEnabled) {
        DashboardAlertWidget.ALERT_TYPE alertType = DashboardAlertUtils.getCustomAlertType(isTimerAlert);

        setAlert(alertType, message, iconId, false, accentColorEnabled);
    }

    protected void setAlert(final DashboardAlertWidget.ALERT_TYPE alertType) {
        setAlert(alertType, true);
    }

    protected void setAlert(DashboardAlertWidget.ALERT_TYPE alertType, boolean setDashboardContent) {
        // Custom types reuse the message, icon and accent saved by the previous call. Other types
        // pass null and -1, which overwrite those saved values.
        if (DashboardAlertUtils.isCustomAlert(alertType)) {
            setAlert(alertType, mCustomAlertMessage,
                    mCustomAlertResId, setDashboardContent, mCustomAlertAccentColorEnable);
        } else {
            setAlert(alertType, null, -1, setDashboardContent, false);
        }
    }

    protected void setAlert(final DashboardAlertWidget.ALERT_TYPE alertType,
                            final String alertText, final int alertIconId,
                            final boolean setDashboardContent,
                            final boolean accentColorEnable) {
        // Saved before anything else, so a later replay through setAlert(type, boolean) gets the
        // same content.
        mCustomAlertMessage = alertText;
        mCustomAlertResId = alertIconId;
        mCustomAlertAccentColorEnable = accentColorEnable;

        // Only a paused dashboard with setDashboardContent true asks DashboardManager to show it.
        if (mIsPaused && setDashboardContent) {
            DashboardManager.getInstance().showDashboard(mAddonId);
        }

        // The widget is null before onCreateView; the fields are still recorded for replay.
        if (mDashboardAlertWidget != null) {
            mDashboardAlertWidget.setAlert(alertType, getApplianceCategoryName(), alertText,
                    alertIconId, accentColorEnable);
        }

        // Special case of Pack transfert failed
        if (null != mRecipeTitleView && alertType == DashboardAlertWidget.ALERT_TYPE.TRANSFER_FAIL
                && mTransferType == DashboardTransferWidget.TRANSFER_TYPE.PACK
                && !TextUtils.isEmpty(mTransferedContentName)) {
            // After a failed pack transfer, the title shows the pack name in place of the recipe
            // title.
            mRecipeTitleView.setVisibility(View.VISIBLE);
            mRecipeTitleView.setText(mTransferedContentName);
        }

        // Assigned before setState, so updateView and onPause can read it as soon as the state is
        // ALERT.
        mLastAlert = alertType;

        setState(STATE.ALERT);
    }

    private void setState(STATE state) {
        // The state is stored even while paused; only the visibility changes are skipped, and
        // updateView applies them later.
        mState = state;

        if (mIsPaused) {
            return;
        }

        // TRANSFERRING and ALERT each show exactly one shared widget and hide the others along
        // with the specific view.
        switch (state) {
            case NONE:
                setStateNone();
                break;
            case TRANSFERRING:
                if (getSpecificDashboardView() != null) {
                    getSpecificDashboardView().setVisibility(View.GONE);
                }

                mDashboardTransferWidget.setVisibility(View.VISIBLE);

                mDashboardAlertWidget.setVisibility(View.GONE);
                mDashboardNoRecipeWidget.setVisibility(View.GONE);
                mDashboardIotWidget.setVisibility(View.GONE);
                mDashboardRemoteControlWidget.setVisibility(View.GONE);
                break;
            case ALERT:
                if (getSpecificDashboardView() != null) {
                    getSpecificDashboardView().setVisibility(View.GONE);
                }

                mDashboardAlertWidget.setVisibility(View.VISIBLE);

                mDashboardTransferWidget.setVisibility(View.GONE);
                mDashboardNoRecipeWidget.setVisibility(View.GONE);
                mDashboardIotWidget.setVisibility(View.GONE);
                mDashboardRemoteControlWidget.setVisibility(View.GONE);
                break;
        }
    }

    private void setStateNone() {
        AbsAddon addon = AddonManager.getInstance().getAddonForId(mAddonId);
        // Three outcomes. A started recipe shows only the specific view. Otherwise, with remote
        // enabled and a connectible appliance, the remote control widget is shown. In all other
        // cases the no-recipe widget is shown. The IoT widget is hidden in every case;
        // updateIotView can show it afterwards.
        boolean isAnyRecipeStarted = (addon != null && addon.isRecipeStarted());

        mDashboardTransferWidget.setVisibility(View.GONE);
        mDashboardAlertWidget.setVisibility(View.GONE);
        mDashboardIotWidget.setVisibility(View.GONE);

        if (isAnyRecipeStarted) {
            mDashboardNoRecipeWidget.setVisibility(View.GONE);
            mDashboardRemoteControlWidget.setVisibility(View.GONE);

            if (getSpecificDashboardView() != null) {
                getSpecificDashboardView().setVisibility(View.VISIBLE);
            }
        } else {
            if (mRecipesApi.getModuleConfiguration().isRemoteEnabled()
                    && addon != null
                    && addon.isApplianceConnectible()) {
                mDashboardNoRecipeWidget.setVisibility(View.GONE);
                mDashboardRemoteControlWidget.setVisibility(View.VISIBLE);

                if (getSpecificDashboardView() != null) {
                    getSpecificDashboardView().setVisibility(View.GONE);
                }
            } else {
                mDashboardNoRecipeWidget.setVisibility(View.VISIBLE);
                mDashboardRemoteControlWidget.setVisibility(View.GONE);

                if (getSpecificDashboardView() != null) {
                    getSpecificDashboardView().setVisibility(View.GONE);
                }
            }
        }
    }

    protected Context getDashboardContext() {
        // This context can be null, which setStepIndicatorView checks before formatting.
        return DashboardManager.getInstance().getDashboardContext();
    }

    public void refreshView() {
        // Unlike onResume, this does nothing while paused.
        if (!mIsPaused) {
            // update it
            updateView();
        }
    }

    public void setOnWidgetRequestListener(OnWidgetRequestListener onWidgetRequestListener) {
        // Must be called after onCreateView, because the widget field is null until then.
        mDashboardRemoteControlWidget.setOnWidgetRequestListener(onWidgetRequestListener);
    }
}
