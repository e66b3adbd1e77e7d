/*
 * Implements the view half of ingredient selection. onCreateView builds a toolbar, search field,
 * fast-scroll list, count button, no-result text and loading widget, then sends item toggles,
 * query changes, button clicks and retries to the presenter. The presenter answers through the
 * display and update methods below. The loading widget's state is shared between them:
 * showLoadingDialog and displayFetchIssue take it out of VALID, and while it is not VALID search
 * input is ignored. setPresenter must run before onResume, because onResume calls start without a
 * null check.
 */
package com.zensavo.modrecipes.ui.myfridge.selection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.loading.LoadingWidget;
import com.zensavo.modrecipes.ui.myfridge.selection.adapter.MyFridgeIngredientSelectionAdapter;
import com.zensavo.modrecipes.ui.myfridge.selection.adapter.MyFridgeIngredientSelectionItem;
import com.zensavo.modrecipes.ui.myfridge.selection.object.MyFridgeIngredientSelectionItemAndHeaderPosition;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Overrides createPageLoadEvent and getEventCollector to supply the page-load event and the
 * collector that the trackable base class uses.
 */
public class MyFridgeIngredientSelectionFragment extends GSTrackablePageLoadFragment implements
        MyFridgeIngredientSelectionContract.View {

    /**
     * Used by the activity to find an existing instance in the fragment manager.
     */
    public static final String TAG = MyFridgeIngredientSelectionFragment.class.getSimpleName();
    private FastScrollRecyclerView mRvMyFridgeIngredient;
    private MyFridgeIngredientSelectionAdapter mAdapter;
    /**
     * Set in onAttach, which runs before onCreateView, so setUpToolbar can use it to tint the
     * navigation icon.
     */
    private Context mContext;
    private MyFridgeIngredientSelectionContract.Presenter mPresenter;
    private Button mBtnIngredientSelectedCount;
    private ConstraintLayout mClRootView;
    private TextView mTvNoResult;
    private LoadingWidget mLoadingWidget;
    /**
     * Holds the last query accepted while the widget was VALID. It stays null until the first
     * search, which makes retry call start instead of filter.
     */
    private String mLastQuery;

    /**
     * Resolved from Koin only when getValue is first called.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    public static MyFridgeIngredientSelectionFragment newInstance() {
        return new MyFridgeIngredientSelectionFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View rootView = inflater.inflate(R.layout.fragment_my_fridge_ingredient_selection, container, false);

        setUpToolbar(rootView);

        FloatingSearchView searchView = (FloatingSearchView) rootView.findViewById(R.id.fsv_myfridge_ingredient_selection);
        mRvMyFridgeIngredient = (FastScrollRecyclerView) rootView.findViewById(R.id.rv_myfridge_ingredient_selection);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRvMyFridgeIngredient.setLayoutManager(layoutManager);
        // The presenter flips the item's selection and then calls back updateSelectedIngredient
        // and updateSelectedIngredientsCount.
        mAdapter = new MyFridgeIngredientSelectionAdapter(ingredientSelectionItem -> mPresenter.saveSelectedIngredientState(ingredientSelectionItem));
        mRvMyFridgeIngredient.setAdapter(mAdapter);
        searchView.setOnQueryChangeListener((oldQuery, newQuery) -> {
            // A query typed during loading or an error is dropped and is not stored, so a later
            // retry does not repeat it.
            if (mLoadingWidget.getCurrentState().equals(LoadingWidget.STATE.VALID)) {
                // To check that loading is not in progress
                mLastQuery = newQuery;
                mPresenter.filter(newQuery);
            }
        });

        // Closing from the search bar takes the same route as the toolbar close: finishActivity,
        // which triggers a back press.
        searchView.setOnHomeActionClickListener(() -> finishActivity());

        mBtnIngredientSelectedCount = (Button) rootView.findViewById(R.id.bt_my_fridge_ingredient_selection);
        // The presenter closes the screen only after the save succeeds; a failed save leaves the
        // screen open.
        mBtnIngredientSelectedCount.setOnClickListener(clickedView -> mPresenter.storeSelectedIngredients());

        mTvNoResult = (TextView) rootView.findViewById(R.id.tv_myfridge_ingredient_selection_no_result);

        mClRootView = (ConstraintLayout) rootView.findViewById(R.id.cl_rootview);

        mLoadingWidget = (LoadingWidget) rootView.findViewById(R.id.lw_myfridge_ingredient_selection);
        // Retry repeats the last search if one was made; otherwise it restarts the whole process,
        // as start does nothing once both loads have finished.
        mLoadingWidget.setOnRetryClickListener(clickedView -> {
            if (mLastQuery != null) {
                mPresenter.filter(mLastQuery);
            } else {
                mPresenter.start();
            }
        });

        return rootView;
    }

    /**
     * Makes the toolbar the activity's action bar, with a tinted close icon as navigation and no
     * title or up arrow. The activity check guards against a detached fragment.
     */
    private void setUpToolbar(View rootView) {
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.tb_myfridge_ingredient_selection);
        toolbar.setNavigationIcon(CharteUtils.getTintedDrawable(mContext,
                R.drawable.ic_close_black, R.attr.gs_content_color_reverse));
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume. The presenter loads again only until both of its loads have
        // finished, so coming back to the screen afterwards keeps the current list and selection.
        mPresenter.start();
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("FRIDGE", "Fridge_All_Ingredients_List");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return mEventCollector.getValue();
    }

    @Override
    public void setPresenter(MyFridgeIngredientSelectionContract.Presenter presenter) {
        // Throws on null, so a missing presenter fails here instead of in a later listener.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before each view call, so a result that arrives after the
        // fragment is removed is not applied.
        return isAdded();
    }

    @Override
    public void displayIngredients(List<MyFridgeIngredientSelectionItem> ingredientSelectionItemList,
                                   Map<String, MyFridgeIngredientSelectionItemAndHeaderPosition> ingredientsPositions) {
        // The map links each header to its item range for the fast scroller. Setting the widget
        // back to VALID also makes search input accepted again.
        mAdapter.setItems(ingredientSelectionItemList, ingredientsPositions);
        mTvNoResult.setVisibility(View.GONE);
        mBtnIngredientSelectedCount.setVisibility(View.VISIBLE);
        dismissLoadingDialog();
    }

    @Override
    public void displayNoResult() {
        // Dismissing the loading here keeps search usable, so the user can change a query that
        // matched nothing.
        mAdapter.clearView();
        mTvNoResult.setVisibility(View.VISIBLE);
        mBtnIngredientSelectedCount.setVisibility(View.GONE);
        dismissLoadingDialog();
    }

    @Override
    public void displayFetchIssue() {
        // The content root stays hidden if showLoadingDialog hid it, and search is blocked until a
        // retry succeeds.
        mLoadingWidget.setState(LoadingWidget.STATE.ERROR);
    }

    @Override
    public void updateSelectedIngredient(MyFridgeIngredientSelectionItem ingredientSelectionItem) {
        mAdapter.updateIngredientSelected(ingredientSelectionItem);
    }

    @Override
    public void updateSelectedIngredientsCount(int ingredientsSelectedCount) {
        // For example, 3 selects the plural form for 3 and also passes 3 as the format argument.
        // Zero, and any negative value, shows the fixed no-selection text.
        if (ingredientsSelectedCount > 0) {
            mBtnIngredientSelectedCount.setText(getResources().getQuantityString(R.plurals
                    .recipes_myfridge_ingredient_selection_ingredients_number_selected, ingredientsSelectedCount, ingredientsSelectedCount));
        } else {
            mBtnIngredientSelectedCount.setText(getResources().getString(R.string.recipes_myfridge_search_no_ingredient_selected));
        }
    }

    @Override
    public void updateSelectedIngredientCountState(boolean enabled) {
        mBtnIngredientSelectedCount.setEnabled(enabled);
    }

    @Override
    public void showLoadingDialog() {
        // Hides the whole content root, not just the list, until dismissLoadingDialog or a
        // successful display.
        mLoadingWidget.setState(LoadingWidget.STATE.LOADING);
        mClRootView.setVisibility(View.GONE);
    }

    @Override
    public void dismissLoadingDialog() {
        mLoadingWidget.setState(LoadingWidget.STATE.VALID);
        mClRootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishActivity() {
        // getActivity is null once the fragment is detached. A back press lets the activity's
        // normal back handling close it.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
