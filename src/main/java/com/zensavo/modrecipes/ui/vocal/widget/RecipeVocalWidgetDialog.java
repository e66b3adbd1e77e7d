package com.zensavo.modrecipes.ui.vocal.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.vocal.slideshow.utils.RecipeVocalPrefHelper;
import com.zensavo.modvocal.managers.VocalManager;
import com.zensavo.modvocal.utils.VocalConstants;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Handle a dialog widget for vocal recipe.
 */
public class RecipeVocalWidgetDialog implements View.OnClickListener {

    // =============================================================================================
    // TYPEDEF
    // =============================================================================================

    /**
     * Notify observers registered by {@link #registerVocalWidgetStateChangeListener(OnVocalWidgetStateChangeListener)}
     * with interface {@link OnVocalWidgetStateChangeListener} of the different state of the vocal widget
     * during its life time.
     */
    public enum VocalWidgetState {
        PROGRESS_BAR_FINISH,
        PROGRESS_BAR_TICK,
        DIALOG_DISMISS,
        ASK_FOR_UNACTIVATE
    }

    /**
     * Interface to implement to retrieve information about the current recipe state.
     */
    public interface VocalWidgetRecipeStateListener {
        /**
         * Starting mean the time of activating the vocal.
         * Returns is the recipe is already starting.
         * @return true if the recipe is started
         */
        boolean isRecipeStarted();

        /**
         * Returns the recipe the user is watching at the moment.
         * @return recipe
         */
        RecipesRecipe getRecipe();
    }

    /**
     * Observers register this interface and get notify of vocal widget state change.
     * See enum {@link VocalWidgetState} for more information.
     */
    public interface OnVocalWidgetStateChangeListener {
        void onVocalWidgetStateChange(VocalWidgetState vocalWidgetState);
    }

    /**
     * Information for RecipeVocalWidget
     */
    public enum VocalWidgetStep {
        STARTING_NO_ACTIVE_RECIPE,
        STARTING_RECIPE_IS_ACTIVE,
        STARTING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE,

        LISTENING_NO_ACTIVE_RECIPE,
        LISTENING_RECIPE_IS_ACTIVE,
        LISTENING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE,

        ERROR_WORD_NOT_RECOGNIZED,
        ERROR_HEARD_NOTHING
    }

    // =============================================================================================
    // CONSTANTS
    // =============================================================================================

    /**
     * Total time for countdown in milliseconds
     */
    private static final long TOTAL_COUNTDOWN_TIME_VALUE = TimeUnit.SECONDS.toMillis(15);

    /**
     * This is the number of milliseconds before starting displaying the listening screen while it is starting.
     */
    private static final long STEP_LISTENING_TIME_VALUE = 2 * DateUtils.SECOND_IN_MILLIS;

    /**
     * Step listener value for progress bar. The lesser it is, the more the progress bar is fluid
     */
    private static final long COUNTDOWN_INTERVAL = TOTAL_COUNTDOWN_TIME_VALUE / 100;

    // =============================================================================================
    // FIELDS
    // =============================================================================================

    private VocalWidgetStep mCurrentStep;
    private CountDownTimer mCountDownTimer;

    // Dialog watching about recipe. Can be null
    private VocalWidgetRecipeStateListener mVocalWidgetRecipeStateListener;

    // Register/Notify events
    private List<OnVocalWidgetStateChangeListener> mVocalWidgetStateChangeListeners;

    // Views
    private DialogPlus mDialog;
    private ImageView mImage;
    private ImageView mImageDisableFunction;
    private TextView mTvDisableFunction;
    private TextView mTitle;
    private TextView mIndication;
    private RecipeVocalWidgetListeningViewAnimated mListeningViewAnimated;
    private ProgressBar mProgressBar;

    private Context mContext;

    // =============================================================================================
    // CONSTRUCTORS
    // =============================================================================================

