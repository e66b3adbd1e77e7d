/*
 * Acts as the food-cooking view: a header, four facet selectors (freshness, cutting, yield,
 * cooking), each made of a button and a text row, an error widget, a warning block and a list of
 * cooking modes. The presenter must be set before onViewCreated, which starts the first facet
 * load. The presenter replies through showFacetsResults, which hides, disables or enables each
 * selector by how many values it has. Picking a value in a selector's dialog records it on the
 * presenter and reloads the facets. Tapping a cooking mode logs a page-load event and opens the
 * recipe detail for that code.
 */
package com.zensavo.modrecipes.ui.foodcooking.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.beans.search.facet.RecipesEntry;
import com.zensavo.modrecipes.api.foodcooking.detail.FoodCookingFacetType;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.foodcooking.detail.adapter.FoodCookingResult;
import com.zensavo.modrecipes.ui.foodcooking.detail.adapter.FoodCookingResultAdapter;
import com.zensavo.modrecipes.ui.loading.LoadingWidget;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Fragment for Food Cooking features.
 */
public class FoodCookingFragment extends GSTrackablePageLoadFragment implements FoodCookingContract.View,
    FoodCookingResultAdapter.OnCookingModeClickListener {

    /**
     * The activity looks up an existing instance by this tag before creating a new one.
     */
    public static final String TAG = FoodCookingFragment.class.getSimpleName();

    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_IMAGE_URL = "KEY_IMAGE_URL";

    // Buttons
    private FloatingActionButton mFabBaking;
    private FloatingActionButton mFabCutting;
    private FloatingActionButton mFabFreshness;
    private FloatingActionButton mFabYield;

    // Layouts
    private FlexboxLayout mFblFab;
    private FlexboxLayout mFblTextViews;
    private LinearLayout mLlFabBaking;
    private LinearLayout mLlFabCutting;
    private LinearLayout mLlFabFreshness;
    private LinearLayout mLlFabYield;
    private LinearLayout mLlTvBaking;
    private LinearLayout mLlTvCutting;
    private LinearLayout mLlTvFreshness;
    private LinearLayout mLlTvYield;
    private RelativeLayout mRlWarning;

    // TextViews
    private TextView mTvBaking;
    private TextView mTvCutting;
    private TextView mTvFreshness;
    private TextView mTvSelectCookingTitle;
    private TextView mTvYield;
    private TextView mTvYieldWeighed;

    // Dropdowns
    private ImageView mIvDropdownBaking;
    private ImageView mIvDropdownCutting;
    private ImageView mIvDropdownFreshness;
    private ImageView mIvDropdownYield;

    // Error widget
    private LoadingWidget mErrorWidget;

    private RecyclerView mRvCookingModes;

    private FoodCookingResultAdapter mAdapter;

    private FoodCookingContract.Presenter mPresenter;

    /**
     * True until the first showFacetsResults call. It decides whether an empty facet is hidden or
     * only disabled, and it is passed as the refresh flag on retry, so a retry before any facets
     * arrived repeats a full first load.
     */
    private boolean mIsFirstFacetLoading = true;

    /**
     * Read from the arguments and sent with the page-load event when a cooking mode is tapped;
     * stays null if no arguments were set.
     */
    private String mTitle = null;

    /**
     * Resolved on the first getValue call, not when the fragment is built.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    /**
     * Stores the title and image URL as arguments so they come back in onCreateView even after the
     * fragment is recreated.
     */
    public static FoodCookingFragment newInstance(String title, String recipeImageUrl) {
        FoodCookingFragment fragment = new FoodCookingFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_IMAGE_URL, recipeImageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.fragment_food_cooking, container, false);

        TextView nameTextView = rootView.findViewById(R.id.tv_food_cooking_header_name);
        ImageView closeImageView = rootView.findViewById(R.id.iv_food_cooking_header_close);
        ImageView headerImageView = rootView.findViewById(R.id.iv_food_cooking_header);

        mFblFab = rootView.findViewById(R.id.fbl_food_cooking_fab);
        mFblTextViews = rootView.findViewById(R.id.fbl_food_cooking_selector);

        mLlFabFreshness = rootView.findViewById(R.id.ll_fab_food_cooking_freshness);
        mLlFabCutting = rootView.findViewById(R.id.ll_fab_food_cooking_cutting);
        mLlFabYield = rootView.findViewById(R.id.ll_fab_food_cooking_yield);
        mLlFabBaking = rootView.findViewById(R.id.ll_fab_food_cooking_baking);

        mFabFreshness = rootView.findViewById(R.id.fab_food_cooking_freshness);
        mFabCutting = rootView.findViewById(R.id.fab_food_cooking_cutting);
        mFabYield = rootView.findViewById(R.id.fab_food_cooking_yield);
        mFabBaking = rootView.findViewById(R.id.fab_food_cooking_baking);

        mLlTvFreshness = rootView.findViewById(R.id.ll_tv_food_cooking_freshness);
        mLlTvCutting = rootView.findViewById(R.id.ll_tv_food_cooking_cutting);
        mLlTvYield = rootView.findViewById(R.id.ll_tv_food_cooking_yield);
        mLlTvBaking = rootView.findViewById(R.id.ll_tv_food_cooking_baking);

        mTvFreshness = rootView.findViewById(R.id.tv_food_cooking_freshness);
        mTvCutting = rootView.findViewById(R.id.tv_food_cooking_cutting);
        mTvYield = rootView.findViewById(R.id.tv_food_cooking_yield);
        mTvYieldWeighed = rootView.findViewById(R.id.tv_food_cooking_yield_weighed);
        mTvBaking = rootView.findViewById(R.id.tv_food_cooking_baking);
        mIvDropdownFreshness = rootView.findViewById(R.id.iv_food_cooking_freshness);
        mIvDropdownCutting = rootView.findViewById(R.id.iv_food_cooking_cutting);
        mIvDropdownYield = rootView.findViewById(R.id.iv_food_cooking_yield);
        mIvDropdownBaking = rootView.findViewById(R.id.iv_food_cooking_baking);

        mTvSelectCookingTitle = rootView.findViewById(R.id.tv_food_cooking_select_cooking_title);
        mRlWarning = rootView.findViewById(R.id.rl_food_cooking_warning);
        mErrorWidget = rootView.findViewById(R.id.lw_food_cooking);

        mRvCookingModes = rootView.findViewById(R.id.rv_food_cooking_results);

        closeImageView.setOnClickListener(view -> getActivity().onBackPressed());

        // Shows the loading state, then repeats the facet load without a loader.
        mErrorWidget.setOnRetryClickListener(view -> {
            mErrorWidget.setState(LoadingWidget.STATE.LOADING);
            mPresenter.loadFacets(mIsFirstFacetLoading, false);
        });

        Bundle extras = getArguments();
        if (extras != null) {
            mTitle = extras.getString(FoodCookingFragment.KEY_TITLE);
            nameTextView.setText(mTitle);
            String imageUrl = extras.getString(FoodCookingFragment.KEY_IMAGE_URL);
            // String.replace changes every "thumb" in the URL to the "{size}" token before the
            // loader gets it; for example ".../thumb/a.jpg" becomes ".../{size}/a.jpg". Empty or
            // missing URLs load no image.
            if (!TextUtils.isEmpty(imageUrl)) {
                imageUrl = imageUrl.replace("thumb", "{size}");
                GSImageLoaderManager.getInstance().loadImage(getActivity(), headerImageView, imageUrl,
                    Resolution.ResolutionType.HALF);
            }
        }

        // Must come after the findViewById calls above, since it sets listeners on the views they
        // found.
        setFacetSelectorsClickListeners();

        // The fragment itself is the adapter's click listener, so taps on a mode arrive in
        // onCookingModeItemClick.
        mAdapter = new FoodCookingResultAdapter(this);
        mRvCookingModes.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvCookingModes.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses mPresenter directly, so setPresenter must already have been called; the activity
        // does this before committing the fragment.
        mPresenter.loadFacets(true, false);
    }

    /**
     * For each facet, the button and the text row open the same dialog.
     */
    private void setFacetSelectorsClickListeners() {
        mFabFreshness.setOnClickListener(view -> showDialog(FoodCookingFacetType.FRESHNESS));
        mLlTvFreshness.setOnClickListener(view -> showDialog(FoodCookingFacetType.FRESHNESS));
        mFabCutting.setOnClickListener(view -> showDialog(FoodCookingFacetType.CUTTING));
        mLlTvCutting.setOnClickListener(view -> showDialog(FoodCookingFacetType.CUTTING));
        mFabYield.setOnClickListener(view -> showDialog(FoodCookingFacetType.YIELD));
        mLlTvYield.setOnClickListener(view -> showDialog(FoodCookingFacetType.YIELD));
        mFabBaking.setOnClickListener(view -> showDialog(FoodCookingFacetType.COOKING));
        mLlTvBaking.setOnClickListener(view -> showDialog(FoodCookingFacetType.COOKING));
    }

    @Override
    public void setPresenter(FoodCookingContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Lets the presenter check that the fragment is still attached before it updates the view.
        return isAdded();
    }

    @Override
    public void showFacetsResults(boolean isFirstLoading, List<RecipesEntry> freshnessFacetList,
                                  List<RecipesEntry> cuttingFacetList, List<RecipesEntry> yieldFacetList,
                                  List<RecipesEntry> cookingSignatureFacetList) {

        // Each facet is configured in turn; an empty list also clears that facet on the presenter
        // through setFacetView.
        setFacetView(isFirstLoading, FoodCookingFacetType.FRESHNESS, freshnessFacetList);
        setFacetView(isFirstLoading, FoodCookingFacetType.CUTTING, cuttingFacetList);
        setFacetView(isFirstLoading, FoodCookingFacetType.YIELD, yieldFacetList);
        setFacetView(isFirstLoading, FoodCookingFacetType.COOKING, cookingSignatureFacetList);

        // The two selector rows become visible only on the first load, after all four facets have
        // been set up.
        if (isFirstLoading) {
            mFblFab.setVisibility(View.VISIBLE);
            mFblTextViews.setVisibility(View.VISIBLE);
        }

        // From here on, empty facets are disabled instead of hidden, and a retry no longer counts
        // as a first load.
        mIsFirstFacetLoading = false;
    }

    @Override
    public void showSelectedFacet(FoodCookingFacetType facet, String facetId, String facetValueSelectedWeighed) {
        // The label shows the given value; for yield the weighted value is added in parentheses,
        // so "250 g" gives "(250 g)" and a null gives "(null)".
        getTextViewForFacet(facet).setText(facetId);
        if (facet == FoodCookingFacetType.YIELD) {
            mTvYieldWeighed.setText(String.format("(%s)", facetValueSelectedWeighed));
        }
    }

    @Override
    public void showCookingModeResults(boolean hasNoCookingModeMessage, List<FoodCookingResult> results) {
        // Visibility is captured before the changes so that a layout pass is requested only when
        // the list actually appears or disappears.
        int rvVisibility = mRvCookingModes.getVisibility();
        // Any earlier error is cleared; the warning and the list are mutually exclusive, and the
        // title follows the list.
        mErrorWidget.setState(LoadingWidget.STATE.VALID);
        mErrorWidget.setVisibility(View.GONE);
        mRlWarning.setVisibility(hasNoCookingModeMessage ? View.VISIBLE : View.GONE);
        mRvCookingModes.setVisibility(hasNoCookingModeMessage ? View.GONE : View.VISIBLE);
        mTvSelectCookingTitle.setVisibility(hasNoCookingModeMessage ? View.GONE : View.VISIBLE);
        if (rvVisibility != mRvCookingModes.getVisibility()) {
            getView().requestLayout();
        }
        // Null or empty results clear the adapter, so stale modes never stay behind a warning.
        if (results == null || results.isEmpty()) {
            mAdapter.clear();
        } else {
            mAdapter.setItems(results);
        }
    }

    @Override
    public void showError() {
        // Only the error widget changes here; the list and the warning keep their current
        // visibility.
        mErrorWidget.setState(LoadingWidget.STATE.ERROR);
        mErrorWidget.setVisibility(View.VISIBLE);
        getView().requestLayout();
    }

    /**
     * Null or empty: the selector is hidden on the first load and disabled later, and in both
     * cases its selection is removed on the presenter. Exactly one entry: that value becomes the
     * label and the selector is disabled, since there is nothing to choose. Two or more: the
     * selector is enabled.
     */
    private void setFacetView(boolean isFirstLoading, FoodCookingFacetType facetType, List<RecipesEntry> recipeEntries) {
        if (recipeEntries == null || recipeEntries.isEmpty()) {
            if (isFirstLoading) {
                hideFacet(facetType);
            } else {
                disableFacet(facetType);
            }
            mPresenter.removeFacet(facetType);
        } else if (recipeEntries.size() == 1) {
            getTextViewForFacet(facetType).setText(recipeEntries.get(0).getValue());
            disableFacet(facetType);
        } else {
            enableFacet(facetType);
        }
    }

    private void showDialog(final FoodCookingFacetType facetType) {
        final List<RecipesEntry> recipesEntries = mPresenter.getValuesForFacet(facetType);
        String selectedItemKey = mPresenter.getSelectedFacetKey(facetType);

        // Labels are built in the same order as recipesEntries, so the dialog's clicked index maps
        // straight back to an entry.
        CharSequence[] facetEntriesArray = new CharSequence[recipesEntries.size()];
        int selectedIndex = -1;

        for (int i = 0; i < recipesEntries.size(); i++) {
            // The placeholder "all" entry shows a localized label instead of its own value.
            if (FoodCookingUtils.isFakeAllFacetValueKey(recipesEntries.get(i).getKey())) {
                facetEntriesArray[i] = getString(R.string.recipes_filters_recipe_type_all);
            } else {
                facetEntriesArray[i] = recipesEntries.get(i).getValue();
            }

            // Keys are compared without regard to case; if nothing matches, selectedIndex stays -1
            // and no item is pre-checked.
            if (selectedItemKey != null && recipesEntries.get(i).getKey().equalsIgnoreCase(selectedItemKey)) {
                selectedIndex = i;
            }
        }

        AlertDialog.Builder selectCriteriaAlertDialogBuilder = new AlertDialog.Builder(getActivity(), R
            .style.GSDialogTheme)
            .setTitle(facetType.getTitleStringRes())
            .setSingleChoiceItems(
                facetEntriesArray,
                selectedIndex,
                (dialogInterface, i) -> {
                    // The dialog closes first, then the chosen entry is applied and the facets
                    // reload.
                    dialogInterface.dismiss();
                    onFacetSelected(facetType, recipesEntries.get(i));
                })
            .setNegativeButton(R.string.recipes_foodcooking_select_criteria_cancel, (dialogInterface, i) ->
                dialogInterface.dismiss());

        selectCriteriaAlertDialogBuilder.show();
    }

    /**
     * GONE removes both parts of the selector from the layout, so the remaining ones close the
     * gap.
     */
    private void hideFacet(FoodCookingFacetType facetType) {
        getFabParentLayoutForFacet(facetType).setVisibility(View.GONE);
        getLayoutTextViewForFacet(facetType).setVisibility(View.GONE);
    }

    private void enableFacet(FoodCookingFacetType facetType) {
        FloatingActionButton facetButton = getFabForFacet(facetType);
        TextView textView = getTextViewForFacet(facetType);

        // This check has to come before the row is enabled below. A row that was disabled (for
        // example one that showed its only value) gets the empty-criteria placeholder, so the old
        // value is not shown as a choice.
        if (!getLayoutTextViewForFacet(facetType).isEnabled()) {
            textView.setText(R.string.recipes_foodcooking_empty_criteria);
        }

        // Enabled look: main color tint, elevation 5 and a visible dropdown arrow.
        facetButton.setEnabled(true);
        facetButton.setImageDrawable(CharteUtils.getTintedDrawable(getContext(),
            facetButton.getDrawable(), R.attr.gs_content_color_main));
        facetButton.setCompatElevation(5.0F);

        getLayoutTextViewForFacet(facetType).setEnabled(true);
        textView.setTextColor(CharteUtils.getColor(getContext(), R.attr.gs_content_color_main));

        getDropdownForFacet(facetType).setVisibility(View.VISIBLE);
        getDropdownForFacet(facetType).setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_dropdown,
            R.attr.gs_content_color_main));
    }

    /**
     * Disabled look: light tint, no elevation, and the arrow made INVISIBLE, which keeps its space
     * so the row does not shift. The label text is left as it is.
     */
    private void disableFacet(FoodCookingFacetType facetType) {
        FloatingActionButton facetButton = getFabForFacet(facetType);

        facetButton.setEnabled(false);
        facetButton.setImageDrawable(CharteUtils.getTintedDrawable(getContext(),
            facetButton.getDrawable(), R.attr.gs_content_color_light));
        facetButton.setCompatElevation(0.0F);

        getLayoutTextViewForFacet(facetType).setEnabled(false);
        getTextViewForFacet(facetType).setTextColor(CharteUtils.getColor(getContext(), R.attr.gs_content_color_light));

        getDropdownForFacet(facetType).setVisibility(View.INVISIBLE);
    }

    private void onFacetSelected(FoodCookingFacetType facetType, RecipesEntry facetEntry) {
        // The label changes at once, before the reload answers.
        if (FoodCookingUtils.isFakeAllFacetValueKey(facetEntry.getKey())) {
            getTextViewForFacet(facetType).setText(R.string.recipes_filters_recipe_type_all);
        } else {
            getTextViewForFacet(facetType).setText(facetEntry.getValue());
        }

        // The key is recorded first, so the selection is already stored when the reload below
        // starts.
        mPresenter.addFacetValue(facetType, facetEntry.getKey());

        mPresenter.loadFacets(false, false);
    }

    /**
     * This and the three lookups below map a facet type to its widget; COOKING and any unlisted
     * type fall through to the baking widgets.
     */
    private TextView getTextViewForFacet(FoodCookingFacetType facetType) {
        switch (facetType) {
            case FRESHNESS:
                return mTvFreshness;
            case CUTTING:
                return mTvCutting;
            case YIELD:
                return mTvYield;
            case COOKING:
            default:
                return mTvBaking;
        }
    }

    private ImageView getDropdownForFacet(FoodCookingFacetType facetType) {
        switch (facetType) {
            case FRESHNESS:
                return mIvDropdownFreshness;
            case CUTTING:
                return mIvDropdownCutting;
            case YIELD:
                return mIvDropdownYield;
            case COOKING:
            default:
                return mIvDropdownBaking;
        }
    }

    private View getLayoutTextViewForFacet(FoodCookingFacetType facetType) {
        switch (facetType) {
            case FRESHNESS:
                return mLlTvFreshness;
            case CUTTING:
                return mLlTvCutting;
            case YIELD:
                return mLlTvYield;
            case COOKING:
            default:
                return mLlTvBaking;
        }
    }

    private FloatingActionButton getFabForFacet(FoodCookingFacetType facetType) {
        switch (facetType) {
            case FRESHNESS:
                return mFabFreshness;
            case CUTTING:
                return mFabCutting;
            case YIELD:
                return mFabYield;
            case COOKING:
            default:
                return mFabBaking;
        }
    }

    private LinearLayout getFabParentLayoutForFacet(FoodCookingFacetType facetType) {
        switch (facetType) {
            case FRESHNESS:
                return mLlFabFreshness;
            case CUTTING:
                return mLlFabCutting;
            case YIELD:
                return mLlFabYield;
            case COOKING:
            default:
                return mLlFabBaking;
        }
    }

    /**
     * Logs a page-load event with the mode code and the screen title, then opens recipe detail
     * with the code as variantId and the presenter's food-cooking domain.
     */
    @Override
    public void onCookingModeItemClick(String code) {
        mEventCollector.getValue().collectPageLoad(new GSPageLoadEvent(
            "FOOD_COOKING",
            "Food_Cooking_Detailed", code, mTitle));
        NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.RecipeDetailPath.TAG,
            new NavigationParameter("variantId", code),
            new NavigationParameter("EXTRA_DOMAIN", mPresenter.getFoodCookingDomain()));
    }

    /**
     * The page-load event for this screen itself, sent with the fixed name
     * "Food_Cooking_Characteristics".
     */
    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("FOOD_COOKING",
            "Food_Cooking_Characteristics");
    }

    /**
     * Hands the trackable base class the same injected collector used for the cooking-mode events.
     */
    @Override
    public GSEventCollector getEventCollector() {
        return mEventCollector.getValue();
    }
}
