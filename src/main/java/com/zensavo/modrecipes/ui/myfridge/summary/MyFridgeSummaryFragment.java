/*
 * Lists the ingredients in the fridge, with a button that reports how many recipes match them. The
 * view sets up a toolbar and a list whose adapter either opens the ingredient selection screen or
 * asks the presenter to delete an item. The count button asks the presenter to start the recipe
 * search. The presenter is set through setPresenter and started on each onResume, and the
 * contract's display methods forward to the adapter or the count button.
 */
package com.zensavo.modrecipes.ui.myfridge.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.RecipesSearchApi;
import androidx.core.util.Preconditions;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.myfridge.summary.adapter.MyFridgeSummaryAdapter;
import com.zensavo.modrecipes.ui.myfridge.summary.adapter.MyFridgeSummaryItem;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class MyFridgeSummaryFragment extends GSTrackablePageLoadFragment implements MyFridgeSummaryContract.View {
    public static final String TAG = MyFridgeSummaryFragment.class.getSimpleName();
    /**
     * Resolved from Koin only when getEventCollector first calls getValue.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    /**
     * Must be set before onResume and before any list or button click, since those paths call it
     * directly.
     */
    private MyFridgeSummaryContract.Presenter mPresenter;

    private MyFridgeSummaryAdapter mAdapter;
    private Button mBtResultCount;

    public MyFridgeSummaryFragment() {
        // Required empty public constructor
    }

    /**
     * Create a new instance of this fragment.
     *
     * @return A new instance of fragment {@link MyFridgeSummaryFragment}.
     */
    public static MyFridgeSummaryFragment newInstance() {
        return new MyFridgeSummaryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_my_fridge_summary, container, false);

        Toolbar toolbar = root.findViewById(R.id.tb_myfridge);
        // getActivity is null while the fragment is detached, and the cast assumes the host is an
        // AppCompatActivity. The toolbar becomes the action bar, with the up arrow shown and the
        // default title hidden.
        final AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(toolbar);

            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }

        RecyclerView rvMyFridgeSummary = root.findViewById(R.id.rv_myfridge_summary);

        rvMyFridgeSummary.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The first callback opens the ingredient selection screen through the navigation manager;
        // the second hands the item to be deleted to the presenter.
        mAdapter = new MyFridgeSummaryAdapter(
                () -> NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.MyFridgeIngredientSelectionPath.TAG),
                (item) -> mPresenter.deleteIngredient(item)
        );

        rvMyFridgeSummary.setAdapter(mAdapter);

        mBtResultCount = root.findViewById(R.id.bt_my_fridge_summary);
        mBtResultCount.setOnClickListener(v -> mPresenter.goToRecipesListActivity());

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, including when coming back from the selection screen opened from
        // the list.
        mPresenter.start();
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("FRIDGE", "Fridge_My_Ingredients");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return mEventCollector.getValue();
    }

    @Override
    public void setPresenter(MyFridgeSummaryContract.Presenter presenter) {
        // Throws NullPointerException when given null.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void displayIngredients(List<MyFridgeSummaryItem> ingredients) {
        mAdapter.setIngredients(ingredients);
    }

    @Override
    public void updateDeletedIngredient(MyFridgeSummaryItem item) {
        mAdapter.updateDeletedIngredient(item);
    }

    @Override
    public void displayRecipeResultCount(int resultCount) {
        // Visibility depends on the adapter's current contents, so ingredients should be displayed
        // before the count. With no ingredients the button is INVISIBLE, which keeps its layout
        // space. Otherwise it is enabled only for a positive count: 12 shows the plural string
        // formatted with 12, while 0 disables it and shows the no-recipe text.
        if (mAdapter.getIngredientsCount() == 0) {
            mBtResultCount.setVisibility(View.INVISIBLE);
        } else {
            mBtResultCount.setVisibility(View.VISIBLE);

            mBtResultCount.setEnabled(resultCount > 0);
            if (resultCount > 0) {
                mBtResultCount.setText(
                        getResources().getQuantityString(
                                R.plurals.recipes_myfridge_summary_recipe_count,
                                resultCount, resultCount
                        )
                );
            } else {
                mBtResultCount.setText(
                        getResources().getString(
                                R.string.recipes_myfridge_see_recipes_button_no_recipe
                        )
                );
            }
        }
    }

    @Override
    public void goToRecipesListActivity(String query) {
        // The MY_FRIDGE search query and filters are reset first, then the query is passed as the
        // EXTRA_QUERY parameter to the fridge recipes list path.
        RecipesSearchApi.getInstance().resetSearchQueryAndAllFilters(RecipesSearchApi.SearchBodyType.MY_FRIDGE);

        final List<NavigationParameter> params = new ArrayList<>();
        params.add(new NavigationParameter("EXTRA_QUERY", query));

        NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.MyFridgeRecipesListPath.TAG, params.toArray(new
                NavigationParameter[params.size()]));
    }
}