    public RecipeVocalWidgetDialog(@NonNull Context context) {
        mContext = context;
        mVocalWidgetStateChangeListeners = new ArrayList<>();
        // The dismiss listener created here reads mCountDownTimer, which is only set by
        // setProgressBarBehavior() further down; the timer must exist before any dismiss can
        // happen.
        mDialog = createVocalWidget();
        mTitle = (TextView) mDialog.findViewById(R.id.tv_vocal_widget_title);
        mIndication = (TextView) mDialog.findViewById(R.id.tv_vocal_widget_indication);
        mImage = (ImageView) mDialog.findViewById(R.id.iv_vocal_widget_image);
        mImageDisableFunction = (ImageView) mDialog.findViewById(R.id.iv_vocal_widget_disable_function);
        mTvDisableFunction = (TextView) mDialog.findViewById(R.id.tv_vocal_widget_disable_function);
        mListeningViewAnimated = (RecipeVocalWidgetListeningViewAnimated) mDialog.findViewById(R.id.cv_vocal_widget_listening_view_animated);
        mProgressBar = (ProgressBar) mDialog.findViewById(R.id.pb_vocal_widget);

        mImageDisableFunction.setImageDrawable(CharteUtils.getTintedDrawable(mContext, R.drawable.ic_vocal_mute, R.attr.gs_primary_color_main));


        // Must run before show() or setDialogStep(), because both call mCountDownTimer without a
        // null check.
        setProgressBarBehavior();

        mImageDisableFunction.setOnClickListener(this);
        mTvDisableFunction.setOnClickListener(this);
    }

    // =============================================================================================
    // CALLBACKS IMPLEMENTATIONS
    // =============================================================================================

    // =============================================================================================
    // ON CLICK
    // =============================================================================================

    @Override
    public void onClick(View v) {
        if (v.equals(mImageDisableFunction) || v.equals(mTvDisableFunction)) {
            // Dismissing first cancels the timer and sends DIALOG_DISMISS; ASK_FOR_UNACTIVATE
            // follows, after the preference is already false.
            dismiss();
            RecipeVocalPrefHelper.setVocalActivated(false);
            notifyVocalWidgetStateChangeListeners(VocalWidgetState.ASK_FOR_UNACTIVATE);
        }
    }

    // =============================================================================================
    // PUBLIC METHODS
    // =============================================================================================

    // =========================================
    // VOCAL WIDGET
    // =========================================

    /**
     * Handle the behavior of the vocal widget for the given step
     * (listening animation, timer, progress bar, title, indication and image)
     */
    public void setDialogStep(VocalWidgetStep vocalWidgetStep) {
        setDialogStep(vocalWidgetStep, null);
    }

    /**
     * Handle the behavior of the vocal widget for the given step
     * (listening animation, timer, progress bar, title, indication and image)
     */
    public void setDialogStep(VocalWidgetStep vocalWidgetStep, String arg) {
        // Set before the timer starts, because onTick reads mCurrentStep to decide when to switch
        // to listening.
        mCurrentStep = vocalWidgetStep;

        switch (vocalWidgetStep) {
            case STARTING_NO_ACTIVE_RECIPE:
            case STARTING_RECIPE_IS_ACTIVE:
            case STARTING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE:
                // Display the listening screen after a while
                mCountDownTimer.start();
                mProgressBar.setProgress(0);
                break;
            case ERROR_WORD_NOT_RECOGNIZED:
            case ERROR_HEARD_NOTHING:
                // All error displays must cancel the timer
                mCountDownTimer.cancel();
                break;
            default:
                break;
        }

        // The title, indication and image are updated for every step, even ones that do not touch
        // the timer; the indication call also changes which words VocalManager listens for.
        setVocalWidgetTitle(vocalWidgetStep, arg);
        setVocalWidgetIndication(vocalWidgetStep);
        setVocalWidgetImage(vocalWidgetStep);
    }

