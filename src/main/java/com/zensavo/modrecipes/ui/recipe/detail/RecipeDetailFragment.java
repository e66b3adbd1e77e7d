/*
 * Shows one recipe variant as an MVP view: a header image under a collapsing app bar, a column of
 * detail blocks supplied by the presenter, and a steps list with start, next and timer controls.
 * The presenter must be set through setPresenter before onCreateView, because block creation asks
 * it for each block. The presenter then pushes data back through the contract methods such as
 * showRecipeVariant, showRecipeSteps and showRecipeState, and each of these forwards events to the
 * blocks. Voice control is layered on top: onCreate loads the command words into the shared
 * VocalManager, onResume registers this fragment as its listener and as a proximity listener, and
 * onStop undoes both. Recognised words and tapped buttons end up as presenter calls. Sharing
 * builds a plain-text summary, asks a share service for a link, and then hands the text to mail,
 * Facebook or a generic share sheet.
 */
package com.zensavo.modrecipes.ui.recipe.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.ClassificationsHelper;
import com.zensavo.modrecipes.api.RecipeDetailBlock;
import com.zensavo.modrecipes.api.RecipesHelper;
import com.zensavo.modrecipes.api.beans.get.RecipesCommunity;
import com.zensavo.modrecipes.api.beans.get.RecipesIngredient;
import com.zensavo.modrecipes.api.beans.get.RecipesPack;
import com.zensavo.modrecipes.api.beans.get.RecipesRecipe;
import com.zensavo.modrecipes.api.beans.get.RecipesResourceMedia;
import com.zensavo.modrecipes.api.beans.get.RecipesStep;
import com.zensavo.modrecipes.api.beans.get.RecipesUnit;
import com.zensavo.modrecipes.api.beans.get.RecipesYield;
import com.zensavo.modrecipes.api.core.MediaInformations;
import com.zensavo.modrecipes.api.core.Utils;
import com.zensavo.modrecipes.api.notebook.data.repository.NotebookDataSource;
import com.zensavo.modrecipes.api.utils.WidgetUtils;
import com.zensavo.modrecipes.api.utils.accessibility.AccessibilityUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.analytics.events.RecipeShareEvent;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.recipe.ShareUtils;
import com.zensavo.modrecipes.ui.recipe.detail.adapter.KitchenwareAdapterItem;
import com.zensavo.modrecipes.ui.recipe.detail.block.packyield.PackYieldBlock;
import com.zensavo.modrecipes.ui.recipe.detail.bottomsheet.RecipeDetailBottomSheetFragment;
import com.zensavo.modrecipes.ui.recipe.detail.bottomsheet.RecipeDetailBottomSheetPresenter;
import com.zensavo.modrecipes.ui.recipe.detail.view.CVRateComments;
import com.zensavo.modrecipes.ui.recipe.sbs.adapter.StatefulStep;
import com.zensavo.modrecipes.ui.recipe.sbs.adapter.StepsAdapter;
import com.zensavo.modrecipes.ui.recipe.sbs.kitchenware.declaration.KitchenwareDeclarationUtils;
import com.zensavo.modrecipes.ui.service.RecipeDetailCommentButtonListener;
import com.zensavo.modrecipes.ui.service.RecipesUserInformationService;
import com.zensavo.modrecipes.ui.service.SbsWeighingButtonListener;
import com.zensavo.modrecipes.ui.service.ShareRecipeListener;
import com.zensavo.modrecipes.ui.vocal.slideshow.utils.RecipeVocalPrefHelper;
import com.zensavo.modrecipes.ui.vocal.widget.RecipeVocalWidgetDialog;
import com.zensavo.modvocal.analytics.AnalyticsUtils;
import com.zensavo.modvocal.analytics.VocalEvent;
import com.zensavo.modvocal.beans.VocalWord;
import com.zensavo.modvocal.interfaces.VocalRecognitionListener;
import com.zensavo.modvocal.managers.VocalManager;
import com.zensavo.modvocal.utils.VocalConstants;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

/**
 * One instance plays several listener roles at once: presenter view, proximity sensor listener,
 * speech recognition listener, and both vocal widget listener types. It is registered with each
 * source separately and unregistered in onStop.
 */
