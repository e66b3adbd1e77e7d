/*
 * Displays notebooks as tiles in a staggered grid with a loading widget, acting as the view half
 * of NotebookListContract. On each resume it registers for appliance changes, hands itself to the
 * Koin-injected presenter and asks it to load. The presenter then calls back into showLoading,
 * showNotebooks or showLoadingError. Tile taps go to the presenter, which either opens the
 * creation dialog or calls onItemClickListener to navigate to the notebook detail screen.
 */
package com.zensavo.modrecipes.ui.notebook.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.utils.WidgetUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.loading.LoadingWidget;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListAdapter;
import com.zensavo.modrecipes.ui.notebook.list.tile.NotebookListItem;
import com.zensavo.modrecipes.ui.notebook.name.NotebookNameDialogHelper;
import com.zensavo.modrecipes.ui.recipes.adapter.StaggeredGridLayoutManagerWrapper;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * This shows the list of notebooks.
 */
public class NotebookListFragment extends GSTrackablePageLoadFragment implements NotebookListContract.View, RecipesApi.OnRecipeAppliancesChangeListener {

    public static final String TAG = NotebookListFragment.class.getSimpleName();

    /**
     * Koin resolves the presenter lazily on the first getValue call; the field is protected so
     * subclasses reach the same presenter.
     */
    protected Lazy<NotebookListContract.Presenter> mPresenter = KoinJavaComponent.inject(NotebookListContract.Presenter.class);

    private RecyclerView mNotebooksRecyclerView;

    private NotebookListAdapter mNotebookListAdapter;

    private LoadingWidget mLoadingWidget;

    private View mRootView;

    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);

    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    public static NotebookListFragment newInstance() {
        return new NotebookListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_notebook_list, container, false);

        initRecyclerView(mRootView);
        initLoadingWidget(mRootView);

        return mRootView;
    }

    private void initRecyclerView(View rootView) {
        mNotebooksRecyclerView = rootView.findViewById(R.id.rv_notebook_list);
        // The column count comes from an integer resource, so it can differ per screen
        // configuration.
        mNotebooksRecyclerView.setLayoutManager(new StaggeredGridLayoutManagerWrapper(getResources().getInteger(R.integer.recipes_notebooks_recyclerview_column_count), StaggeredGridLayoutManager.VERTICAL));

        mNotebookListAdapter = new NotebookListAdapter(item -> mPresenter.getValue().itemClicked(item));
        mNotebooksRecyclerView.setAdapter(mNotebookListAdapter);
    }

    private void initLoadingWidget(View rootView) {
        mLoadingWidget = rootView.findViewById(R.id.lw_notebook_list);
        // Retry calls the no-argument load, which clears any stored top recipe id in the
        // presenter.
        mLoadingWidget.setOnRetryClickListener(v -> mPresenter.getValue().loadNotebooks());
    }

    @Override
    public void onResume() {
        super.onResume();
        mRecipesApi.addRecipeAppliancesChangeListener(this);
        // setView must come before the load, because the presenter calls the view during loading
        // without a null check.
        mPresenter.getValue().setView(this);
        loadNotebooks();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered here so appliance changes no longer trigger reloads while paused; onResume
        // reloads anyway.
        mRecipesApi.removeRecipeAppliancesChangeListener(this);
    }

    @Override
    public void setPresenter(NotebookListContract.Presenter presenter) {
        // The presenter is injected.
    }

    @Override
    public boolean isActive() {
        // The presenter drops its callbacks when this is false, so results that arrive after the
        // fragment is detached are ignored.
        return isAdded();
    }

    @Override
    public void showNotebooks(final List<NotebookListItem> recipes) {
        mNotebookListAdapter.setItems(recipes);
        mLoadingWidget.setState(LoadingWidget.STATE.VALID);
        mNotebooksRecyclerView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // The grid is hidden during loading and shown again only by showNotebooks, so it stays
        // hidden after a loading error.
        mNotebooksRecyclerView.setVisibility(android.view.View.GONE);
        mLoadingWidget.setState(LoadingWidget.STATE.LOADING);
    }

    @Override
    public void showLoadingError() {
        mLoadingWidget.setState(LoadingWidget.STATE.ERROR);
    }

    @Override
    public void showCreationDialog(String recipeId, NotebookNameDialogHelper.OnNotebookNameCallback callback) {
        FragmentActivity activity = getActivity();
        // getActivity returns null once the fragment is detached, and in that case the dialog is
        // skipped.
        if (activity != null) {
            NotebookNameDialogHelper.showCreationDialog(
                    activity,
                    recipeId,
                    callback);
        }
    }

    @Override
    public void onNotebookNameSuccess() {
        // Specific behavior once notebook dialog helper callback onNotebookNameSuccess is called. Can be overridden.
    }

    @Override
    public void onNotebookNameFailure() {
        WidgetUtils.createSnackbar(mRootView, R.string.recipes_notebook_creation_failed, 5000).show();
    }

    @Override
    public void onItemClickListener(NotebookListItem item) {
        // The notebook detail screen receives the notebook's id, title and default-type flag as
        // named navigation parameters.
        NavigationParameter[] parameters = new NavigationParameter[]{
                new NavigationParameter("EXTRA_NOTEBOOK_ID", item.getId()),
                new NavigationParameter("EXTRA_NOTEBOOK_NAME", item.getTitle()),
                new NavigationParameter("EXTRA_IS_NOTEBOOK_DEFAULT_TYPE", item.isDefaultType())
        };
        NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.NotebookDetailPath.TAG, parameters);
    }

    @Override
    public void onAppliancesChanged() {
        mPresenter.getValue().loadNotebooks();
    }

    /**
     * Called from onResume; protected so subclasses can change how the initial load is made.
     */
    protected void loadNotebooks() {
        mPresenter.getValue().loadNotebooks();
    }


    // Page load tracking

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("ACCOUNT", "Account_My_Universe");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return mEventCollector.getValue();
    }
}