    /**
     * Set the title message displayed in vocal widget
     */
    public void setVocalWidgetTitle(VocalWidgetStep vocalWidgetStep, String title) {
        String titleToDisplay = null;
        switch (vocalWidgetStep) {
            case STARTING_NO_ACTIVE_RECIPE:
            case STARTING_RECIPE_IS_ACTIVE:
            case STARTING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE:
                titleToDisplay = mContext.getString(R.string.recipes_vocal_widget_starting_title_android);
                break;

            case LISTENING_NO_ACTIVE_RECIPE:
            case LISTENING_RECIPE_IS_ACTIVE:
            case LISTENING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE:
                titleToDisplay = mContext.getString(R.string.recipes_vocal_widget_listening_title_android);
                break;
            case ERROR_WORD_NOT_RECOGNIZED:
                // For this step the arg passed in is placed in the format string as the
                // unrecognised word; with the one-argument setDialogStep it is null.
                titleToDisplay = mContext.getString(R.string.recipes_vocal_widget_error_word_not_recognized_title_android, title);
                break;
            case ERROR_HEARD_NOTHING:
                titleToDisplay = mContext.getString(R.string.recipes_vocal_widget_error_heard_nothing_title_android);
                break;
            default:
                break;
        }

        // Steps with no case leave the text set to null, which clears the title.
        mTitle.setText(titleToDisplay);
    }

