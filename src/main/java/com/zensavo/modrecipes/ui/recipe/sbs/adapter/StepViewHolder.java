/*
 * Shows one recipe step as a card in the step-by-step list and keeps its texts, images and buttons
 * matched to the step's state. The adapter calls bindData when a row is bound. It stores the step
 * index, the current step index and the user-control flag, fills the static content, then sets up
 * the buttons and the card's activation. refreshData later re-runs only the parts that depend on
 * state: the action button, activation, instruction strike-through and cooking preferences. Button
 * clicks go to the StepsOnClickListener that bindData stores, so a holder must be bound before its
 * clicks can be handled. Addon-dependent parts look up the step's addon by id through AddonManager
 * and tolerate a missing addon.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modrecipes.api.core.Utils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.RecipeApplianceUtils;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * A card is "activated" only while its own step index equals the index of the step currently in
 * progress.
 */
public class StepViewHolder extends RecyclerView.ViewHolder {
    /**
     * Placed between item names by formatItems, e.g. "Flour - Eggs".
     */
    private static final String TEXT_SEPARATOR = " - ";

    /**
     * Elevation of the card for the active step; every other card gets 0.
     */
    public static final int CARD_ELEVATION_PX = Utils.dpToPx(6);

    private AppCompatTextView mStepIndicator;
    private AppCompatTextView mInstructions;
    private AppCompatTextView mIngredients;
    private Button mTimerButton;
    private Button mAlarmButton;
    private Button mCookingPreferencesButton;
    private ImageButton mWeighingButton;
    private Button mStepButton;
    private RelativeLayout mIngredientsLayout;
    private RelativeLayout mWareLayout;
    private RelativeLayout mInApplianceInformationLayout;
    private AppCompatTextView mWares;
    private AppCompatTextView mApplianceInformation;
    private AppCompatImageView mApplianceInformationImage;
    private AppCompatImageView mStepImage;
    private AppCompatImageView mApplianceImage;
    private LinearLayoutCompat mProgressLayout;
    private TextView mTvProgressDescription;
    private CardView mCardView;
    /**
     * When false, setNextButton hides the step action button entirely, whatever the step state.
     */
    private boolean mAllowUserControlFromApp;
    /**
     * Stored by bindData; the click lambdas read this field only when a click happens, so they
     * always use the latest listener.
     */
    private StepsAdapter.StepsOnClickListener mOnClickListener;
    private Context mContext;
    //Current step index in process
    private int mCurrentStepInProgress;
    /**
     * Zero-based index of the bound step; used for activation and passed to the weighing, redo and
     * appliance-information lookups.
     */
    private int mIndex;

