/*
 * Displays nutritional information as a two-column grid and switches between loading, error,
 * unavailable-content and list states as the presenter instructs. The presenter is handed in
 * through setPresenter before the view exists. onCreateView wires the toolbar, the list and a
 * loading widget whose retry asks the presenter to reload, and onViewCreated then starts the
 * presenter. The presenter checks isActive, backed by isAdded, before its view calls. The click
 * listener and event collector are injected lazily through Koin and resolved on first use.
 */
package com.zensavo.modrecipes.ui.healthy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.healthy.adapter.NutritionalInformationListAdapter;
import com.zensavo.modrecipes.ui.healthy.adapter.NutritionalInformationListItem;
import com.zensavo.modrecipes.ui.healthy.view.NutritionalInformationUnavailableContentView;
import com.zensavo.modrecipes.ui.loading.LoadingWidget;
import com.zensavo.modrecipes.ui.service.NutritionalInformationListener;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class NutritionalInformationFragment extends Fragment implements NutritionalInformationContract.View {

    public static final String TAG = NutritionalInformationFragment.class.getSimpleName();
    /**
     * Column count of the grid; the span each item takes is asked of the adapter for each
     * position.
     */
    public static final int RECYCLER_VIEW_COLUMNS_COUNT = 2;

    private NutritionalInformationListAdapter mNutritionalInformationListAdapter;
    private LoadingWidget mLoadingWidget;
    private NutritionalInformationUnavailableContentView mUnavailableContentView;
    private Toolbar mToolbar;
    private Context mContext;
    private NutritionalInformationContract.Presenter mPresenter;
    private View mKnowingMoreView;
    /**
     * Resolved only when a knowing-more click actually happens.
     */
    private Lazy<NutritionalInformationListener> mNutritionalInformationListener = KoinJavaComponent.inject(NutritionalInformationListener.class);
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    /**
     * @return a new instance of {@link NutritionalInformationFragment}
     */
    public static NutritionalInformationFragment newInstance() {
        return new NutritionalInformationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for tinting the toolbar icon in setUpToolbar, which runs during onCreateView and
        // therefore after attach.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nutritional_information, container, false);
        mToolbar = view.findViewById(R.id.tb_nutritional_information);
        setUpToolbar();
        mLoadingWidget = view.findViewById(R.id.v_loading);
        // Retry restarts the whole load, which first puts the widget back into its loading state.
        mLoadingWidget.setOnRetryClickListener(v -> mPresenter.loadNutritionalInformation());
        mUnavailableContentView = view.findViewById(R.id.v_unavailable_content);
        mKnowingMoreView = view.findViewById(R.id.cl_nutritional_info_knowing_more_container);

        initRecyclerView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once every view field has been looked up, because the presenter's
        // callbacks write to them.
        mPresenter.start();
    }

    @Override
    public void setPresenter(NutritionalInformationContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // The presenter skips view updates when this is false, for example when a response arrives
        // after the fragment was removed.
        return isAdded();
    }

    @Override
    public void showUnavailableContent(@DrawableRes int imageResId, @StringRes int messageResId) {
        // Marks loading as finished before the illustration and message are shown.
        mLoadingWidget.setState(LoadingWidget.STATE.VALID);
        mUnavailableContentView.show(imageResId, messageResId);
    }

    @Override
    public void showNutritionalInformation(List<NutritionalInformationListItem> nutritionalInformationDataList) {
        mLoadingWidget.setState(LoadingWidget.STATE.VALID);
        // Hides the unavailable view in case an earlier load showed it.
        mUnavailableContentView.hide();
        mNutritionalInformationListAdapter.setItems(nutritionalInformationDataList);
    }

    @Override
    public void showLoadingContentError() {
        mLoadingWidget.setState(LoadingWidget.STATE.ERROR);
    }

    @Override
    public void showLoadingContentInProgress() {
        mLoadingWidget.setState(LoadingWidget.STATE.LOADING);
    }

    @Override
    public void showKnowingMore(String knowingMoreTitle, String portalId, String portalLocaleCode) {
        // The block stays as laid out until this call; the click passes the current activity and
        // the portal details to the injected listener.
        mKnowingMoreView.setVisibility(View.VISIBLE);
        mKnowingMoreView.setOnClickListener(view ->
                mNutritionalInformationListener.getValue().onKnowingMoreClicked(getActivity(), knowingMoreTitle, portalId,
                portalLocaleCode));
    }

    @Override
    public GSEventCollector getEventCollector() {
        return mEventCollector.getValue();
    }

    // ==============================================
    // Private methods
    // ==============================================

    private void setUpToolbar() {
        // Relies on the context stored in onAttach.
        mToolbar.setNavigationIcon(CharteUtils.getTintedDrawable(mContext, R.drawable.ic_close_black, R.attr.gs_content_color_reverse));
        AppCompatActivity compatActivity = (AppCompatActivity) getActivity();
        if (compatActivity != null) {
            // Making the toolbar the activity's action bar routes its navigation icon to the
            // activity's onSupportNavigateUp.
            compatActivity.setSupportActionBar(mToolbar);
            ActionBar actionBar = compatActivity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                actionBar.setHomeActionContentDescription(R.string.recipes_generic_back_button_accessibility_android);
            }
        }
    }

    private void initRecyclerView(View view) {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), RECYCLER_VIEW_COLUMNS_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter field is read at layout time, after it has been assigned further
                // down in this method.
                return mNutritionalInformationListAdapter.getItemSpan(position);
            }
        });

        RecyclerView nutritionalInformationRecyclerView = view.findViewById(R.id.rv_nutritional_information);
        nutritionalInformationRecyclerView.setLayoutManager(layoutManager);

        mNutritionalInformationListAdapter = new NutritionalInformationListAdapter();
        nutritionalInformationRecyclerView.setAdapter(mNutritionalInformationListAdapter);
    }

}