    /**
     * Set the image displayed in vocal widget
     */
    public void setVocalWidgetImage(VocalWidgetStep vocalWidgetStep) {
        switch (vocalWidgetStep) {
            case STARTING_NO_ACTIVE_RECIPE:
            case STARTING_RECIPE_IS_ACTIVE:
            case STARTING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE:
            case LISTENING_NO_ACTIVE_RECIPE:
            case LISTENING_RECIPE_IS_ACTIVE:
            case LISTENING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE:
                mImage.setVisibility(View.GONE);
                mListeningViewAnimated.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.VISIBLE);
                // This runs again on the switch from starting to listening, so startAnimations is
                // called while the animation is already running.
                mListeningViewAnimated.startAnimations();
                break;
            case ERROR_WORD_NOT_RECOGNIZED:
            case ERROR_HEARD_NOTHING:
                mListeningViewAnimated.stopAnimation();
                mListeningViewAnimated.setVisibility(View.GONE);
                mImage.setVisibility(View.VISIBLE);
                mProgressBar.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Set the indication message displayed in vocal widget
     */
    public void setVocalWidgetIndication(VocalWidgetStep vocalWidgetStep) {
        String indication = null;
        switch (vocalWidgetStep) {
            case STARTING_NO_ACTIVE_RECIPE:
            case LISTENING_NO_ACTIVE_RECIPE:
                indication = mContext.getString(R.string.recipes_vocal_widget_no_active_recipe_tip_android);
                // Each recipe state enables its own set of voice commands; error steps leave the
                // previous set in place.
                VocalManager.getInstance().activateWords(VocalConstants.RECOGNIZED_WORD.START, VocalConstants.RECOGNIZED_WORD.DISABLE);
                break;
            case STARTING_RECIPE_IS_ACTIVE:
            case LISTENING_RECIPE_IS_ACTIVE:
                indication = mContext.getString(R.string.recipes_vocal_widget_active_recipe_tip_android);
                VocalManager.getInstance().activateWords(VocalConstants.RECOGNIZED_WORD.READ, VocalConstants.RECOGNIZED_WORD.DISABLE);
                break;
            case STARTING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE:
            case LISTENING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE:
                VocalManager.getInstance().activateWords(VocalConstants.RECOGNIZED_WORD.READ, VocalConstants.RECOGNIZED_WORD.NEXT, VocalConstants.RECOGNIZED_WORD.PREVIOUS, VocalConstants.RECOGNIZED_WORD.STOP, VocalConstants.RECOGNIZED_WORD.DISABLE);
                indication = mContext.getString(R.string.recipes_vocal_widget_active_recipe_no_connected_appliance_tip_android);
                break;
            case ERROR_WORD_NOT_RECOGNIZED:
            case ERROR_HEARD_NOTHING:
                indication = mContext.getString(R.string.recipes_vocal_widget_word_not_recognized_tip_android);
                break;
            default:
                break;
        }

        mIndication.setText(indication);
    }

    /**
     * Create the vocal widget
     */
    private DialogPlus createVocalWidget() {
        return DialogPlus.newDialog(mContext)
                .setContentHolder(new ViewHolder(R.layout.view_vocal_widget))
                .setGravity(Gravity.TOP)
                .setOnDismissListener(dialog -> {
                    // Runs on any dismiss, including one made by the user, so the timer never
                    // fires onFinish after the dialog is gone.
                    mCountDownTimer.cancel();
                    notifyVocalWidgetStateChangeListeners(VocalWidgetState.DIALOG_DISMISS);
                })
                .create();
    }

    /**
     * Define the behavior of progress bar in vocal widget (the fluidity, the speed, the final behavior...)
     */
    private void setProgressBarBehavior() {
        mCountDownTimer = new CountDownTimer(TOTAL_COUNTDOWN_TIME_VALUE, COUNTDOWN_INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Progress grows from 0 to 100 as time passes, for example 12000 ms left gives (1
                // − 0.8)·100 = 20.
                mProgressBar.setProgress((int) ((1 - (millisUntilFinished / (double) TOTAL_COUNTDOWN_TIME_VALUE)) * 100));
                // After 2 s (less than 13000 ms left) a starting step moves to its matching
                // listening step; once the step is listening this check does nothing, and the
                // timer keeps running.
                if (millisUntilFinished < TOTAL_COUNTDOWN_TIME_VALUE - STEP_LISTENING_TIME_VALUE) {
                    if (mCurrentStep == VocalWidgetStep.STARTING_NO_ACTIVE_RECIPE
                            || mCurrentStep == VocalWidgetStep.STARTING_RECIPE_IS_ACTIVE
                            || mCurrentStep == VocalWidgetStep.STARTING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE) {
                        setDialogStepForListening();
                    }
                }
            }

            @Override
            public void onFinish() {
                mProgressBar.setProgress(100);
                // After 15 s with nothing heard, the error step cancels the already finished timer
                // and changes the display before listeners are told.
                setDialogStep(VocalWidgetStep.ERROR_HEARD_NOTHING);
                notifyVocalWidgetStateChangeListeners(VocalWidgetState.PROGRESS_BAR_FINISH);
            }
        };
    }

    /**
     * Display the dialog
     */
    public void show() {
        mDialog.show();
        // The step is chosen after show() so that its views and timer start once the dialog is
        // visible.
        setDialogStepForStarting();
    }

    // =========================================
    // UTILS
    // =========================================

    /**
     * Set the right listening step for the dialog.
     * The step for the dialog must match with the recipe state.
     *
     * @see #setDialogStepAccordingToRecipeState(VocalWidgetStep, VocalWidgetStep, VocalWidgetStep)
     */
    private void setDialogStepForListening() {
        setDialogStepAccordingToRecipeState(VocalWidgetStep.LISTENING_NO_ACTIVE_RECIPE,
                VocalWidgetStep.LISTENING_RECIPE_IS_ACTIVE,
                VocalWidgetStep.LISTENING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE);
    }

    /**
     * Set the right starting step for the dialog.
     * The step for the dialog must match with the recipe state.
     *
     * We use an abstraction for determining whether the provided addon is actually cooking.
     *
     * @see AddonManager#getAddonForRecipe(RecipesRecipe)
     */
    private void setDialogStepForStarting() {
        setDialogStepAccordingToRecipeState(VocalWidgetStep.STARTING_NO_ACTIVE_RECIPE,
                VocalWidgetStep.STARTING_RECIPE_IS_ACTIVE,
                VocalWidgetStep.STARTING_RECIPE_IS_ACTIVE_NO_CONNECTED_APPLIANCE);
    }

    /**
     * Handle the dialog indication step by checking the registered listener to the {@link VocalWidgetRecipeStateListener}.
     *
     * @param stepWithoutRecipe                The step to display when the recipe is not started
     * @param StepWithCookingAppliance         The step to display when the recipe is started and an appliance is currently cooking
     * @param stepWithoutCookingAppliance      The step to display otherwise
     */
    private void setDialogStepAccordingToRecipeState(VocalWidgetStep stepWithoutRecipe,
                                                     VocalWidgetStep StepWithCookingAppliance,
                                                     VocalWidgetStep stepWithoutCookingAppliance) {
        boolean applianceConnected = false;
        // With no addon for the recipe, the display falls back to the
        // no-connected-appliance step and not to the no-recipe step.
        if (mVocalWidgetRecipeStateListener != null) {
            if (!mVocalWidgetRecipeStateListener.isRecipeStarted()) {
                setDialogStep(stepWithoutRecipe);
                return;
            }

            RecipesRecipe recipe = mVocalWidgetRecipeStateListener.getRecipe();
            // Get back the right addon
            AbsAddon addon = AddonManager.getInstance().getAddonForRecipe(recipe);
            if (addon != null) {
                // Retrieve the current cooking status of the addon
                applianceConnected = addon.getConnectionHolder().isApplianceCooking();

                if (applianceConnected) {
                    setDialogStep(StepWithCookingAppliance);
                } else {
                    setDialogStep(stepWithoutCookingAppliance);
                }

                return;
            }
        } else {
            setDialogStep(stepWithoutRecipe);
            return;
        }
        setDialogStep(stepWithoutCookingAppliance);
    }

    /**
     * Dismisses the vocal widget dialog and the progress bar behavior
     */
    public void dismiss() {
        mCountDownTimer.cancel();
        mDialog.dismiss();
    }

    // =========================================
    // LISTENERS
    // =========================================

    /**
     * Register a new listener to the vocal widget. See {@link OnVocalWidgetStateChangeListener} for more details.
     *
     * @param listener The listener to register
     */
    public void registerVocalWidgetStateChangeListener(@NonNull OnVocalWidgetStateChangeListener listener) {
        // Duplicates are ignored, so each listener is notified once per event.
        if (!mVocalWidgetStateChangeListeners.contains(listener)) {
            mVocalWidgetStateChangeListeners.add(listener);
        }
    }

    /**
     * Unregister the listener.
     *
     * @param listener The listener to unregister
     */
    public void unregisterVocalWidgetStateChangeListener(@NonNull OnVocalWidgetStateChangeListener listener) {
        if (mVocalWidgetStateChangeListeners.contains(listener)) {
            mVocalWidgetStateChangeListeners.remove(listener);
        }
    }

    /**
     * Notify observers registered by {@link #registerVocalWidgetStateChangeListener(OnVocalWidgetStateChangeListener)}
     * with interface {@link OnVocalWidgetStateChangeListener}.
     */
    private void notifyVocalWidgetStateChangeListeners(@NonNull VocalWidgetState vocalWidgetState) {
        // A listener that unregisters itself during this loop would throw
        // ConcurrentModificationException, since the list is iterated directly.
        for (OnVocalWidgetStateChangeListener vocalWidgetStateChangeListener : mVocalWidgetStateChangeListeners) {
            vocalWidgetStateChangeListener.onVocalWidgetStateChange(vocalWidgetState);
        }
    }

    /**
     * Register a listener to retrieve information about the current recipe and recipe state
     * and edit the vocal Widget dialog accordingly.
     *
     * @param vocalWidgetRecipeStateListener The listener to register.
     */
    public void setVocalWidgetRecipeStateListener(@NonNull VocalWidgetRecipeStateListener vocalWidgetRecipeStateListener) {
        mVocalWidgetRecipeStateListener = vocalWidgetRecipeStateListener;
    }

    /**
     * Unregister the listener if it is the one provided as a parameter.
     * @param vocalWidgetRecipeStateListener The listener to unregister
     */
    public void unsetVocalWidgetRecipeStateListener(@NonNull VocalWidgetRecipeStateListener vocalWidgetRecipeStateListener) {
        // Compares by identity, so an old owner cannot clear a listener that a newer owner has
        // set.
        if (mVocalWidgetRecipeStateListener == vocalWidgetRecipeStateListener) {
            mVocalWidgetRecipeStateListener = null;
        }
    }
}
