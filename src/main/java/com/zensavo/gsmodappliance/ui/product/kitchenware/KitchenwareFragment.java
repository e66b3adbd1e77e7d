/*
 * Hosts the kitchenware list, a loading bar and a finish button, driven by a presenter that must
 * be attached through setPresenter before onResume. Each resume asks the presenter to load, and
 * every showKitchenware call builds a fresh adapter over the given items, so unsaved taps are
 * replaced by the reloaded selection. Adapter callbacks update the finish button's enabled state
 * and its count label. Pressing finish splits the rows into selected and unselected kitchenware
 * and hands both lists to the presenter, which calls finish back to notify the parent fragment.
 */
package com.zensavo.gsmodappliance.ui.product.kitchenware;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.ui.base.OnKitchenwareSelectionFinishButtonStateChangeListener;
import com.zensavo.gsmodappliance.util.ApplianceApiClickListener;
import androidx.core.util.Preconditions;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;

import java.util.ArrayList;
import java.util.List;

public class KitchenwareFragment extends GSTrackablePageLoadFragment implements KitchenwareContract.View, View.OnClickListener, OnKitchenwareSelectionFinishButtonStateChangeListener {

    /**
     * Argument keys read back in onCreate; when there are no arguments both flags stay false.
     */
    protected static final String EXTRA_IS_FINISH_BUTTON_FIRSTLY_ENABLED = "EXTRA_IS_FINISH_BUTTON_FIRSTLY_ENABLED";
    protected static final String EXTRA_SHOULD_FINISH_ACTIVITY_WHEN_FINISH_BUTTON_CLICKED = "EXTRA_SHOULD_FINISH_ACTIVITY_WHEN_FINISH_BUTTON_CLICKED";

    private KitchenwareAdapter mKitchenwareAdapter;
    private Button mButtonFinish;
    /**
     * When true the finish button stays enabled even without any selection change, as applied in
     * the state-change callback.
     */
    private boolean mIsFinishButtonFirstlyEnabled = false;
    private boolean mShouldFinishActivityWhenFinishButtonClicked = false;
    private RecyclerView mKitchenwareRecyclerView;
    private ContentLoadingProgressBar mLoadingProgress;
    private KitchenwareContract.Presenter mPresenter;