    public StepViewHolder(Context context, View itemView) {
        super(itemView);

        mCardView = (CardView) itemView.findViewById(R.id.cv_step_container);
        mStepIndicator = (AppCompatTextView) itemView.findViewById(R.id.tv_sbs_number);
        mInstructions = (AppCompatTextView) itemView.findViewById(R.id.tv_sbs_instructions);
        mIngredients = (AppCompatTextView) itemView.findViewById(R.id.tv_sbs_ingredients);
        mInApplianceInformationLayout = (RelativeLayout) itemView.findViewById(R.id.rl_sbs_appliance_information);
        mIngredientsLayout = (RelativeLayout) itemView.findViewById(R.id.rl_sbs_ingredients);
        mWareLayout = (RelativeLayout) itemView.findViewById(R.id.rl_sbs_wares);
        mWares = (AppCompatTextView) itemView.findViewById(R.id.tv_sbs_wares);
        mApplianceInformation = (AppCompatTextView) itemView.findViewById(R.id.tv_sbs_appliance_information);
        mApplianceInformationImage = (AppCompatImageView) itemView.findViewById(R.id.iv_sbs_appliance_information);
        mStepImage = (AppCompatImageView) itemView.findViewById(R.id.iv_sbs_image);
        mApplianceImage = (AppCompatImageView) itemView.findViewById(R.id.iv_appliance);
        mProgressLayout = (LinearLayoutCompat) itemView.findViewById(R.id.ll_sbs_progress);
        mTvProgressDescription = (TextView) itemView.findViewById(R.id.tv_sbs_progress);

        mStepButton = (Button) itemView.findViewById(R.id.bt_sbs_next);
        // Starting listener only; setNextButton replaces it whenever a state gives the button a
        // tap action.
        mStepButton.setOnClickListener(v -> mOnClickListener.onNextButtonClicked());
        mTimerButton = (Button) itemView.findViewById(R.id.btn_sbs_timer);
        mTimerButton.setOnClickListener(v -> {
            // The activated flag is set by handleTimerViewDisplay (RUNNING and TRIGGERED), so it
            // picks stop versus start; in TRIGGERED the button is also disabled, so clicks are not
            // delivered.
            if (mTimerButton.isActivated())
                mOnClickListener.onStopTimerButtonClicked();
            else
                mOnClickListener.onStartTimerButtonClicked();
        });
        mAlarmButton = (Button) itemView.findViewById(R.id.btn_sbs_alarm);
        mAlarmButton.setOnClickListener(v -> {
            // Same start/stop choice as the timer, driven by the activated flag that
            // handleAlertsViewDisplay sets.
            if (mAlarmButton.isActivated())
                mOnClickListener.onStopAlarmsButtonClicked();
            else
                mOnClickListener.onStartAlarmsButtonClicked();
        });
        mCookingPreferencesButton = (Button) itemView.findViewById(R.id.btn_sbs_cooking_preferences);
        mCookingPreferencesButton.setOnClickListener(v -> mOnClickListener.onCookingPreferencesClicked());
        mWeighingButton = (ImageButton) itemView.findViewById(R.id.ib_weighing_step);
        // mIndex is read at click time, so a recycled holder reports the index of the step it was
        // last bound to.
        mWeighingButton.setOnClickListener(v -> mOnClickListener.onWeighingButtonClicked(mIndex));
        mContext = context;
    }

    private void setOnClickListener(StepsAdapter.StepsOnClickListener onClickHandler) {
        mOnClickListener = onClickHandler;
    }

    /**
     * Bind data.
     *
     * @param step                   step
     * @param stepsOnClickListener   stepsOnClickListener
     * @param isAccessibilityEnabled when true, the step image is not loaded
     * @param allowAppUserControl    When true, user is allowed to use the app to control the preparation, false otherwise
     */
    public void bindData(StatefulStep step, StepsAdapter.StepsOnClickListener stepsOnClickListener, boolean isAccessibilityEnabled, boolean allowAppUserControl) {
        // Both indices must be stored before isStepActivated is called further down, since
        // activation compares them.
        mIndex = step.getStepIndex();
        mCurrentStepInProgress = step.getCurrentStepIndex();
        mAllowUserControlFromApp = allowAppUserControl;

        // In right-to-left layouts the two format arguments are swapped: for index 2 of 5 the
        // string gets ("5", "3") instead of ("3", "5").
        if (mContext.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            mStepIndicator.setText(
                    mContext.getResources().getString(R.string.recipes_detail_step_number, String.valueOf(step.getTotalStep()), String.valueOf(step.getStepIndex() + 1)));
        } else {
            mStepIndicator.setText(
                    mContext.getResources().getString(R.string.recipes_detail_step_number, String.valueOf(step.getStepIndex() + 1), String.valueOf(step.getTotalStep())));
        }
        // The spoken description always uses number-then-total order, whatever the layout
        // direction.
        mStepIndicator.setContentDescription(
                mContext.getResources().getString(R.string.recipes_detail_step_number_android, String.valueOf(step.getStepIndex() + 1), String.valueOf(step.getTotalStep())));

        // Hands this holder to the step, so the step object can reach the view it is currently
        // shown in.
        step.setViewHolder(this);

        setInstructions(step);
        setApplianceImage(step);
        setIngredients(step);
        setWares(step);
        loadStepProgramImage(step);

        // With accessibility on, the step image is neither loaded nor shown.
        if(!isAccessibilityEnabled)
            loadStepImage(step);
        else
            mStepImage.setVisibility(View.GONE);

        setOnClickListener(stepsOnClickListener);
        setNextButton(step);
        setWeighingButton(step.getAddonId(), mIndex);
        // Uses the information text view's own context rather than the stored one.
        setApplianceInformation(mApplianceInformation.getContext(), step.getAddonId(), mIndex);
        setCookingPreferencesBehavior(step);
        // Runs last so the cooking-preferences setup and activation both see the indices stored at
        // the start.
        setActivated(isStepActivated());
    }

