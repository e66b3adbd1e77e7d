/*
 * Lists the appliance families of one domain inside ApplianceMainFragment. onCreate reads the
 * domain argument, builds the adapter and creates a FamilyPresenter, whose constructor hands
 * itself back through setPresenter. onResume then starts the presenter, which loads the domain's
 * appliances and calls showAppliances or showNoAppliance. A tapped family is reported to the
 * parent fragment as a family selection for the same domain, and the page-load event and event
 * collector for tracking are supplied here too.
 */
package com.zensavo.gsmodappliance.ui.family;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.ui.base.OnFamilyClickListener;
import com.zensavo.gsmodappliance.util.ApplianceApiClickListener;
import androidx.core.util.Preconditions;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;

import java.util.List;
import java.util.Map;

public class FamilyFragment extends GSTrackablePageLoadFragment implements FamilyContract.View {
    private static final String KEY_APPLIANCE_DOMAIN = "KEY_APPLIANCE_DOMAIN";

    private FamilyContract.Presenter mPresenter;
    private AppliancesFamilyAdapter mAppliancesFamilyAdapter;
    private String mApplianceDomain;

    public FamilyFragment() {
        // mandatory empty public constructor
    }

    /**
     * Returns a plain Fragment; the domain travels in the arguments bundle and is read back in
     * onCreate.
     */
    public static Fragment newInstance(final String domain) {
        Fragment fragment = new FamilyFragment();
        Bundle arguments = new Bundle();
        arguments.putString(KEY_APPLIANCE_DOMAIN, domain);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mApplianceDomain = args.getString(KEY_APPLIANCE_DOMAIN);
        }
        // The parent fragment must implement ApplianceApiClickListener or the cast fails on tap;
        // the family id is sent as the familyName argument.
        OnFamilyClickListener onItemClickListener = applianceFamily -> ((ApplianceApiClickListener) getParentFragment())
                .onFamilySelected(mApplianceDomain, applianceFamily.getId());

        // Built in onCreate so it outlives view recreation and keeps its items across onCreateView
        // calls.
        mAppliancesFamilyAdapter = new AppliancesFamilyAdapter(onItemClickListener);

        // FamilyPresenter rejects a null domain through checkNotNull, so the argument is required;
        // its constructor sets mPresenter through setPresenter.
        new FamilyPresenter(ApplianceApi.getInstance().getApplianceDataSource(), this, mApplianceDomain);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_family_selection, container, false);
        setHasOptionsMenu(true);

        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv_appliances);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAppliancesFamilyAdapter);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on every resume, so the list is reloaded each time the screen comes back to
        // the foreground.
        mPresenter.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow forwards to the activity's back handling, which lets ApplianceMainFragment
        // pop its child stack.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showNoAppliance() {
        // Nothing is displayed
    }

    @Override
    public void showAppliances(Map<String, List<Appliance>> appliances) {
        mAppliancesFamilyAdapter.setAppliancesMap(appliances);
    }

    @Override
    public void setPresenter(FamilyContract.Presenter presenter) {
        // Called from the FamilyPresenter constructor; a null presenter throws.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before every view update, so results arriving after the
        // fragment is detached are dropped.
        return isAdded();
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // Category and page name reported for this screen's page-load tracking.
        return new GSPageLoadEvent("ACCOUNT", "Account_Appliance_Family_List");
    }

    @Override
    public GSEventCollector getEventCollector() {
        return ApplianceApi.getInstance().getModuleConfiguration().getEventCollector();
    }
}