    public static KitchenwareFragment newInstance(boolean isFinishButtonFirstlyEnabled, boolean shouldFinishActivityWhenFinishButtonClicked) {
        KitchenwareFragment kitchenwareFragment = new KitchenwareFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_FINISH_BUTTON_FIRSTLY_ENABLED, isFinishButtonFirstlyEnabled);
        bundle.putBoolean(EXTRA_SHOULD_FINISH_ACTIVITY_WHEN_FINISH_BUTTON_CLICKED, shouldFinishActivityWhenFinishButtonClicked);
        kitchenwareFragment.setArguments(bundle);
        return kitchenwareFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getBoolean returns false for a key that is absent.
            mIsFinishButtonFirstlyEnabled = bundle.getBoolean(EXTRA_IS_FINISH_BUTTON_FIRSTLY_ENABLED);
            mShouldFinishActivityWhenFinishButtonClicked = bundle.getBoolean(EXTRA_SHOULD_FINISH_ACTIVITY_WHEN_FINISH_BUTTON_CLICKED);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_kitchenwares, container, false);
        // Needed so onOptionsItemSelected receives the toolbar home button.
        setHasOptionsMenu(true);

        mKitchenwareRecyclerView = view.findViewById(R.id.rv_kitchenware);
        mKitchenwareRecyclerView.setHasFixedSize(true);
        mKitchenwareRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // On first creation the adapter field is still null here; showKitchenware attaches the
        // real adapter later.
        mKitchenwareRecyclerView.setAdapter(mKitchenwareAdapter);

        mButtonFinish = view.findViewById(R.id.bt_kitchenware_terminate);
        // Starts enabled only when requested; after that the adapter's change callback decides.
        mButtonFinish.setEnabled(mIsFinishButtonFirstlyEnabled);
        mButtonFinish.setOnClickListener(this);

        mLoadingProgress = view.findViewById(R.id.clpb_loading);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the list through the
        // presenter.
        mPresenter.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Only the home item is handled here, and the call still falls through to the
            // superclass.
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(KitchenwareContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public void showKitchenware(List<KitchenwareAdapterItem> kitchenwares) {
        setLoadingState(false);

        // A new adapter is made on each load, so it starts from the freshly built items and their
        // initial selections.
        mKitchenwareAdapter = new KitchenwareAdapter(this);
        mKitchenwareRecyclerView.setAdapter(mKitchenwareAdapter);
        mKitchenwareAdapter.setItems(kitchenwares);
        mKitchenwareAdapter.notifyDataSetChanged();
        // The label must be set after setItems, because it counts the selected rows in the
        // adapter's list.
        refreshFinishButtonLabel();
    }

    @Override
    public void showLoadingError() {
        // Only the progress bar is hidden; the list and button become visible again with whatever
        // they held before.
        setLoadingState(false);
    }

    @Override
    public void setLoadingState(boolean loading) {
        mLoadingProgress.setVisibility(loading ? View.VISIBLE : View.GONE);

        // Hide content when the progress is displayed
        mKitchenwareRecyclerView.setVisibility(loading ? View.GONE : View.VISIBLE);
        mButtonFinish.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void finish() {
        ((ApplianceApiClickListener) getParentFragment()).onKitchenwareSelected(mShouldFinishActivityWhenFinishButtonClicked);
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("ACCOUNT", "Account_Appliance_Accessories_List");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return ApplianceApi.getInstance().getModuleConfiguration().getEventCollector();
    }

    @Override
    public void onClick(View v) {
        if (v == mButtonFinish && mKitchenwareAdapter == null) {
            // Nothing was loaded, so nothing is saved: the button only leaves the screen.
            finish();
        } else if (v == mButtonFinish) {
            List<KitchenwareAdapterItem> registerKitchenwares = mKitchenwareAdapter.getKitchenwareItems();
            List<Kitchenware> kitchenwareToListRegister = new ArrayList<>();
            List<Kitchenware> kitchenwareToRemove = new ArrayList<>();
            // Header rows are skipped and each content row goes to exactly one list; for example
            // rows A selected and B unselected give register [A] and remove [B].
            for (KitchenwareAdapterItem kitchenware : registerKitchenwares) {
                if (!kitchenware.isHeader()) {
                    if (kitchenware.isSelected()) {
                        kitchenwareToListRegister.add(kitchenware.getKitchenware());
                    } else {
                        kitchenwareToRemove.add(kitchenware.getKitchenware());
                    }
                }
            }
            mPresenter.updateUserKitchenware(kitchenwareToListRegister, kitchenwareToRemove);
        }
    }

    @Override
    public void onKitchenwareSelectionFinishButtonStateChange(boolean hasDataChanged) {
        // Example: with the first-enabled flag false, tapping an item and then tapping it back
        // gives hasDataChanged false and disables the button again.
        mButtonFinish.setEnabled(hasDataChanged || mIsFinishButtonFirstlyEnabled);
        refreshFinishButtonLabel();
    }

    private void refreshFinishButtonLabel() {
        int kitchenwareSelected = 0;
        for (KitchenwareAdapterItem item : mKitchenwareAdapter.getKitchenwareItems()) {
            if (!item.isHeader() && item.isSelected()) {
                kitchenwareSelected++;
            }
        }

        // Zero and one both use the singular string, two or more the plural, each formatted with
        // the count.
        if (kitchenwareSelected > 1) {
            mButtonFinish.setText(getString(R.string.applianceselection_declare_a_kitchenware_number_plural, kitchenwareSelected));

        } else {
            mButtonFinish.setText(getString(R.string.applianceselection_declare_a_kitchenware_number_singular, kitchenwareSelected));
        }
    }
}