    /**
     * Visible only when the addon says the appliance is connectible and the step has cooking
     * preferences; enabled only when the appliance is connected, the step is not in COOKING_STATE
     * and this is the active step. Example: connectible, two preferences, connected, but cooking:
     * shown yet disabled. With no addon every flag stays false and the button is hidden.
     */
    private void setCookingPreferencesBehavior(StatefulStep step) {
        boolean applianceConnectible = false;
        boolean applianceConnected = false;
        boolean stepIsCooked = step.getState() == StatefulStep.State.COOKING_STATE;
        boolean stepHasCookingPreferences = false;
        // -1 means no recipe holder was found; in that case the button keeps whatever drawable it
        // already had.
        int applianceDrawable = -1;

        AbsAddon addon = getAddon(step.getAddonId());
        if (addon != null) {
            applianceConnectible = addon.isApplianceConnectible();

            ConnectionHolder connectionHolder = addon.getConnectionHolder();
            applianceConnected = connectionHolder != null && connectionHolder.isApplianceConnected();

            AbsRecipeHolder recipeHolder = addon.getRecipeHolder();
            if (recipeHolder != null) {
                applianceDrawable = new RecipeApplianceUtils().getApplianceImage(recipeHolder.getDomain());
            }
        }

        // Expects getCookingPreferences() to return a list, possibly empty, never null.
        stepHasCookingPreferences = !step.getCookingPreferences().isEmpty();

        boolean visible = applianceConnectible && stepHasCookingPreferences;
        boolean enabled = applianceConnected && !stepIsCooked && isStepActivated();
        setButtonState(mCookingPreferencesButton, visible, enabled, false);

        if (applianceDrawable != -1)
            showButtonDrawable(mCookingPreferencesButton, applianceDrawable);
    }

