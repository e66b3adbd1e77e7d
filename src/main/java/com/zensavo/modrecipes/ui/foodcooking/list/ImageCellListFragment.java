/*
 * Shows the image-cell list with a toolbar and a loading widget. The host must implement
 * OnGoToDetailActivity, which onAttach checks, and must call setPresenter before onResume.
 * onResume and the retry button both call startPresenter. startPresenter hides the list, shows the
 * loading state and starts the presenter. The presenter answers through showResults, showNoResult
 * or showResultError. Taps on cells are forwarded to the host.
 */
package com.zensavo.modrecipes.ui.foodcooking.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.loading.LoadingWidget;

import java.util.List;

/**
 * A fragment representing a list about image+title cells
 */
public class ImageCellListFragment extends Fragment implements
        ImageCellListContract.View,
        ImageCellListAdapter.OnItemClickListener {

    /**
     * Used by the host as the fragment transaction tag.
     */
    public static final String TAG = ImageCellListFragment.class.getCanonicalName();

    private static final String EXTRA_TOOLBAR_TITLE = "EXTRA_TOOLBAR_TITLE";

    private ImageCellListContract.Presenter mPresenter;
    private OnGoToDetailActivity mOnGoToDetailActivity;

    private LoadingWidget mLoadingView;
    private RecyclerView mRecyclerView;
    private ImageCellListAdapter mListAdapter;
    private Context mContext;

    public interface OnGoToDetailActivity {
        void goToDetailActivity(ImageCellItem item);
    }

    /**
     * The title goes through the arguments bundle so it survives fragment recreation, and
     * toolbarConfiguration reads it back.
     */
    public static ImageCellListFragment newInstance(String toolbarTitle) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_TOOLBAR_TITLE, toolbarTitle);
        ImageCellListFragment fragment = new ImageCellListFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is reloaded each time the screen comes back to the
        // foreground.
        startPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // Fails fast with ClassCastException when the host does not implement
        // OnGoToDetailActivity, since taps could not be forwarded otherwise.
        if (mContext instanceof OnGoToDetailActivity) {
            mOnGoToDetailActivity = (OnGoToDetailActivity) mContext;
        } else {
            throw new ClassCastException("ImageCellListFragment must be used in a activity or fragment that implements OnGoToDetailActivity");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recipe_image_cell_list, container, false);

        toolbarConfiguration(view);
        mLoadingView = view.findViewById(R.id.v_image_cell_list_loading_error);
        // Retry repeats the full loading cycle, hiding the list and showing loading again.
        mLoadingView.setOnRetryClickListener(v -> startPresenter());
        setupRecyclerView(view);

        return view;
    }

    private void toolbarConfiguration(View view) {
        Toolbar toolbar = view.findViewById(R.id.tb_image_cell_list);
        //close button configuration
        Drawable disconnectDrawable = CharteUtils.getTintedDrawable(mContext, R.drawable.ic_close, R.attr.gs_content_color_reverse);
        toolbar.setNavigationIcon(disconnectDrawable);
        toolbar.setNavigationContentDescription(R.string.recipes_generic_close_button_accessibility);
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();

        if (appCompatActivity != null) {
            // Installs the fragment's toolbar as the host's action bar, so the up button reaches
            // the host's onSupportNavigateUp.
            appCompatActivity.setSupportActionBar(toolbar);
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                // Missing arguments leave the title unchanged.
                Bundle arguments = getArguments();
                if (arguments != null) {
                    actionBar.setTitle(arguments.getString(EXTRA_TOOLBAR_TITLE));
                }
            }
        }
    }

    private void startPresenter() {
        // Relies on onCreateView having run and setPresenter having been called; otherwise these
        // fields are null.
        mRecyclerView.setVisibility(View.GONE);
        mLoadingView.setState(LoadingWidget.STATE.LOADING);
        mPresenter.start();
    }

    private void setupRecyclerView(View view) {
        mRecyclerView = view.findViewById(R.id.rv_image_cell_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Fixed size tells RecyclerView that item changes do not resize the list view itself.
        mRecyclerView.setHasFixedSize(true);
        mListAdapter = new ImageCellListAdapter(this);
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    public void setPresenter(ImageCellListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // A fragment that is not added makes presenter callbacks return without touching views.
        return isAdded();
    }

    @Override
    public void showResults(List<ImageCellItem> items) {
        mListAdapter.setItems(items);
        mRecyclerView.setVisibility(View.VISIBLE);
        mLoadingView.setState(LoadingWidget.STATE.VALID);
    }

    @Override
    public void showNoResult() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLoadingView.setState(LoadingWidget.STATE.VALID);
    }

    @Override
    public void showResultError() {
        // The list is hidden so only the widget's error state, with its retry button, is visible.
        mRecyclerView.setVisibility(View.GONE);
        mLoadingView.setState(LoadingWidget.STATE.ERROR);
    }

    @Override
    public void onItemClickListener(ImageCellItem item) {
        // mOnGoToDetailActivity is set in onAttach, so it is present whenever a cell can be
        // tapped.
        mOnGoToDetailActivity.goToDetailActivity(item);
    }
}