public class RecipeDetailFragment extends Fragment
        implements RecipeDetailContract.View, SensorEventListener, VocalRecognitionListener,
        RecipeVocalWidgetDialog.OnVocalWidgetStateChangeListener,
        RecipeVocalWidgetDialog.VocalWidgetRecipeStateListener {

    public static final String TAG = RecipeDetailFragment.class.getSimpleName();

    /**
     * Bundle key under which onSaveInstanceState writes mRecipeId and from which initView reads it
     * back.
     */
    private static final String RECIPE_ID_INSTANCE_STATE = "RECIPE_ID_INSTANCE_STATE";
    /**
     * Header image height, in dp, applied on phones to food cooking recipes; Utils.dpToPx converts
     * it before it is set on the layout params.
     */
    private static final int FOOD_COOKING_IMAGE_HEIGHT_IN_DP = 250;
    /**
     * Gap in dp kept above a step when scrollToHolder brings it into view, so the step does not
     * sit flush with the top edge of the scroll view.
     */
    private static final int STEP_VIEWHOLDER_TOP_MARGIN = 16;

    /**
     * Kept so the notebook callbacks in initBottomSheetView can anchor snackbars; they check it
     * for null first.
     */
    private View mRootView;
    private Toolbar mToolbar;
    private StepsAdapter mStepsAdapter;
    private RecyclerView mRvSteps;
    private ImageView mRecipeImageTop;
    private NestedScrollView mScrollView;
    private CVRateComments mRateCommentsButton;
    private AppBarLayout mAppBarLayout;
    private FloatingActionButton mFab;
    private RelativeLayout mRlFoodCookingTitle;

    /**
     * Last collapse state seen by the app bar offset listener; the bookmark icon is refreshed only
     * when this value flips, not on every offset change.
     */
    private boolean mIsToolbarCollapsed;

    /**
     * The three menu items stay null until onCreateOptionsMenu runs; showRecipeState,
     * setToggleBookmarkMenuItemIcon and manageStartRecipeButtonState check for null before
     * touching them.
     */
    private MenuItem mToggleRecipeMenuItem;
    private MenuItem mToggleBookmarkMenuItem;
    private MenuItem mShareMenuItem;

    /**
     * Variant last passed to showRecipeVariant; null before the first load. Sharing, the report
     * mail, the start button state and the voice commands all read it.
     */
    private RecipesRecipe mRecipe;
    private ProgressDialog mLoadingProgressDialog;

    /**
     * Restored from the saved state in initView and written back in onSaveInstanceState.
     */
    private String mRecipeId;

    private ShareRecipeListener mShareRecipeService;
    private RecipeDetailCommentButtonListener mRecipeDetailCommentButtonListener;
    private SbsWeighingButtonListener mSbsSbsWeighingButtonListener;

    /**
     * Found or created in initBottomSheetView, which runs at the end of showRecipeVariant;
     * showBottomSheet dereferences it, so a variant must have been shown first.
     */
    private RecipeDetailBottomSheetFragment mBottomSheetFragment;
    private RecipesUserInformationService mRecipesUserInformationServiceService;

    private ImageButton mVocalIcon;
    private RecipeVocalWidgetDialog mRecipeVocalWidgetDialog;
    /**
     * Supplied by the host activity through setTextToSpeech; while it is null the READ voice
     * command does nothing and recognition start has nothing to stop.
     */
    private TextToSpeech mTextToSpeech;
    private YieldListener mYieldListener;

    /**
     * Set by showBookmarkState; chooses between the filled and the empty bookmark icon and their
     * accessibility titles.
     */
    private boolean mIsRecipeInNotebook;
    private OnPackClickListener mOnPackClickListener;

    /**
     * Held as a Koin Lazy, so the collector is resolved on the first getValue() call rather than
     * in the constructor.
     */
    private Lazy<GSEventCollector> mEventCollector;

    private TextView mTvNewLabel;
    private LinearLayout mLinearLayoutContentContainer;

    /**
     * Keyed by the ordinal of RecipeDetailBlock.TYPE, so there is at most one block per type.
     * SparseArray keeps keys sorted, so the index loops below visit blocks in enum declaration
     * order, whatever order they were created in.
     */
    private SparseArray<RecipeDetailBlock> mBlocks;

    /**
     * When false, the FAB is hidden and the menu start toggle is hidden; only
     * allowUserControlFromApp changes it.
     */
    private boolean mAllowControlsFromApp = true;
    private RecipeDetailContract.Presenter mPresenter;
    /**
     * Guards the VocalManager singleton against a double register or unregister, because
     * initOrUpdateVocalStuff can run several times in one resume cycle.
     */
    private boolean isVocalManagerRegistered;
    private SensorManager mSensorManager;
    private Sensor mProximitySensor;

    /**
     * Collaborators are fetched from Koin eagerly here, except the event collector, which is
     * injected lazily. mBlocks is created here so the lifecycle loops never meet a null map.
     */
    public RecipeDetailFragment() {
        // Required empty public constructor
        this.mRecipeDetailCommentButtonListener = KoinJavaComponent.get(RecipeDetailCommentButtonListener.class);
        this.mShareRecipeService = KoinJavaComponent.get(ShareRecipeListener.class);
        this.mSbsSbsWeighingButtonListener = KoinJavaComponent.get(SbsWeighingButtonListener.class);
        this.mRecipesUserInformationServiceService = KoinJavaComponent.get(RecipesUserInformationService.class);
        this.mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);
        mBlocks = new SparseArray<>();
    }

    /**
     * Get a new instance of the RecipeDetailFragment class
     */
    @NonNull
    public static RecipeDetailFragment newInstance() {
        // No arguments bundle is set; the recipe to show comes from the presenter, not from the
        // fragment's arguments.
        RecipeDetailFragment fragment = new RecipeDetailFragment();
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The VocalManager dictionary is shared, so it is cleared before this screen's command
        // words are added; otherwise words from another screen would still match.
        VocalManager.getInstance().clearDictionary();
        VocalManager.getInstance().addWordsToDictionary(getAuthorizedWordsForLanguage());
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_recipe_detail, container, false);
        // Without this call, onCreateOptionsMenu would never run and the menu item fields would
        // stay null.
        setHasOptionsMenu(true);
        // initView must run before createAndInflateBlocks, because the blocks replace placeholders
        // inside mLinearLayoutContentContainer, which initView looks up.
        initView(mRootView, savedInstanceState);
        createAndInflateBlocks(inflater, mLinearLayoutContentContainer);

        // The accessibility delegate that expands and collapses the app bar is installed only on
        // phones.
        if (getContext() != null && !CompatibilityUtil.isTablet(getContext())) {
            handleAppBarStateForAccessibility(mRootView);
        }

        return mRootView;
    }

    @Override public void onResume() {
        super.onResume();

        // Starting the presenter first lets it push the recipe and steps before the blocks get
        // onResume below.
        mPresenter.start();

        // Re-applied on every resume, because onStop tears the voice setup down and the preference
        // may have changed meanwhile.
        initOrUpdateVocalStuff();

        // Blocks are visited in ascending type ordinal, which is SparseArray key order.
        int size = mBlocks.size();
        for (int i = 0; i < size; i++) {
            mBlocks.valueAt(i).onResume();
        }
    }

    @Override public void onPause() {
        super.onPause();

        // Mirrors onResume so each block gets a matching onPause.
        int size = mBlocks.size();
        for (int i = 0; i < size; i++) {
            mBlocks.valueAt(i).onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The block views belong to the view hierarchy being destroyed; the next onCreateView asks
        // the presenter for blocks again and refills the map.
        mBlocks.clear();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Clearing the adapter releases the step objects, and showRecipeSteps builds a new adapter
        // when data comes back.
        if (mStepsAdapter != null) {
            // Empty the steps list held in memory
            mStepsAdapter.setItems(new ArrayList<>());
        }

        // Called whether or not voice was set up; only the VocalManager step is guarded by a flag,
        // and the sensor step unregisters only if a SensorManager was obtained earlier.
        unsetVocalStuff();

        // Runs after the voice teardown, so no recognised word can reach the presenter after its
        // recipe is destroyed.
        mPresenter.destroyRecipe();
    }

    private RecipeDetailBlock getBlockFromInstance(RecipeDetailBlock.TYPE type) {
        // Returns null when the presenter supplied no block of that type, so callers must check
        // the type of the result.
        return mBlocks.get(type.ordinal());
    }


    /*
     * A11y
     */

    /**
     * When the user swipe in a screen reader mode :
     * - If the appbarlayout is collapsed :
     * -- If user is in the scrollview : The appbarlayout is collapsed
     * -- If user swipes to the appbarlayout container : The appbarlayout is not collapsed
     * Generally, if the user stay aimlessly on the boundary : We don't mess with him and let colapsable
     * toolbar as it is.
     */
    private void handleAppBarStateForAccessibility(View rootView) {
        // A delegate on the root view sees accessibility events as they bubble up from its
        // children, so it can react when focus moves between the scroll view and the app bar.
        rootView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child,
                    AccessibilityEvent event) {
                boolean appBarCollapsed = false;

                // Get if the AppBarLayout is collapsed
                if (mAppBarLayout.getHeight() - mAppBarLayout.getBottom() == 0) {
                    appBarCollapsed = true;
                }

                // User is in the NestedScrollView
                if (child != null && child == mScrollView) {
                    // When the scroll content gets accessibility focus and the test above held,
                    // the bar is animated to its collapsed state.
                    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        if (appBarCollapsed) {
                            mAppBarLayout.setExpanded(false, true);
                        }
                    }
                    // User is in the AppBarLayout
                } else if (child != null && child == mAppBarLayout) {
                    // When the app bar itself gets focus and the test did not hold, the bar is
                    // expanded and the content is scrolled back to the top, so the header and the
                    // first content line up again.
                    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        if (!appBarCollapsed) {
                            mAppBarLayout.setExpanded(true, true);

                            // Back to the top of the activity
                            mScrollView.scrollTo(0, 0);
                        }
                    }
                }

                // Calling super keeps the default propagation of the event to the accessibility
                // service.
                return super.onRequestSendAccessibilityEvent(host, child, event);
            }
        });
    }

    /**
     * Does nothing when the voice feature is disabled globally. On a phone where the introductory
     * slideshow has not yet been shown, the icon shows muted and a tap opens the slideshow.
     * Otherwise the stored preference is applied to the icon, the proximity sensor, the widget
     * listeners and the VocalManager registration. It is called again from icon taps, the DISABLE
     * command and the widget's ASK_FOR_UNACTIVATE state so that a changed preference takes effect.
     */
    private void initOrUpdateVocalStuff() {

        // Read once before the branch, so all four manage calls below see the same value.
        boolean vocalActivated = RecipeVocalPrefHelper.isVocalActivated();

        if (VocalManager.getInstance().isVocalEnabled()) {
            if (!RecipeVocalPrefHelper.isSlideshowAlreadyDisplayed() && getContext() != null
                    && !CompatibilityUtil.isTablet(getContext())) {
                mVocalIcon.setImageResource(R.drawable.ic_vocal_mute);
                mVocalIcon.setOnClickListener(v -> {
                    // Checked again at tap time because the global voice flag may have changed
                    // since the listener was set.
                    if (VocalManager.getInstance().isVocalEnabled()) {
                        NavigationManager.getInstance()
                                .goTo(getActivity(), RecipeNavigationDictionary.VocalSlideshowPath.TAG);
                    }
                });
            } else {

                // The cast requires the host to be a RecipeDetailActivity; only the null case is
                // handled.
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) getActivity();
                if (recipeDetailActivity != null) {
                    recipeDetailActivity.checkTTSAvailability();
                }

                manageVocalIcon(vocalActivated);
                manageProximitySensor(vocalActivated);
                manageVocalWidgetDialogListeners(vocalActivated);
                manageVocalManagerRegistration(vocalActivated);
            }
        }
    }

    /**
     * The icon is left as it is; only the sensor, the widget listeners and the manager
     * registration are released.
     */
    private void unsetVocalStuff() {

        manageProximitySensor(false);
        manageVocalWidgetDialogListeners(false);
        manageVocalManagerRegistration(false);
    }

    /**
     * true registers this fragment for widget state changes and recipe state queries; false
     * removes both.
     */
    private void manageVocalWidgetDialogListeners(boolean manage) {

        if (manage) {
            mRecipeVocalWidgetDialog.registerVocalWidgetStateChangeListener(this);
            mRecipeVocalWidgetDialog.setVocalWidgetRecipeStateListener(this);
        } else {
            mRecipeVocalWidgetDialog.unregisterVocalWidgetStateChangeListener(this);
            mRecipeVocalWidgetDialog.unsetVocalWidgetRecipeStateListener(this);
        }
    }

    /**
     * The flag makes both directions idempotent: repeated true calls register once, and false only
     * unregisters after a real registration.
     */
    private void manageVocalManagerRegistration(boolean manage) {

        if (manage) {
            if (!isVocalManagerRegistered) {
                VocalManager.getInstance().registerListener(this);
                isVocalManagerRegistered = true;
            }
        } else {
            if (isVocalManagerRegistered) {
                VocalManager.getInstance().unregisterListener(this);
                isVocalManagerRegistered = false;
            }
        }
    }

    /**
     * With true and a context, fetches the proximity sensor and registers at normal delay. With
     * false or no context, unregisters this listener from every sensor it was registered for,
     * provided a SensorManager was obtained earlier.
     */
    private void manageProximitySensor(boolean manage) {

        Context context = getContext();

        if (manage && context != null) {

            mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            if (mSensorManager != null) {
                // SensorManager.getDefaultSensor returns null when the device has no sensor of
                // that type.
                mProximitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
                mSensorManager.registerListener(this, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
            }

        } else {

            if (mSensorManager != null) {
                mSensorManager.unregisterListener(this);
            }
        }
    }

    /**
     * When voice is on, a tap starts listening directly. When it is off, a tap first switches the
     * preference on and re-runs initOrUpdateVocalStuff, so this fragment is registered with
     * VocalManager before listening starts; that order lets the first recognised word reach
     * onWordRecognized.
     */
    private void manageVocalIcon(boolean vocalActivated) {

        if (vocalActivated) {
            mVocalIcon.setImageResource(R.drawable.ic_vocal);
            mVocalIcon.setOnClickListener(v -> VocalManager.getInstance().startListening(getActivity()));
            mVocalIcon.setContentDescription(getString(R.string.recipes_detail_menu_vocal_enabled));
        } else {
            mVocalIcon.setImageResource(R.drawable.ic_vocal_mute);
            mVocalIcon.setOnClickListener(v -> {
                RecipeVocalPrefHelper.setVocalActivated(true);
                initOrUpdateVocalStuff();
                VocalManager.getInstance().startListening(getActivity());
            });
            mVocalIcon.setContentDescription(getString(R.string.recipes_detail_menu_vocal_disabled));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the id even when it is null; initView then restores null as well.
        outState.putString(RECIPE_ID_INSTANCE_STATE, mRecipeId);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_recipe_detail, menu);

        mToggleRecipeMenuItem = menu.findItem(R.id.action_start_recipe);
        mToggleBookmarkMenuItem = menu.findItem(R.id.action_bookmarks);
        mShareMenuItem = menu.findItem(R.id.action_share);

        // Captured once when the menu is built; the offset listener below keeps checking this same
        // variant, even after showRecipeVariant stores a newer one.
        final RecipesRecipe variant = mPresenter.getRecipeVariant();

        // Tint with the reverse icon color
        if (getContext() != null) {
            // Do not display bookmark and share icons for food cooking
            if (variant != null && ClassificationsHelper.isFoodCookingRecipe(variant)) {
                mToggleBookmarkMenuItem.setVisible(false);
                mShareMenuItem.setVisible(false);
            } else {
                mToggleBookmarkMenuItem
                        .setIcon(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_bookmark,
                                R.attr.gs_content_color_reverse));
                mToggleBookmarkMenuItem.setTitle(
                        R.string.recipes_detail_add_recipe_bookmarks_button_accessibility);
                mShareMenuItem.setIcon(
                        CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_share_24dp,
                                R.attr.gs_content_color_reverse));
            }
        }

        // Menu items only exist from here on, and showRecipeState returns early without them, so
        // the start and stop icons are set now.
        showRecipeState(mPresenter.isCurrentRecipeStarted());

        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int scrollRange = appBarLayout.getTotalScrollRange();

            // The bar is collapsed when the offset is the negative of the total scroll range; for
            // example, with a range of 300 px an offset of -300 counts as collapsed and -299 does
            // not.
            boolean isCollapsed = -verticalOffset == scrollRange;
            boolean isFoodCookingRecipe = variant != null && ClassificationsHelper.isFoodCookingRecipe(variant);

            // The menu start toggle is shown only in the collapsed state, and only when the app
            // allows user control.
            mToggleRecipeMenuItem.setVisible(isCollapsed && mAllowControlsFromApp);
            // INVISIBLE rather than GONE keeps the button's space in the layout while it is
            // hidden.
            mRateCommentsButton.setVisibility(isFoodCookingRecipe || isCollapsed ? View.INVISIBLE : View.VISIBLE);

            if (mIsToolbarCollapsed != isCollapsed) {
                mIsToolbarCollapsed = isCollapsed;
                setToggleBookmarkMenuItemIcon();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the start toggle consumes the event; bookmark and share fall through to super and
        // return its result. Bookmark and share are ignored while no variant is loaded.
        if (item.getItemId() == mToggleRecipeMenuItem.getItemId()) {
            toggleRecipeState(true);
            return true;
        } else if (item.getItemId() == mToggleBookmarkMenuItem.getItemId() && mRecipe != null) {
            mPresenter.showBottomSheet();
        } else if (item.getItemId() == mShareMenuItem.getItemId() && mRecipe != null) {
            shareRecipe(StepsAdapter.StepsFooterOnClickListener.ShareRecipeTypes.OTHERS);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the voice dictionary: six commands, each mapped to the comma-separated synonyms in
     * its localized string resource.
     */
    private List<VocalWord> getAuthorizedWordsForLanguage() {

        List<VocalWord> vocalWordList = new ArrayList<>();
        vocalWordList.addAll(getListAuthorizedWordsForLanguageByName(VocalConstants.RECOGNIZED_WORD.START,
                R.string.recipes_vocal_recognizedword_start_android));
        vocalWordList.addAll(getListAuthorizedWordsForLanguageByName(VocalConstants.RECOGNIZED_WORD.PREVIOUS,
                R.string.recipes_vocal_recognizedword_previous_android));
        vocalWordList.addAll(getListAuthorizedWordsForLanguageByName(VocalConstants.RECOGNIZED_WORD.NEXT,
                R.string.recipes_vocal_recognizedword_next_android));
        vocalWordList.addAll(getListAuthorizedWordsForLanguageByName(VocalConstants.RECOGNIZED_WORD.STOP,
                R.string.recipes_vocal_recognizedword_stop_android));
        vocalWordList.addAll(getListAuthorizedWordsForLanguageByName(VocalConstants.RECOGNIZED_WORD.READ,
                R.string.recipes_vocal_recognizedword_read_android));
        vocalWordList.addAll(getListAuthorizedWordsForLanguageByName(VocalConstants.RECOGNIZED_WORD.DISABLE,
                R.string.recipes_vocal_recognizedword_disable_android));

        return vocalWordList;
    }


    /**
     * Returns a one-element list. The split does not trim, so a resource such as "next, go on"
     * yields "next" and " go on" with a leading space.
     */
    private List<VocalWord> getListAuthorizedWordsForLanguageByName(VocalConstants.RECOGNIZED_WORD wordByResource, int stringId) {

        List<VocalWord> vocalWordList = new ArrayList<>();
        String words = getResources().getString(stringId);
        vocalWordList.add(new VocalWord(wordByResource, Arrays.asList(words.split(","))));

        return vocalWordList;
    }


    /**
     * The external comment listener is called first, then the presenter is told about the rating
     * click.
     */
    private void notifyOnCommentsClicked(RecipesRecipe recipe) {
        mRecipeDetailCommentButtonListener.onButtonClicked(getActivity(), recipe);
        mPresenter.onRatingClicked();
    }

    protected void initView(View root, Bundle savedInstanceState) {
        mScrollView = (NestedScrollView) root.findViewById(R.id.nested_scrollView);
        mRvSteps = (RecyclerView) root.findViewById(R.id.rv_detail_steps);
        mRecipeImageTop = (ImageView) root.findViewById(R.id.iv_recipe_detail_image);
        mRateCommentsButton = (CVRateComments) root.findViewById(R.id.btn_recipe_detail_comments);
        mAppBarLayout = (AppBarLayout) root.findViewById(R.id.app_bar_layout);
        mToolbar = (Toolbar) root.findViewById(R.id.toolbar);
        mFab = (FloatingActionButton) root.findViewById(R.id.fab_start_recipe);
        mRlFoodCookingTitle = (RelativeLayout) root.findViewById(R.id.rl_recipe_detail_food_cooking_top_title);
        mVocalIcon = (ImageButton) root.findViewById(R.id.ib_vocal_icon);
        // The icon is hidden when the voice feature is off, and it stays that way for this view,
        // because initOrUpdateVocalStuff makes no change in that case.
        if (!VocalManager.getInstance().isVocalEnabled()) {
            mVocalIcon.setVisibility(View.GONE);
        }
        // A new dialog is built for each view creation with the current context; the listener
        // management methods act on this instance.
        mRecipeVocalWidgetDialog = new RecipeVocalWidgetDialog(getContext());

        mLinearLayoutContentContainer = (LinearLayout) root.findViewById(R.id.content_recipe_detail_recipe_detail);

        mTvNewLabel = (TextView) root.findViewById(R.id.tv_recipe_detail_new_label);

        mFab.setOnClickListener(v -> {
            // Taps are ignored until the presenter reports that it is ready; the FAB passes
            // fromMenu as false.
            if (!mPresenter.isReadyForInteraction()) return;
            toggleRecipeState(false);
        });

        mRateCommentsButton.setOnClickListener(v -> {
            if (!mPresenter.isReadyForInteraction()) return;
            // Without a loaded variant, the user gets a loading toast and the missing variant is
            // logged instead of the comments being opened.
            if (mPresenter.getRecipeVariant() != null) {
                notifyOnCommentsClicked(mPresenter.getRecipeVariant());
            } else {
                Toast.makeText(getContext(), R.string.recipes_detail_loading_in_progress_android, Toast.LENGTH_SHORT).show();
                Timber.e(new EmptyVariantRecipeDetailException());
            }
        });

        setupToolbar();

        if (savedInstanceState != null) {
            // A missing key restores null.
            mRecipeId = savedInstanceState.getString(RECIPE_ID_INSTANCE_STATE, null);
        }
    }

    /**
     * The order of the calls does not decide the on-screen order: each block takes the slot of its
     * own placeholder in the layout. Types the presenter does not provide leave their placeholder
     * in place.
     */
    private void createAndInflateBlocks(LayoutInflater inflater, ViewGroup container) {

        createBlock(inflater, container, RecipeDetailBlock.TYPE.TITLE, R.id.placeholder_recipe_detail_title);
        createBlock(inflater, container, RecipeDetailBlock.TYPE.DIFFICULTY, R.id.placeholder_recipe_detail_difficulty);
        createPackYieldBlock(inflater, container);
        createBlock(inflater, container, RecipeDetailBlock.TYPE.DURATIONS, R.id.placeholder_recipe_detail_durations);
        createBlock(inflater, container, RecipeDetailBlock.TYPE.FOOD_COOKING_FACETS, R.id.placeholder_recipe_detail_food_cooking_facets);
        createBlock(inflater, container, RecipeDetailBlock.TYPE.CREATOR, R.id.placeholder_recipe_detail_creator);
        createBlock(inflater, container, RecipeDetailBlock.TYPE.INGREDIENTS, R.id.placeholder_recipe_detail_ingredients);
        createBlock(inflater, container, RecipeDetailBlock.TYPE.KITCHENWARE, R.id.placeholder_recipe_detail_kitchen_wares);

        createBlock(inflater, container, RecipeDetailBlock.TYPE.CUSTOM, R.id.placeholder_recipe_detail_custom);

        // The host activity is told about each created block only after all of them exist; the
        // cast requires a RecipeDetailActivity host.
        int size = mBlocks.size();
        for (int i = 0; i < size; i++) {
            ((RecipeDetailActivity) getActivity()).onRecipeDetailBlockCreated(mBlocks.valueAt(i));
        }
    }

    /**
     * The pack and yield block is created like the others, but it also gets two click handlers,
     * which are attached only if it really is a PackYieldBlock.
     */
    private void createPackYieldBlock(LayoutInflater inflater, ViewGroup container) {
        RecipeDetailBlock block = createBlock(inflater, container, RecipeDetailBlock.TYPE.PACK_YIELD,
                R.id.placeholder_recipe_detail_pack_yield);
        if (block instanceof PackYieldBlock) {
            PackYieldBlock packYieldBlock = (PackYieldBlock) block;
            // Pack clicks go to the listener set through setOnPackClickListener, but only once the
            // presenter is ready.
            packYieldBlock.setOnPackClickListener((pack, createAppDescription, description) -> {
                if (!mPresenter.isReadyForInteraction()) return;
                mOnPackClickListener.onPackClicked(pack);
            });
            packYieldBlock.setOnYieldClickListener((yieldLabel, defaultYieldLabel, yieldValues, unit) -> {
                if (!mPresenter.isReadyForInteraction()) return;
                // The labels are sorted and the values are reordered to follow them, so index i in
                // one array matches index i in the other. binarySearch needs the sorted label
                // array. If the default label is absent, it returns a negative index and the
                // dialog shows no checked item.
                List<String> rawLabels = Arrays.asList(yieldLabel.clone());
                // The values are cloned before yieldValues is overwritten in place, so each lookup
                // reads the original pairing.
                Float[] rawValues = yieldValues.clone();
                // The sort is lexicographic on strings and changes the caller's array: labels
                // ["6","2","4"] with values [6,2,4] become ["2","4","6"] and [2,4,6], while "10"
                // would sort before "2".
                Arrays.sort(yieldLabel);
                for (int i = 0; i < yieldLabel.length; i++) {
                    // indexOf returns the first match, so duplicate labels both take the value of
                    // the first occurrence.
                    yieldValues[i] = rawValues[rawLabels.indexOf(yieldLabel[i])];
                }

                final int yieldCurrent = Arrays.binarySearch(yieldLabel, defaultYieldLabel);

                // Display copies only: each label gets the unit appended after a space, for
                // example "4" and "servings" give "4 servings"; the bare labels stay for lookup.
                String[] labels = yieldLabel.clone();
                for (int i = 0; i < yieldLabel.length; i++) {
                    labels[i] = labels[i] + " " + unit;
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    new AlertDialog.Builder(activity, R.style.GSDialogTheme)
                            .setTitle(getString(R.string.recipes_detail_yield_title_android, unit))
                            .setSingleChoiceItems(labels, yieldCurrent, (dialog, which) -> {
                                dialog.dismiss();
                                onYieldSelected(yieldLabel[which], yieldValues[which]);
                            })
                            .setNegativeButton(R.string.recipes_detail_yield_cancel_android, (dialog, which) -> dialog.dismiss())
                            .show();
                }
            });
        }
    }

    /**
     * Returns whatever the presenter gives for the type, possibly null. A non-null block replaces
     * its placeholder and is stored under the ordinal of its own reported type.
     */
    private RecipeDetailBlock createBlock(LayoutInflater inflater, ViewGroup container, RecipeDetailBlock.TYPE type, @IdRes int toReplace) {
        RecipeDetailBlock block = mPresenter.getRecipeDetailBlock(type);
        if (block != null) {
            replacePlaceholderByView(toReplace, block.getView(inflater, container));
            mBlocks.put(block.getType().ordinal(), block);
        }
        return block;
    }

    /**
     * The new view is inserted at the placeholder's index, so it keeps its position among its
     * siblings; if the placeholder is not found, the view is not added at all.
     */
    private void replacePlaceholderByView(@IdRes int toReplace, View view) {
        View oldPlaceholder = mLinearLayoutContentContainer.findViewById(toReplace);
        if (oldPlaceholder != null) {
            int indexInParent = mLinearLayoutContentContainer.indexOfChild(oldPlaceholder);
            mLinearLayoutContentContainer.removeViewAt(indexInParent);
            mLinearLayoutContentContainer.addView(view, indexInParent);
        }
    }

    private void setupToolbar() {
        // The cast requires an AppCompatActivity host; without an activity the toolbar is not
        // installed.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setTitle(R.string.recipes_detail_fragment_title_android);
                actionBar.setHomeActionContentDescription(
                        R.string.recipes_generic_back_button_accessibility_android);
            }
        }
    }

    private void setupRateCommentsButton(RecipesRecipe recipe) {
        RecipesCommunity communityRecipe = recipe.getCommunityTopRecipe();

        // A variant without community data shows 0 comments and a 0 rating.
        int commentsCount = communityRecipe != null ? communityRecipe.getComments() : 0;
        float rate = communityRecipe != null ? communityRecipe.getRating() : 0;

        mRateCommentsButton.setCommentsCount(commentsCount);
        mRateCommentsButton.setRate(rate);
    }

    void setOnYieldSelectedListener(YieldListener listener) {
        mYieldListener = listener;
    }

    /*
     * Image
     */

    private void displayRecipeImageGet(RecipesRecipe recipe) {
        MediaInformations mediaInformations = MediaInformations
                .getCoverMediaInformations(recipe.getResourceMedias());
        if (mediaInformations.isValid()) {
            // String.replace swaps every occurrence of "thumb" in the thumbnail URI for the
            // "{size}" token passed to the image loader.
            String url = mediaInformations.getMediaThumbnailUri().replace("thumb", "{size}");
            Resolution.ResolutionType resolutionType;
            // Tablets request QUARTER resolution and phones HALF.
            if (getContext() != null && CompatibilityUtil.isTablet(getContext())) {
                resolutionType = Resolution.ResolutionType.QUARTER;
            } else {
                resolutionType = Resolution.ResolutionType.HALF;
            }
            GSImageLoaderManager.getInstance()
                    .loadImage(getContext(), mRecipeImageTop, url, resolutionType);
        }
    }

    /**
     * Initialize the RecyclerView / StepsAdapter
     */
    private void initRecyclerView(boolean disableButtons, boolean sendCommercialCategories) {
        // A new adapter is built on each call; with no context, mStepsAdapter keeps its previous
        // value, which may be null.
        Context context = getContext();
        if (context != null) {
            mStepsAdapter = new StepsAdapter(context, mStepsOnClickListener, mStepsFooterOnClickListener,
                    !disableButtons, sendCommercialCategories, AccessibilityUtils.isTouchExplorationEnabled(context));
        }
        // Set RecyclerView parameters
        mRvSteps.setHasFixedSize(true);
        mRvSteps.setLayoutManager(new LinearLayoutManager(context));
        // The list sits inside the NestedScrollView, so it passes scrolling to that outer view
        // instead of scrolling by itself.
        mRvSteps.setNestedScrollingEnabled(false);
    }

    /**
     * Negative indices are ignored. Step index i maps to adapter position i + 1, so index 0
     * targets position 1. When the holder is not laid out yet, one retry runs after 500 ms, and if
     * the holder is still missing nothing happens. The else branch scrolls the list itself when
     * there is no outer scroll view.
     */
    void scrollToStep(final int stepIndex, boolean accessibilityNeeded) {
        if (stepIndex < 0) return;

        if (accessibilityNeeded) {
            // Only accessibility-driven callers collapse the bar first, which gives the step more
            // visible room.
            mAppBarLayout.setExpanded(false, true);
        }
        final int pos = stepIndex + 1;
        if (mScrollView != null) {
            RecyclerView.ViewHolder viewHolder = mRvSteps.findViewHolderForAdapterPosition(pos);
            if (viewHolder == null) {
                // Holder not available yet, retry after a short delay
                mRvSteps.postDelayed(() -> {
                    RecyclerView.ViewHolder viewHolder1 = mRvSteps.findViewHolderForAdapterPosition(pos);
                    if (viewHolder1 != null) {
                        scrollToHolder(viewHolder1);
                    }
                }, 500);
            } else {
                scrollToHolder(viewHolder);
            }
        } else {
            mRvSteps.post(() -> {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRvSteps.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(pos, 0);
            });
        }
    }

    /**
     * Computes the item's offset within the scroll content by adding the tops of every ancestor up
     * to the NestedScrollView, then subtracts the margin. For example, an item top of 40 px inside
     * a list whose top is 600 px gives 640, and a 16 dp margin of 48 px at density 3 gives 592.
     */
    private void scrollToHolder(RecyclerView.ViewHolder viewHolder) {
        int topMargin = Utils.dpToPx(STEP_VIEWHOLDER_TOP_MARGIN);
        int pos = viewHolder.itemView.getTop();

        // In case the adapter view is wrapped to others views, recalculate its real position in parent
        ViewParent parent = viewHolder.itemView.getParent();
        while (parent != null && !(parent instanceof NestedScrollView)) {
            pos += ((View) parent).getTop();
            parent = parent.getParent();
        }

        pos = pos - topMargin;

        // Ask scrollView to scroll to the desired position
        mScrollView.fling(0);
        mScrollView.scrollTo(0, pos);
    }

    @Override
    public void showLoadingDialog() {

        // The dialog is created once and reused on later calls; it cannot be cancelled by back or
        // by outside touches, so only dismissLoadingDialog closes it.
        if (mLoadingProgressDialog == null) {

            mLoadingProgressDialog = new ProgressDialog(getContext());
            mLoadingProgressDialog.setMessage(getString(R.string.recipes_detail_loading_in_progress_android));
            mLoadingProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mLoadingProgressDialog.setIndeterminate(false);
            mLoadingProgressDialog.setCancelable(false);
            mLoadingProgressDialog.setCanceledOnTouchOutside(false);
        }

        mLoadingProgressDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {

        // Safe to call before any dialog exists.
        if (mLoadingProgressDialog != null) {
            mLoadingProgressDialog.dismiss();
        }
    }

    /**
     * Finds the variant id for the chosen label from the pack and yield block, or leaves it null
     * if that block is absent. It then informs the yield listener, asks the presenter to load that
     * variant, and saves the quantity as a filter.
     */
    private void onYieldSelected(String yieldTitle, Float yieldQuantity) {

        String variantId = null;

        if (getBlockFromInstance(RecipeDetailBlock.TYPE.PACK_YIELD) instanceof PackYieldBlock) {
            variantId = ((PackYieldBlock) getBlockFromInstance(RecipeDetailBlock.TYPE.PACK_YIELD)).getVariantIdFromYield(yieldTitle);
        }

        if (mYieldListener != null) {
            mYieldListener.onYieldSelected(variantId);
        }

        mPresenter.loadRecipeVariant(variantId);

        // A variant without a yield ("?") has no quantity to save as a filter.
        if (yieldQuantity != null) {
            mPresenter.saveFilterYield(yieldQuantity);
        }
    }

    private void setToggleBookmarkMenuItemIcon() {
        // Returns early when the fragment is detached, when there is no context, or when the menu
        // has not been built yet.
        if (!isActive() || getContext() == null || mToggleBookmarkMenuItem == null) {
            return;
        }
        int tintAttr = R.attr.gs_content_color_reverse;
        if (mIsRecipeInNotebook) {
            mToggleBookmarkMenuItem.setIcon(
                    CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_bookmark_selected, tintAttr));
            mToggleBookmarkMenuItem.setTitle(R.string.recipes_detail_remove_recipe_bookmarks_button_accessibility);
        } else {
            mToggleBookmarkMenuItem.setIcon(
                    CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_bookmark, tintAttr));
            mToggleBookmarkMenuItem.setTitle(R.string.recipes_detail_add_recipe_bookmarks_button_accessibility);
        }
        // The share icon is re-tinted together with the bookmark so that both use the same
        // attribute.
        mShareMenuItem.setIcon(
                CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_share_24dp, tintAttr));
    }

    void setTextToSpeech(TextToSpeech textToSpeech) {
        // A null argument is ignored and the earlier engine is kept.
        if (textToSpeech != null) {
            mTextToSpeech = textToSpeech;
        }
    }

    /**
     * Toggle the state of the current recipe: If it's started, then stop it.
     * If it's stopped, then start it.
     *
     * @param fromMenu indicates if the recipe was started from the menu, or from the FAB
     */
    private void toggleRecipeState(boolean fromMenu) {

        // With no adapter or no items, a toast explains that there are no steps and the case is
        // logged; nothing else changes.
        if (mStepsAdapter == null || mStepsAdapter.getItemCount() == 0) {
            Toast.makeText(getContext(), getString(R.string.recipes_detail_sbs_no_steps_android), Toast.LENGTH_SHORT).show();
            Timber.e(new NoAvailableStepsRecipeDetailException());
            return;
        }

        // A running recipe is finished; focus is cleared so no step view keeps it, and then the
        // presenter is told that the stop was requested.
        if (mPresenter.isCurrentRecipeStarted()) {

            mPresenter.finishRecipe();

            if (getActivity() != null && getActivity().getCurrentFocus() != null) {
                getActivity().getCurrentFocus().clearFocus();
            }

            mPresenter.onStopStepByStepClicked();
        } else {

            // When some kitchenware is not yet declared, the declaration activity is opened, but
            // the recipe is still started in this same call without waiting for it.
            List<KitchenwareAdapterItem> kitchenwareList = KitchenwareDeclarationUtils.getKitchenwareList(mRecipe);
            if (!KitchenwareDeclarationUtils.areAllKitchenwareSelected(kitchenwareList) && getContext() != null) {
                // Casting the context requires it to be an Activity.
                KitchenwareDeclarationUtils.goToKitchenwareDeclarationActivity((Activity) getContext(), kitchenwareList);
            }

            // Start the recipe
            mPresenter.startRecipe();

            mPresenter.onStartStepByStepClicked(fromMenu);

            // The child at index 1 gets focus and an accessibility event, so screen readers move
            // to it after the start.
            View nextButtonView = mRvSteps.getChildAt(1);
            if (nextButtonView != null) {
                nextButtonView.requestFocus();
                nextButtonView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }

        }
    }

    /**
     * Must be called before onCreateView, because createBlock and the lifecycle methods
     * dereference the presenter.
     */
    @Override public void setPresenter(RecipeDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * The view counts as active exactly while the fragment is added to an activity.
     */
    @Override public boolean isActive() {
        return isAdded();
    }

    /**
     * Stores the variant and refreshes the start controls. Food cooking recipes then get a taller
     * header on phones, hidden bookmark and share items, no rating button and a visible food
     * cooking title; other recipes get the new label, ratings, a notebook state query and a
     * page-load event. Every variant then gets its image, activity title, block notification and
     * bottom sheet.
     */
    @Override public void showRecipeVariant(RecipesRecipe recipe, boolean updateList) {

        mRecipe = recipe;

        showRecipeState(mPresenter.isCurrentRecipeStarted());

        boolean isFoodCookingRecipe = ClassificationsHelper.isFoodCookingRecipe(mRecipe);

        if (isFoodCookingRecipe) {
            if (getContext() != null && !CompatibilityUtil.isTablet(getContext())) {
                mRecipeImageTop.getLayoutParams().height = Utils.dpToPx(FOOD_COOKING_IMAGE_HEIGHT_IN_DP);
            }
            // The menu may not exist yet; onCreateOptionsMenu hides the same items for food
            // cooking recipes when it runs later.
            if (mToggleBookmarkMenuItem != null && mShareMenuItem != null) {
                mToggleBookmarkMenuItem.setVisible(false);
                mShareMenuItem.setVisible(false);
            }
            // GONE here, unlike the INVISIBLE set by the offset listener, removes the button's
            // space entirely.
            mRateCommentsButton.setVisibility(View.GONE);
            mRlFoodCookingTitle.setVisibility(View.VISIBLE);
        } else {
            configureNewLabelVisibility(recipe);

            setupRateCommentsButton(mRecipe);

            // Get the recipe state in Notebook
            mPresenter.getRecipeInNotebookState(mRecipe.getFid().getFunctionalId());

            mEventCollector.getValue().collectPageLoad(
                    new GSPageLoadEvent("RECIPE", "Recipe_Detailed",
                            mRecipe.getFunctionalId(), mRecipe.getTitle()));
        }

        // Image
        displayRecipeImageGet(recipe);

        if (getActivity() != null) {
            getActivity().setTitle(recipe.getTitle());
        }

        // Inform the blocks that we have a recipe
        int size = mBlocks.size();
        for (int i = 0; i < size; i++) {
            // Blocks are told after the header, the title and the menu state are set.
            mBlocks.valueAt(i).onRecipeLoaded(recipe);
        }

        // The bottom sheet and its presenter are rebuilt for each variant, so the notebook
        // callbacks use the current recipe id.
        initBottomSheetView();
    }

    @Override
    public void showRecipeSteps(List<StatefulStep> steps, boolean isUGCRecipe, boolean disableButtons, boolean sendCommercialCategories) {
        // Each call builds a fresh adapter with the current button and category flags before the
        // items are set.
        initRecyclerView(disableButtons, sendCommercialCategories);
        mStepsAdapter.setIsUGCRecipe(isUGCRecipe);
        mStepsAdapter.setItems(steps);
        mRvSteps.setAdapter(mStepsAdapter);
        // Disable view recycling for step items
        mRvSteps.getRecycledViewPool().setMaxRecycledViews(0, 0);

        // A recipe that is already in progress opens scrolled to its current step.
        if (mPresenter.isCurrentRecipeStarted()) {
            scrollToStep(mPresenter.getStepIndex(), true);
        }
    }

    @Override public void showLoadingRecipeVariantError() {

        // The failure is shown to the user, logged as an exception, and passed on to every block.
        Toast.makeText(getContext(), R.string.recipes_detail_loading_failed, Toast.LENGTH_LONG).show();
        Timber.e(new NotLoadedRecipeDetailException());

        int size = mBlocks.size();
        for (int i = 0; i < size; i++) {
            mBlocks.valueAt(i).onRecipeLoadedError();
        }
    }

    @Override
    public void showRecipeStarted() {

        showRecipeState(true);

        // Scrolls to the step the presenter now reports as current.
        scrollToStep(mPresenter.getStepIndex(), true);
    }

    @Override
    public void showRecipeFinished() {

        showRecipeState(false);
    }

    @Override
    public void showStepChanged(int index) {

        scrollToStep(index, true);
    }

    @Override
    public void showAnotherRecipeStarted(String recipeVariantId, String recipeTitle, String domain) {

        // Uses the platform AlertDialog builder. The positive button opens the other recipe's
        // detail screen with its variant id and domain; the negative button only dismisses.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity(), R.style.GSDialogTheme);
        builder.setTitle(R.string.recipes_detail_recipeinprogress_alert_title);
        builder.setMessage(getString(R.string.recipes_detail_recipeinprogress_alert_message, recipeTitle));
        builder.setPositiveButton(R.string.recipes_detail_recipeinprogress_alert_gotorecipe, (dialog, which) -> NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.RecipeDetailPath.TAG
                , new NavigationParameter("variantId", recipeVariantId)
                , new NavigationParameter("EXTRA_DOMAIN", domain)));

        builder.setNegativeButton(R.string.recipes_detail_recipeinprogress_alert_continue, (dialog, which) -> {
            dialog.dismiss();
        });

        builder.show();
    }

    @Override
    public void showBookmarkState(boolean isRecipeInNotebook) {

        // Stored first so that later icon refreshes from the offset listener use the same state.
        mIsRecipeInNotebook = isRecipeInNotebook;

        setToggleBookmarkMenuItemIcon();
    }

    @Override
    public void showMustBeAuthenticatedDialog() {

        // The authentication screen needs an AppCompatActivity; other hosts get nothing.
        if (getActivity() instanceof AppCompatActivity) {
            mRecipesUserInformationServiceService.showAuthenticationScreen((AppCompatActivity) getActivity());
        }
    }

    @Override
    public void showRecipeState(boolean isStarted) {

        // Returns before notifying the blocks when the menu or the FAB is missing, so blocks get
        // onRecipeStateChanged only once the options menu exists.
        if (mToggleRecipeMenuItem == null || mFab == null) {
            return;
        }

        // Enabled state, visibility and alpha are refreshed first; the icons and titles below then
        // switch between stop and play.
        manageStartRecipeButtonState();

        if (isStarted) {
            mToggleRecipeMenuItem.setIcon(R.drawable.ic_stop);
            mToggleRecipeMenuItem.setTitle(R.string.recipes_detail_stop_recipe_button_accessibility);
            mFab.setImageResource(R.drawable.ic_stop);
        } else {
            mToggleRecipeMenuItem.setIcon(R.drawable.ic_play);
            mToggleRecipeMenuItem.setTitle(R.string.recipes_detail_start_recipe_button_accessibility);
            mFab.setImageResource(R.drawable.ic_play);
        }

        int size = mBlocks.size();
        for (int i = 0; i < size; i++) {
            mBlocks.valueAt(i).onRecipeStateChanged(isStarted);
        }
    }

    @Override
    public void showRecipeLocked() {

        // A locked recipe is handled like a missing login.
        showMustBeAuthenticatedDialog();
    }

    @Override public void showWeighIngredientsDialog(String stepFunctionalId, String stepTitle, List<String> ingredients) {
        // Delegates to the injected weighing listener with the step's id, title and ingredient
        // list.
        mSbsSbsWeighingButtonListener.onButtonClicked(getActivity(), stepFunctionalId, stepTitle, ingredients);
    }

    @Override public void showBottomSheet() {

        // Shown only when a fragment manager is available and the sheet is not already added, so
        // repeated taps do not stack sheets.
        if (getFragmentManager() != null && !mBottomSheetFragment.isAdded()) {
            mBottomSheetFragment.show(getFragmentManager(), RecipeDetailBottomSheetFragment.TAG);
        }
    }

    @Override public void exitRecipe() {

        // Closes the host activity, which removes this fragment with it.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Adds one parameter per ingredient id, all under the same key, and then one step parameter;
     * for example ids ["a","b"] and "x" give three parameters. The screen is opened for a result
     * with request code 100.
     */
    @Override public void showCookingPreferences(List<String> ingredientsFunctionalIds, String recommendedPreference) {

        List<NavigationParameter> navigationParameterList = new ArrayList<>();
        for (String ingredientsFunctionalId : ingredientsFunctionalIds) {
            navigationParameterList.add(new NavigationParameter("EXTRA_COOKING_PREFERENCE_NAMES", ingredientsFunctionalId));
        }
        navigationParameterList.add(new NavigationParameter("EXTRA_STEP_ID", recommendedPreference));

        FragmentActivity activity = getActivity();
        if (activity != null) {
            NavigationManager.getInstance().goToForResult(activity, RecipeNavigationDictionary.CookingPreferencesPath.TAG, 100, navigationParameterList.toArray(new NavigationParameter[navigationParameterList.size()]));
        }
    }

    @Override public void updateRecipeButtonStatus() {
        // Re-evaluates the start controls without changing the play or stop icon.
        manageStartRecipeButtonState();
    }

    @Override public void allowUserControlFromApp(boolean allowControlsFromApp) {
        // Acts only on a real change; it requires showRecipeSteps to have created the adapter.
        if (mAllowControlsFromApp != allowControlsFromApp) {
            mAllowControlsFromApp = allowControlsFromApp;
            mStepsAdapter.allowUserControlFromApp(allowControlsFromApp);
            manageStartRecipeButtonState();
        }
    }

    /**
     * Picks one of three looks, checked in this order. Manual baking running, no steps, or no app
     * control: the menu toggle is disabled and hidden, and the FAB is GONE when control is not
     * allowed, or otherwise visible but disabled, flat and at alpha 127 of 255. Another recipe
     * started: both controls are enabled but the FAB stays flat and dimmed. Otherwise: both are
     * enabled, with elevation 4 and full alpha.
     */
    private void manageStartRecipeButtonState() {

        boolean isBakingWithManualRunning = mPresenter.isManualBakingRunning();
        boolean isAnotherRecipeStarted = mPresenter.isAnotherRecipeStarted();
        // A variant with a null or empty steps list cannot be started.
        boolean isRecipeStartable = mRecipe != null && mRecipe.getSteps() != null && !mRecipe.getSteps().isEmpty();

        if (isBakingWithManualRunning || !isRecipeStartable || !mAllowControlsFromApp) {

            if (mToggleRecipeMenuItem != null) {
                mToggleRecipeMenuItem.setEnabled(false);
                mToggleRecipeMenuItem.setVisible(false);
            }

            if (mFab != null) {

                if (!mAllowControlsFromApp) {
                    mFab.setVisibility(View.GONE);
                } else {
                    mFab.setVisibility(View.VISIBLE);
                    mFab.setEnabled(false);
                    mFab.setCompatElevation(0);
                    mFab.getBackground().setAlpha(127);
                }
            }

        } else if (isAnotherRecipeStarted) {

            if (mToggleRecipeMenuItem != null) {
                mToggleRecipeMenuItem.setEnabled(true);
                mToggleRecipeMenuItem.setVisible(true);
            }

            if (mFab != null) {
                mFab.setVisibility(View.VISIBLE);
                mFab.setEnabled(true);
                mFab.setCompatElevation(0);
                mFab.getBackground().setAlpha(127);
            }

        } else {

            if (mToggleRecipeMenuItem != null) {
                mToggleRecipeMenuItem.setEnabled(true);
                mToggleRecipeMenuItem.setVisible(true);
            }

            if (mFab != null) {
                mFab.setVisibility(View.VISIBLE);
                mFab.setEnabled(true);
                mFab.setCompatElevation(4);
                mFab.getBackground().setAlpha(255);
            }
        }
    }

    private void configureNewLabelVisibility(RecipesRecipe recipe) {
        if (getContext() != null) {
            // The label is left as it is when there is no context.
            boolean isNewRecipe = RecipesHelper.isNewRecipe(getContext(), recipe);
            mTvNewLabel.setVisibility(isNewRecipe ? View.VISIBLE : View.GONE);
        }
    }

    void setOnPackClickListener(OnPackClickListener packClickListener) {
        mOnPackClickListener = packClickListener;
    }

    /**
     * Assembles the share text, then shows the loading dialog while the share service produces a
     * link. The message is the yield line, a blank line and one ingredient per line, then the
     * summary title and one tab-indented step per line. On success a non-null link is appended
     * after a blank line; on error the text is sent without a link.
     */
    private void shareRecipe(StepsAdapter.StepsFooterOnClickListener.ShareRecipeTypes shareType) {

        if (!mPresenter.isReadyForInteraction()) return;

        mShareRecipeService.onShareRecipeClick();

        // Build yield
        RecipesYield yield = mRecipe.getYield();
        String quantityDisplay = "";
        String yieldUnitName = "";
        if (yield != null) {
            float quantity = yield.getQuantity();
            quantityDisplay = yield.getQuantityDisplay();
            if (yield.getUnit() != null) {
                RecipesUnit yieldUnitRealm = yield.getUnit();
                // Quantities of 1 or below use the singular unit name, so 0 and 1 take the
                // singular and 2 takes the plural.
                yieldUnitName = quantity <= 1 ? yieldUnitRealm.getName() : yieldUnitRealm.getPluralName();
            }
        }
        String htmlYield = getResources().getString(R.string.recipes_sharing_yield_title, quantityDisplay, yieldUnitName);
        // The yield resource holds HTML; Html.fromHtml plus toString leaves only the plain text
        // for the message.
        String yieldText = Html.fromHtml(htmlYield).toString();

        final StringBuilder recipeDetailMsgBuilder = new StringBuilder(yieldText);

        // Build ingredients list
        List<RecipesIngredient> ingredients = mRecipe.getIngredients();
        // A null ingredient list leaves out the whole section, including its leading newline.
        if (ingredients != null) {
            recipeDetailMsgBuilder.append("\n");

            for (RecipesIngredient ingredientRealm : ingredients) {

                recipeDetailMsgBuilder.append("\n").append(ingredientRealm.getApplicationDescription());
            }
        }

        // Build steps list
        List<RecipesStep> listSteps = mRecipe.getSteps();
        if (listSteps != null) {
            recipeDetailMsgBuilder.append("\n\n").append(getString(R.string.recipes_sharing_recipe_summary_title));
            for (RecipesStep stepDataModel : listSteps) {
                recipeDetailMsgBuilder.append("\n\t").append(stepDataModel.getApplicationDescription());
            }
        }

        showLoadingDialog();

        // The builder is final and shared with the callback, which appends the link after the
        // async request returns.
        mShareRecipeService.onRecipeShareLinkRequested(mRecipe, new ShareRecipeListener.OnShareRecipeCallback() {
            @Override
            public void onShareUriReady(String uri) {
                if (!mPresenter.isReadyForInteraction()) return;
                if (uri != null) {
                    recipeDetailMsgBuilder.append("\n \n").append(uri);
                }
                sendSharedItem(shareType, recipeDetailMsgBuilder.toString(), uri);

                dismissLoadingDialog();
            }

            @Override
            public void onShareUriError() {
                if (!mPresenter.isReadyForInteraction()) return;
                sendSharedItem(shareType, recipeDetailMsgBuilder.toString(), null);

                dismissLoadingDialog();
            }
        });

    }

    /**
     * Records a share event with the recipe id and the method, then dispatches by type. Mail takes
     * the header bitmap, Facebook the first media's original URL and the link, and others the
     * plain message. The event is collected for every type; for Facebook with no activity it is
     * sent without a method.
     */
    private void sendSharedItem(StepsAdapter.StepsFooterOnClickListener.ShareRecipeTypes shareType, String message, String link) {
        RecipeShareEvent recipeShareEvent = new RecipeShareEvent();
        recipeShareEvent.setRecipeId(mRecipe.getFunctionalId());

        String recipeSummary = mRecipe.getSummary() == null ? "" : mRecipe.getSummary();
        RealmList<RecipesResourceMedia> recipeMediaList = mRecipe.getResourceMedias();
        // A null or empty media list gives a null image URL.
        String recipeURLImage = recipeMediaList == null || recipeMediaList.isEmpty() ? null : recipeMediaList.first().getMedia().getOriginal();
        FragmentActivity activity = getActivity();
        String recipeTitle = mRecipe.getTitle();
        switch (shareType) {
            case MAIL:
                // Mail sharing uses the header image only when it is a loaded BitmapDrawable;
                // otherwise no image is passed.
                Bitmap recipeImageByte = mRecipeImageTop.getDrawable() instanceof BitmapDrawable
                        ? ((BitmapDrawable) mRecipeImageTop.getDrawable()).getBitmap() : null;
                ShareUtils.shareRecipeOnMail(recipeTitle, message, recipeImageByte, activity);
                recipeShareEvent.setSharingMethod("email");
                break;
            case FACEBOOK:
                if (activity == null) {
                    break;
                }
                // The Facebook path needs the host's callback manager, so the activity must be a
                // RecipeDetailActivity.
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) activity;
                ShareUtils.shareRecipeOnFacebook(recipeTitle, recipeSummary, recipeURLImage, link,
                        recipeDetailActivity.getFacebookCallbackManager(), activity);
                recipeShareEvent.setSharingMethod("facebook");
                break;
            case OTHERS:
                if (activity != null) {
                    ShareUtils.shareRecipeOnOthers(recipeTitle, message, activity);
                }
                recipeShareEvent.setSharingMethod("generic");
                break;
            default:
                break;
        }

        mEventCollector.getValue().collectEvent(recipeShareEvent);
    }

    /**
     * Every step callback returns early until the presenter is ready, and otherwise forwards to
     * the matching presenter method.
     */
    private StepsAdapter.StepsOnClickListener mStepsOnClickListener = new StepsAdapter.StepsOnClickListener() {
        @Override
        public void onStartRecipeClicked() {
            if (!mPresenter.isReadyForInteraction()) return;
            mPresenter.startRecipe();
        }

        @Override
        public void onFinishRecipeClicked() {
            if (!mPresenter.isReadyForInteraction()) return;
            // The view scrolls to the end before the presenter finishes the recipe.
            scrollToBottom();
            mPresenter.finishRecipe();
        }

        @Override
        public void onNextButtonClicked() {
            if (!mPresenter.isReadyForInteraction()) return;
            mPresenter.nextStep();
        }

        @Override
        public void onRedoButtonClicked(int position) {
            if (!mPresenter.isReadyForInteraction()) return;
            mPresenter.redoStep(position);
        }

        @Override
        public void onStartAlarmsButtonClicked() {
            if (!mPresenter.isReadyForInteraction()) return;
            mPresenter.startStepAlarms();
        }

        @Override
        public void onStartTimerButtonClicked() {
            if (!mPresenter.isReadyForInteraction()) return;
            mPresenter.startStepTimer();
        }

        @Override
        public void onStopTimerButtonClicked() {
            if (!mPresenter.isReadyForInteraction()) return;
            mPresenter.stopStepTimer();
        }

        @Override
        public void onStopAlarmsButtonClicked() {
            if (!mPresenter.isReadyForInteraction()) return;
            mPresenter.stopStepAlarms();
        }

        @Override
        public void onWeighingButtonClicked(int position) {
            if (!mPresenter.isReadyForInteraction()) return;
            mPresenter.weighIngredients(position);
        }

        @Override
        public void onCookingPreferencesClicked() {
            if (!mPresenter.isReadyForInteraction()) return;
            mPresenter.cookingPreferencesClicked();
        }

        // Prefers the outer scroll view and falls back to scrolling the list to its last adapter
        // item.
        private void scrollToBottom() {
            if (mScrollView != null) {
                mScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
            } else {
                mRvSteps.smoothScrollToPosition(mStepsAdapter.getItemCount() - 1);
            }
        }
    };

    private StepsAdapter.StepsFooterOnClickListener mStepsFooterOnClickListener = new StepsAdapter.StepsFooterOnClickListener() {
        @Override
        public void onShareRecipeClicked(ShareRecipeTypes shareRecipeTypes) {
            // No readiness check here, because shareRecipe performs its own.
            shareRecipe(shareRecipeTypes);
        }

        @Override
        public void onReportRecipeClicked() {
            if (!mPresenter.isReadyForInteraction()) return;
            sendReportMailIntent();
        }

        // Builds a report mail to the address from the presenter, with the app name, the version
        // and the recipe id in the body, and offers it through a chooser. The version reads as
        // name(code), for example 1.2(7); if the package lookup fails it stays an empty string.
        private void sendReportMailIntent() {
            Context context = getContext();
            if (context == null) {
                return;
            }
            String appVersion = "";
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = packageInfo.versionName + "(" + packageInfo.versionCode + ")";
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
                Timber.e(nameNotFoundException, "Fail to retrieve version from PackageManager");
            }
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            String appName;
            // A labelRes of 0 means the label has no resource, so the non-localized label is used
            // instead.
            if (applicationInfo.labelRes == 0) {
                appName = applicationInfo.nonLocalizedLabel.toString();
            } else {
                appName = context.getString(applicationInfo.labelRes);
            }
            String mailTo = mPresenter.getReportRecipeMail();
            String mailSubject = getString(R.string.recipes_detail_sbs_footer_report_recipe_mail_subject, appName);
            String mailBody = getString(R.string.recipes_detail_sbs_footer_report_recipe_mail_body,
                    mRecipe.getTitle(), appName, appVersion, mRecipe.getFid().getFunctionalId());

            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that scheme.
            Intent sendToIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mailTo));
            sendToIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
            sendToIntent.putExtra(Intent.EXTRA_TEXT, mailBody);
            startActivity(Intent.createChooser(sendToIntent, getString(R.string.recipes_detail_sbs_footer_report_recipe_mail_intent_description_android)));
        }
    };

    /**
     * Receives the variant id resolved for a chosen yield, which is null when no pack and yield
     * block was present.
     */
    @FunctionalInterface
    public interface YieldListener {
        void onYieldSelected(String variantId);
    }

    /**
     * Receives the pack tapped in the pack and yield block, once the presenter is ready.
     */
    @FunctionalInterface
    public interface OnPackClickListener {
        void onPackClicked(RecipesPack pack);
    }

    /**
     * A progress-bar timeout and a user dismissal both stop listening; the timeout logs a timeout
     * event, and the dismissal logs a user-stop event only when a session id exists.
     * ASK_FOR_UNACTIVATE re-runs the voice setup so that the current preference is applied.
     */
    @Override
    public void onVocalWidgetStateChange(RecipeVocalWidgetDialog.VocalWidgetState state) {

        GSEventCollector collector = VocalManager.getInstance().getEventCollector();
        UUID sessionId = VocalManager.getInstance().getSpeechListeningSessionId();
        VocalEvent event;

        switch (state) {
            case PROGRESS_BAR_FINISH:
                VocalManager.getInstance().stopListening();

                if (collector != null) {
                    event = AnalyticsUtils.createVocalStopTimeoutEvent(sessionId);
                    collector.collectEvent(event);
                }
                break;
            case DIALOG_DISMISS:
                VocalManager.getInstance().stopListening();

                if (collector != null && sessionId != null) {
                    event = AnalyticsUtils.createVocalStopUserEvent(sessionId);
                    collector.collectEvent(event);
                }
                break;

            case ASK_FOR_UNACTIVATE:
                initOrUpdateVocalStuff();
                break;

            default:
                break;
        }

    }

    @Override
    public RecipesRecipe getRecipe() {
        // The widget reads the variant from the presenter rather than from mRecipe.
        return mPresenter.getRecipeVariant();
    }

    @Override
    public boolean isRecipeStarted() {
        return mPresenter.isCurrentRecipeStarted();
    }

    /**
     * A null word keeps the dialog open on its not-recognised step. Any other word closes it and
     * is handled only when a variant is loaded; each handled command that changes state sets an
     * analytics event, which is collected at the end when a collector exists.
     */
    @Override
    public void onWordRecognized(VocalConstants.RECOGNIZED_WORD word, String languageCode, float confidenceRate) {

        if (word == null) {
            mRecipeVocalWidgetDialog.setDialogStep(RecipeVocalWidgetDialog.VocalWidgetStep.ERROR_WORD_NOT_RECOGNIZED, languageCode);
        } else {

            mRecipeVocalWidgetDialog.dismiss();

            List<RecipesStep> stepList = null;
            UUID sessionId = VocalManager.getInstance().getSpeechListeningSessionId();
            int stepIndex = mPresenter.getStepIndex();
            boolean isRecipeStarted = mPresenter.isCurrentRecipeStarted();
            VocalEvent event = null;

            if (mRecipe != null) {
                stepList = mRecipe.getSteps();

                switch (word) {
                    case START:
                        if (!isRecipeStarted) {
                            mPresenter.startRecipe();
                            event = com.zensavo.modrecipes.ui.analytics.AnalyticsUtils.createVocalStopCommandEvent(sessionId, "STEP_BY_STEP_START");
                        }
                        break;
                    case NEXT:
                        // NEXT advances only while another step remains; anything else finishes
                        // the recipe. For example, with 5 steps and index 4, 4 + 1 < 5 fails, so
                        // the recipe is finished.
                        if (isRecipeStarted && stepIndex + 1 < stepList.size()) {
                            mPresenter.nextStep();
                            event = com.zensavo.modrecipes.ui.analytics.AnalyticsUtils.createVocalStopCommandEvent(sessionId, "STEP_NEXT");
                        } else {
                            mPresenter.finishRecipe();
                            event = com.zensavo.modrecipes.ui.analytics.AnalyticsUtils.createVocalStopCommandEvent(sessionId, "STEP_BY_STEP_STOP");
                        }
                        break;
                    case PREVIOUS:
                        // PREVIOUS needs a started recipe and an index above 0; at index 0 nothing
                        // happens and no event is logged.
                        if (isRecipeStarted && stepIndex - 1 >= 0) {
                            mPresenter.previousStep();
                            event = com.zensavo.modrecipes.ui.analytics.AnalyticsUtils.createVocalStopCommandEvent(sessionId, "STEP_PREVIOUS");
                        }
                        break;
                    case STOP:
                        if (isRecipeStarted) {
                            mPresenter.finishRecipe();
                            event = com.zensavo.modrecipes.ui.analytics.AnalyticsUtils.createVocalStopCommandEvent(sessionId, "STEP_BY_STEP_STOP");
                        }
                        break;
                    case READ:
                        if (isRecipeStarted && mTextToSpeech != null) {

                            // READ speaks the current step's description.
                            RecipesStep currentStep = stepList.get(stepIndex);
                            if (currentStep != null) {

                                String descriptionToSpeech = currentStep.getApplicationDescription();
                                // Below API 21 the older speak signature is used; on both paths
                                // QUEUE_ADD places the text after any utterance already queued.
                                if (Build.VERSION.SDK_INT < 21) {

                                    mTextToSpeech.speak(descriptionToSpeech, TextToSpeech.QUEUE_ADD, null);
                                } else {

                                    mTextToSpeech.speak(descriptionToSpeech, TextToSpeech.QUEUE_ADD, null, null);
                                }
                            }
                            event = com.zensavo.modrecipes.ui.analytics.AnalyticsUtils.createVocalStopCommandEvent(sessionId, "STEP_READ");
                        }
                        break;
                    case DISABLE:
                        // DISABLE turns the preference off and re-runs the setup, which mutes the
                        // icon and releases the listeners; no analytics event is set for it.
                        mRecipeVocalWidgetDialog.dismiss();
                        RecipeVocalPrefHelper.setVocalActivated(false);
                        initOrUpdateVocalStuff();
                        break;
                    default:
                        break;
                }
            }

            GSEventCollector collector = VocalManager.getInstance().getEventCollector();
            if (collector != null && event != null) {

                collector.collectEvent(event);
            }
        }
    }

    @Override
    public void onVocalRecognitionStart() {

        // Any speech in progress is stopped when listening starts, so the engine's own output does
        // not overlap the user's command.
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
        }

        mRecipeVocalWidgetDialog.show();
        if (mRecipe != null) {
            // A page-load event for the voice step view is logged only when a variant is loaded.
            mEventCollector.getValue().collectPageLoad(new GSPageLoadEvent(
                    "RECIPE",
                    "Recipe_StepByStep_vocal",
                    mRecipe.getFunctionalId(),
                    mRecipe.getTitle())
            );
        }
    }

    @Override
    public void onVocalRecognitionStop() {

    }

    @Override
    public void onSoundLevelChanged(double dB) {

    }

    // Event on mProximitySensor allow to know where your phone is, near or far
    @Override
    public void onSensorChanged(SensorEvent event) {

        // Check if it's SensorType of Proximity
        if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {

            // Compare values of distance: near != far
            if (event.values[0] < mProximitySensor.getMaximumRange()) {

                // Start listening Vocal only if it's not started
                if (!VocalManager.getInstance().isListening()) {

                    VocalManager.getInstance().startListening(getActivity());
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    /**
     * Reuses a bottom sheet already registered under its tag in the child fragment manager, or
     * creates one, and then builds its presenter with the grouping id, the recipe id and the
     * notebook callbacks. On a successful add or delete the notebook state is queried again so
     * that the bookmark icon follows.
     */
    private void initBottomSheetView() {

        mBottomSheetFragment = (RecipeDetailBottomSheetFragment) getChildFragmentManager().findFragmentByTag(RecipeDetailBottomSheetFragment.TAG);

        if (mBottomSheetFragment == null) {
            mBottomSheetFragment = RecipeDetailBottomSheetFragment.newInstance();
        }

        // Captured once, so the callbacks query the recipe that was current when the sheet was
        // built.
        final String recipeId = mRecipe.getFid().getFunctionalId();

        // MVP Creation
        new RecipeDetailBottomSheetPresenter(mBottomSheetFragment, mRecipe.getGroupingId().getFunctionalId(), mRecipe.getFunctionalId(), new NotebookDataSource.OnAddRecipeInNotebookCallback() {
            @Override
            public void onSuccess() {
                if (mRootView != null) {
                    WidgetUtils.createSnackbar(mRootView, R.string.recipes_notebook_add_recipe_succeed,
                            Snackbar.LENGTH_LONG).show();
                    mPresenter.getRecipeInNotebookState(recipeId);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures only show a snackbar; the bookmark state is left unchanged.
                if (mRootView != null) {
                    WidgetUtils.createSnackbar(mRootView, R.string.recipes_notebook_add_recipe_failed,
                            Snackbar.LENGTH_LONG).show();
                }
            }
        }, new NotebookDataSource.OnDeleteRecipeInNotebookCallback() {
            @Override
            public void onSuccess() {
                if (mRootView != null) {
                    WidgetUtils.createSnackbar(mRootView, R.string.recipes_notebook_recipe_deletion_succeed,
                            Snackbar.LENGTH_LONG).show();
                    mPresenter.getRecipeInNotebookState(recipeId);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (mRootView != null) {
                    WidgetUtils.createSnackbar(mRootView, R.string.recipes_notebook_recipe_deletion_failed,
                            Snackbar.LENGTH_LONG).show();
                }
            }
        });
    }
}
