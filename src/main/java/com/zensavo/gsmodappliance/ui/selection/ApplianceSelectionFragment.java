/*
 * Shows appliances loaded by its presenter and lets the user pick one, choosing a capacity first
 * when the appliance offers several. The pick is stored as a user appliance, and the parent
 * fragment is then told the appliance group id. onCreate reads the domain and family arguments and
 * builds the adapter and a presenter, which registers itself back through setPresenter. onResume
 * calls start, so the list reloads on every resume. The adapter reports row clicks through
 * ApplianceAdapterListener: rows with capacities open a single-choice dialog, others are selected
 * directly, and any selection enables the confirm button.
 */
package com.zensavo.gsmodappliance.ui.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceDataSource;
import com.zensavo.gsmodappliance.ui.product.appliances.ProductFragment;
import com.zensavo.gsmodappliance.util.ApplianceApiClickListener;
import androidx.core.util.Preconditions;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;

import java.util.List;

/**
 * Fragment used to display an appliance selection scene, allowing the user to
 * choose among a list or it's domestic appliances.
 */
public class ApplianceSelectionFragment extends GSTrackablePageLoadFragment implements ApplianceSelectionContract
        .View, ApplianceAdapterListener {

    private static final String TAG = ProductFragment.class.getSimpleName();
    /**
     * Bundle keys written by the newInstance factories and read back in onCreate.
     */
    private static final String KEY_APPLIANCE_DOMAIN = "KEY_APPLIANCE_DOMAIN";
    private static final String KEY_APPLIANCE_FAMILY = "KEY_APPLIANCE_FAMILY";

    /**
     * Marked NonNull although set after construction: the adapter in onCreate, the presenter
     * through setPresenter during onCreate, and the button in onCreateView.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    private AppliancesAdapter mAppliancesAdapter;
    @SuppressWarnings("NullableProblems")
    @NonNull
    private ApplianceSelectionContract.Presenter mPresenter;
    @SuppressWarnings("NullableProblems")
    @NonNull
    private AppCompatButton mSelectApplianceButton;
    @SuppressWarnings("NullableProblems")
    @NonNull
    private String mApplianceDomain;
    /**
     * Null when the one-argument factory was used; the presenter then filters by domain instead of
     * family.
     */
    @Nullable
    private String mApplianceFamily;

    public ApplianceSelectionFragment() {
        //Required empty public constructor
    }

    /**
     * Fragment factory for {@link ApplianceSelectionFragment}
     *
     * @param domain filter for the appliances domain
     * @return a new instance of {@link ApplianceSelectionFragment}
     */
    public static Fragment newInstance(final String domain) {
        final ApplianceSelectionFragment fragment = new ApplianceSelectionFragment();

        final Bundle args = new Bundle();
        // Stored in the arguments bundle rather than in fields, so the values are available again
        // when the framework recreates the fragment.
        args.putString(KEY_APPLIANCE_DOMAIN, domain);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Fragment factory for {@link ApplianceSelectionFragment}
     *
     * @param domain filter for the appliances domain
     * @param family filter for the appliances family
     * @return a new instance of {@link ApplianceSelectionFragment}
     */
    public static Fragment newInstance(final String domain, final String family) {
        final ApplianceSelectionFragment fragment = new ApplianceSelectionFragment();

        final Bundle args = new Bundle();
        args.putString(KEY_APPLIANCE_DOMAIN, domain);
        args.putString(KEY_APPLIANCE_FAMILY, family);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            mApplianceDomain = args.getString(KEY_APPLIANCE_DOMAIN);
            mApplianceFamily = args.getString(KEY_APPLIANCE_FAMILY);
        }
        mAppliancesAdapter = new AppliancesAdapter(this);
        // The presenter constructor calls setPresenter(this), which is how mPresenter gets
        // assigned; the instance is not kept here in any other way.
        new ApplianceSelectionPresenter(ApplianceApi.getInstance().getApplianceDataSource(), this, mApplianceDomain, mApplianceFamily);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_appliance_selection, container, false);
        // Needed for onOptionsItemSelected to receive the home item.
        setHasOptionsMenu(true);

        mSelectApplianceButton = view.findViewById(R.id.bt_appliance_selection);
        mSelectApplianceButton.setOnClickListener(v -> {
            // Reads the adapter's selection when the button is clicked, not when the listener is
            // created.
            final UserAppliance selectedAppliance = mAppliancesAdapter.getSelectedAppliance();
            mPresenter.addUserAppliance(selectedAppliance, new UserApplianceDataSource.UserApplianceAddCallback() {
                @Override
                public void onSuccess(final UserAppliance userAppliance) {
                    ((ApplianceApiClickListener) getParentFragment())
                            .onApplianceSelected(selectedAppliance.getAppliance().getApplianceGroup().getId());
                }

                @Override
                public void onFailure(final Throwable throwable) {
                    Log.e(TAG, "Unable to add the user appliance", throwable);
                    // The failure can arrive after the fragment has been detached, when there is
                    // no context to show a Toast with.
                    if (isAdded()) {
                        Toast.makeText(getContext(), "Unable to add the appliance", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        });
        // Starts disabled, and only onItemSelected enables it, so the click handler runs only
        // after a row has been selected.
        mSelectApplianceButton.setEnabled(false);

        final RecyclerView appliancesList = view.findViewById(R.id.rv_appliances);

        // Tells RecyclerView that item changes do not alter the list's own size, so it can skip
        // relayout of the list itself.
        appliancesList.setHasFixedSize(true);

        final RecyclerView.LayoutManager appliancesLayoutManager = new LinearLayoutManager(getActivity());
        appliancesList.setLayoutManager(appliancesLayoutManager);

        appliancesList.setAdapter(mAppliancesAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is triggered here instead of in onCreate, so each return to the foreground
        // fetches the list again.
        mPresenter.start();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home/up item is handled as a back press; the call still falls through to super.
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    //region ApplianceSelectionContract implementation
    @Override
    public void showAppliances(final List<UserAppliance> appliances) {
        // The list is set first so that setSelectedAppliance below can find the matching row in
        // it.
        mAppliancesAdapter.setAppliances(appliances);

        if (appliances != null) {
            // Preselects the first user appliance already stored for this domain by matching
            // appliance ids in the adapter; if no row matches, nothing is selected and the button
            // stays as it was.
            final List<UserAppliance> userAppliances = ApplianceApi.getInstance().getUserAppliancesFromDomain(mApplianceDomain);
            if (!userAppliances.isEmpty()) {
                mAppliancesAdapter.setSelectedAppliance(userAppliances.get(0));
            }
        }
    }

    @Override
    public void showNoAppliance() {
        //TODO Display a no appliance available view
    }

    @Override
    public void setPresenter(@NonNull final ApplianceSelectionContract.Presenter presenter) {
        // Called from the presenter constructor.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before touching the view, so load results that arrive after
        // detachment are dropped.
        return isAdded();
    }
    //endregion

    //region GSTrackablePage Implementation
    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        return new GSPageLoadEvent("ACCOUNT", "Account_My_Appliance");
    }

    @Override
    public GSEventCollector getEventCollector() {
        // Events go to the collector configured on the ApplianceApi module.
        return ApplianceApi.getInstance().getModuleConfiguration().getEventCollector();
    }
    //endregion

    @Override
    public void onItemSelected(final UserAppliance userAppliance) {
        // Enabling is one-way; nothing here disables the button again.
        mSelectApplianceButton.setEnabled(true);
    }

    @Override
    public void showCapacityDialog(final List<String> capacities, final int position) {
        // The dialog starts with no item checked (-1); tapping an item stores that capacity,
        // selects the row and closes the dialog, while cancel or back closes it without changing
        // the selection.
        new AlertDialog.Builder(getContext())
                .setTitle(getContext().getString(R.string.applianceselection_product_capacity_selection_title))
                .setSingleChoiceItems(capacities.toArray(new String[capacities.size()]), -1,
                        (dialog, int_id) -> {
                            // int_id indexes the same list the dialog items were built from, so
                            // capacities.get(int_id) is the tapped label.
                            mAppliancesAdapter.setCapacity(position, capacities.get(int_id));
                            mAppliancesAdapter.setSelectedPosition(position);
                            dialog.dismiss();
                        }
                )
                .setNegativeButton(R.string.applianceselection_product_capacity_selection_cancel_button, (dialog, id) -> dialog.dismiss())
                .setCancelable(true)
                .show();
    }
}