    /**
     * Hides the text when instructions are null or empty, and strikes it through in both redo
     * states.
     */
    private void setInstructions(StatefulStep step) {
        String instructions = step.getInstructions();
        boolean displayInstructions = instructions != null && !instructions.isEmpty();
        mInstructions.setVisibility(displayInstructions ? View.VISIBLE : View.GONE);
        mInstructions.setText(instructions);

        // Only the strike-through bit is toggled; the other paint flags are kept. The else branch
        // clears the bit explicitly because a recycled holder would otherwise keep it from an
        // earlier step.
        int paintFlags = mInstructions.getPaintFlags();
        if(step.getState() == StatefulStep.State.REDO_STEP || step.getState() == StatefulStep.State.REDO_STEP_DISABLED) {
            mInstructions.setPaintFlags(paintFlags  | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mInstructions.setPaintFlags(paintFlags  & (~ Paint.STRIKE_THRU_TEXT_FLAG));
        }
    }

    /**
     * Refresh data.
     *
     * @param step step
     */
    public void refreshData(StatefulStep step) {
        // Only the current-step index is updated; mIndex and the user-control flag keep the values
        // from the last bindData.
        mCurrentStepInProgress = step.getCurrentStepIndex();

        setNextButton(step);
        setActivated(isStepActivated());
        setInstructions(step);
        setCookingPreferencesBehavior(step);
    }

    /**
     * Example: mIndex 2 with current step 2 gives true; with current step -1 (not started) no card
     * is active.
     */
    private boolean isStepActivated(){
        return mCurrentStepInProgress == mIndex;
    }

    /**
     * Maps the step state to either a progress text or the action button with its label, enabled
     * flag and click action. Timer and alarm buttons are refreshed afterwards even when user
     * control is off.
     */
    private void setNextButton(StatefulStep step) {
        if(!mAllowUserControlFromApp) {
            mStepButton.setVisibility(View.GONE);
        } else {
            mStepButton.setVisibility(View.VISIBLE);
            switch (step.getState()) {
                case COOKING_STATE:
                    // COOKING_STATE, NEXT_STEP_DISABLED and REDO_STEP_DISABLED all show the "in
                    // progress" or "not started" text in place of the button; TRANSFERRING_STATE
                    // shows the transfer message.
                    showProgress(false);
                    break;
                case TRANSFERRING_STATE:
                    showProgress(true);
                    break;
                case START_RECIPE:
                case START_RECIPE_DISABLED:
                    showButton();
                    // START_RECIPE_DISABLED shows the same label but with the button disabled.
                    mStepButton.setEnabled(step.getState() == StatefulStep.State.START_RECIPE);
                    mStepButton.setText(R.string.recipes_detail_sbs_step_start_recipe);
                    mStepButton.setOnClickListener(v -> mOnClickListener.onStartRecipeClicked());
                    break;
                case NEXT_STEP:
                    showButton();
                    mStepButton.setEnabled(true);
                    mStepButton.setText(R.string.recipes_detail_sbs_step_done);
                    mStepButton.setOnClickListener(v -> mOnClickListener.onNextButtonClicked());
                    break;
                case NEXT_STEP_DISABLED:
                    showProgress(false);
                    break;
                case FINISH_RECIPE:
                    showButton();
                    mStepButton.setEnabled(true);
                    mStepButton.setText(R.string.recipes_detail_sbs_step_finish_recipe);
                    mStepButton.setOnClickListener(v -> mOnClickListener.onFinishRecipeClicked());
                    break;
                case FINISH_RECIPE_DISABLED:
                    // No listener is set here; the button is disabled, so taps do not reach the
                    // old one.
                    showButton();
                    mStepButton.setEnabled(false);
                    mStepButton.setText(R.string.recipes_detail_sbs_step_finish_recipe);
                    break;
                case REDO_STEP:
                    showButton();
                    mStepButton.setEnabled(true);
                    mStepButton.setText(R.string.recipes_detail_sbs_step_redo);
                    mStepButton.setOnClickListener(v -> mOnClickListener.onRedoButtonClicked(mIndex));
                    break;
                case REDO_STEP_DISABLED:
                    showProgress(false);
                    break;
                // Other states leave the button as the earlier steps of this method set it:
                // visible, with its previous text and listener.
                default:
                    break;
            }
        }
        handleAlertsViewDisplay(step);
        handleTimerViewDisplay(step);
    }

    /**
     * The load is posted to the view's queue rather than run immediately; without an image URL the
     * view is hidden.
     */
    private void loadStepImage(StatefulStep step) {
        if (step.getImage() != null) {
            mStepImage.setVisibility(View.VISIBLE);

            mStepImage.post(() -> {
                // String.replace changes every "thumb" occurrence, e.g. ".../thumb/a.jpg" becomes
                // ".../{size}/a.jpg".
                String highResStepImage = step.getImage().replace("thumb", "{size}");

                // load step image with a size placeholder instead of the thumbnail
                GSImageLoaderManager.getInstance().loadImage(mContext, mStepImage, highResStepImage, Resolution.ResolutionType.HALF);

            });
        } else {
            mStepImage.setVisibility(View.GONE);
        }
    }

    /**
     * With no program image no load is started and the view is left as it was.
     */
    private void loadStepProgramImage(StatefulStep step) {
        if (step.getProgramImage() != null) {
            GSImageLoaderManager.getInstance().loadImage(mContext, mApplianceInformationImage, step.getProgramImage(), Resolution.ResolutionType.HALF, false, false);
        }
    }

    /**
     * Elevation, enabled and selected move together, so the whole card reflects whether this is
     * the active step.
     */
    private void setActivated(boolean activated) {
        mCardView.setCardElevation(activated ? CARD_ELEVATION_PX : 0);
        mCardView.setEnabled(activated);
        mCardView.setSelected(activated);
    }

    private void setIngredients(StatefulStep step) {
        // Ingredient names joined with " - "; an empty list gives an empty string.
        String ingredients = formatItems(step.getIngredients());

        // An empty joined string means there are no ingredients, and the layout is hidden.
        if (0 != ingredients.length()) {
            mIngredients.setText(ingredients);
            mIngredientsLayout.setContentDescription(mContext.getString(R.string.recipes_detail_ingredients_title) + " " + ingredients);
            mIngredientsLayout.setVisibility(View.VISIBLE);
        } else {
            mIngredientsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Kitchenware comes first, then utensils, in one line; e.g. ["Pan"] and ["Whisk"] give "Pan -
     * Whisk".
     */
    private void setWares(StatefulStep step) {
        List<String> wares = new ArrayList<>();
        wares.addAll(step.getKitchenware());
        wares.addAll(step.getUtensils());
        String waresString = formatItems(wares);
        if (!waresString.isEmpty()) {
            mWares.setText(waresString);
            mWareLayout.setContentDescription(mContext.getString(R.string.recipes_detail_product_utensils_title) + " " + waresString);
            mWareLayout.setVisibility(View.VISIBLE);
        } else {
            mWareLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The first item is appended as is and later items are trimmed and prefixed with the
     * separator; index rises only once and just marks that the first item is done. Example:
     * ["Flour ", " Eggs"] gives "Flour  - Eggs". An empty list gives "".
     */
    private static String formatItems(List<String> items) {
        int index = 0;
        StringBuilder builder = new StringBuilder();
        for (String item : items) {
            if (index > 0) {
                builder.append(TEXT_SEPARATOR).append(item.trim());
            } else {
                builder.append(item);
                index++;
            }
        }
        return builder.toString();
    }

    /**
     * Resource id 0 means no appliance image; the method returns and the view keeps its previous
     * image.
     */
    private void setApplianceImage(StatefulStep step) {
        int applianceImage = step.getApplianceImage();

        if (applianceImage == 0) {
            return;
        }

        Context context = mApplianceImage.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, applianceImage);
        if (drawable != null) {
            // mutate() gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource.
            Drawable wrapDrawable = DrawableCompat.wrap(drawable.mutate());
            // The tint is a color state list resolved from a theme attribute, so the icon color
            // follows the view's state.
            DrawableCompat.setTintList(wrapDrawable,
                    ContextCompat.getColorStateList(context, CharteUtils.getResourceId(context, R.attr.gs_secondary_text_color_selector)));
            mApplianceImage.setImageDrawable(wrapDrawable);
        }
    }

    /**
     * Shows the addon's formatted appliance text for this step, and hides the section when that
     * text is null or empty. With no addon it logs a warning and returns without changing
     * visibility.
     */
    private void setApplianceInformation(Context context, long addonId, int stepIndex){
        AbsAddon addon = getAddon(addonId);
        if(addon == null){
            Timber.w("setApplianceInformation: addon is null. addonId=" + addonId + ", stepIndex=" + stepIndex);
            return;
        }
        SpannableStringBuilder applianceInformation = addon.getApplianceInformation(context, stepIndex);
        if(null != applianceInformation && applianceInformation.length() > 0) {
            mApplianceInformation.setText(applianceInformation, TextView.BufferType.SPANNABLE);
        }

        boolean shouldBeVisible = applianceInformation != null && applianceInformation.length() > 0;
        mInApplianceInformationLayout.setVisibility(shouldBeVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * With no addon the button keeps its previous visibility; otherwise the addon is expected to
     * have a recipe holder, which decides per step index.
     */
    private void setWeighingButton(long addonId, int stepIndex) {
        AbsAddon addon = getAddon(addonId);
        if(addon == null)
            return;

        boolean showButton = addon.getRecipeHolder().shouldShowWeighingButton(stepIndex);
        mWeighingButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
    }


    /**
     * Counterpart of showProgress: hides the progress text and shows the action button.
     */
    private void showButton() {
        mProgressLayout.setVisibility(View.GONE);
        mStepButton.setVisibility(View.VISIBLE);
    }

    /**
     * ENABLED shows an enabled "launch" button; RUNNING marks it activated so a tap stops the
     * alarms; TRIGGERED removes the icon and leaves it activated but disabled; DISABLED shows it
     * disabled; UNAVAILABLE and anything else hide it.
     */
    private void handleAlertsViewDisplay(StatefulStep step) {
        switch (step.getTimerAlarmState()) {
            case ENABLED:
                showButtonDrawable(mAlarmButton, R.drawable.btn_alarm);
                setButtonState(mAlarmButton, true, true, false);
                mAlarmButton.setText(R.string.recipes_detail_sbs_launch_alarm);
                break;
            case RUNNING:
                showButtonDrawable(mAlarmButton, R.drawable.btn_alarm);
                setButtonState(mAlarmButton, true, true, true);
                mAlarmButton.setText(R.string.recipes_detail_sbs_stop_alarms);
                break;
            case TRIGGERED:
                hideButtonDrawable(mAlarmButton);
                setButtonState(mAlarmButton, true, false, true);
                mAlarmButton.setText(R.string.recipes_detail_sbs_alarms_finished);
                break;
            case DISABLED:
                showButtonDrawable(mAlarmButton, R.drawable.btn_alarm);
                setButtonState(mAlarmButton, true, false, false);
                mAlarmButton.setText(R.string.recipes_detail_sbs_launch_alarm);
                break;
            case UNAVAILABLE:
            default:
                setButtonState(mAlarmButton, false, false, false);
                break;
        }
    }

    /**
     * Same state table as the alarm button, except that the timer button is hidden whenever the
     * addon reports a connectible appliance, whatever the step's timer state.
     */
    private void handleTimerViewDisplay(StatefulStep step) {
        StatefulStep.TimerAlarmState state = step.getTimerState();

        AbsAddon addon = getAddon(step.getAddonId());
        if(addon != null && addon.isApplianceConnectible())
             state = StatefulStep.TimerAlarmState.UNAVAILABLE;

        switch (state) {
            case ENABLED:
                showButtonDrawable(mTimerButton, R.drawable.btn_timer);
                setButtonState(mTimerButton, true, true, false);
                mTimerButton.setText(R.string.recipes_detail_sbs_launch_timer);
                break;
            case RUNNING:
                showButtonDrawable(mTimerButton, R.drawable.btn_timer);
                setButtonState(mTimerButton, true, true, true);
                mTimerButton.setText(R.string.recipes_detail_sbs_stop_timer);
                break;
            case TRIGGERED:
                setButtonState(mTimerButton, true, false, true);
                hideButtonDrawable(mTimerButton);
                mTimerButton.setText(R.string.recipes_detail_sbs_timers_finished);
                break;
            case DISABLED:
                showButtonDrawable(mTimerButton, R.drawable.btn_timer);
                setButtonState(mTimerButton, true, false, false);
                mTimerButton.setText(R.string.recipes_detail_sbs_launch_timer);
                break;
            case UNAVAILABLE:
            default:
                setButtonState(mTimerButton, false, false, false);
                break;
        }
    }

    /**
     * The activated flag is what the constructor's click handlers read to choose between start and
     * stop.
     */
    private static void setButtonState(Button button, boolean visible, boolean enabled, boolean activated){
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setEnabled(enabled);
        button.setActivated(activated);
    }

    /**
     * Places the icon at the start edge, so it follows the layout direction, sized to its
     * intrinsic bounds.
     */
    private static void showButtonDrawable(Button button, int drawableId) {
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    private static void hideButtonDrawable(Button button){
        button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    /**
     * Shows the transfer message, or "not started" when the current index is negative, or the
     * 1-based number of the step in progress (index 3 shows 4), and hides the action button.
     */
    private void showProgress(boolean areStepsBeingTransferredToTheOven) {
        if(areStepsBeingTransferredToTheOven){
            mTvProgressDescription.setText(R.string.recipes_detail_sbs_step_is_transferring);
        } else {
            Context context = mTvProgressDescription.getContext();
            if (mCurrentStepInProgress < 0) {
                mTvProgressDescription.setText(context.getString(R.string.recipes_detail_sbs_step_recipe_not_started));
            } else {
                mTvProgressDescription.setText(context.getString(R.string.recipes_detail_sbs_step_in_progress, mCurrentStepInProgress + 1));
            }
        }

        mProgressLayout.setVisibility(View.VISIBLE);
        mStepButton.setVisibility(View.GONE);
    }

    /**
     * May return null; each caller in this class checks for null before use.
     */
    private static AbsAddon getAddon(long addonId) {
        return AddonManager.getInstance().getAddonForId(addonId);
    }
}
