/*
 * Hosts the appliance-selection flow as a stack of child fragments in one container, and is the
 * ApplianceApiClickListener those screens call back into. It starts on the product screen, then
 * moves to the family, appliance-selection and kitchenware screens by replacing the container and
 * pushing a back-stack entry each time, setting the support action bar title for each screen.
 * Returning to the product screen first clears the whole child back stack, so a back press from
 * there falls through to the hosting activity. In the first-selection mode, choosing kitchenware
 * or discover mode finishes the activity with a result instead of navigating.
 */
package com.zensavo.gsmodappliance.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceDataSource;
import com.zensavo.gsmodappliance.ui.family.FamilyFragment;
import com.zensavo.gsmodappliance.ui.product.appliances.ProductFragment;
import com.zensavo.gsmodappliance.ui.product.kitchenware.KitchenwareFragment;
import com.zensavo.gsmodappliance.ui.product.kitchenware.KitchenwarePresenter;
import com.zensavo.gsmodappliance.ui.selection.ApplianceSelectionFragment;
import com.zensavo.gsmodappliance.util.ApplianceApiClickListener;
import com.zensavo.gsmodappliance.util.DomainUtils;
import com.zensavo.modcore.component.CompatibilityUtil;

/**
 * Main fragment containing the appliance API flow
 */

public class ApplianceMainFragment extends DialogFragment implements ApplianceApiClickListener {

    public static final String TAG = ApplianceMainFragment.class.getSimpleName();

    /**
     * Argument key for the first-selection flag; newInstance writes it and onCreateView reads it.
     */
    private static final String EXTRA_IS_FIRST_SELECTION = "EXTRA_IS_FIRST_SELECTION";

    private Toolbar mToolbar;
    /**
     * Stays false when no arguments are present. When true it hides the up arrow, keeps the
     * toolbar visible on tablets and lets kitchenware selection finish the activity.
     */
    private boolean mIsFirstSelection = false;

    public static ApplianceMainFragment newInstance(boolean isFirstSelection) {
        ApplianceMainFragment fragment = new ApplianceMainFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_IS_FIRST_SELECTION, isFirstSelection);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ApplianceMainFragment() {
        // Empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);

        Bundle args = getArguments();
        if (args != null) {
            mIsFirstSelection = args.getBoolean(EXTRA_IS_FIRST_SELECTION);
        }


        // The fragment's own toolbar becomes the activity's support action bar, which
        // setToolbarTitle and onDomainSelected later rely on, so those must run after this view is
        // created.
        mToolbar = (Toolbar) root.findViewById(R.id.tb_main_fragment);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(!mIsFirstSelection);

        // hide the toolbar on tablet
        if ((CompatibilityUtil.isTablet(getContext()) && !mIsFirstSelection)) {
            // Only when not in the first selection; in the first selection the toolbar stays
            // visible even on tablets, and titles are still set on the action bar either way.
            mToolbar.setVisibility(View.GONE);
        }
        // Opens the product screen with one back-stack entry, making the count one; onBackPressed
        // pops only above one, so a back press from here reaches the activity.
        goToProductFragment(true);

        return root;
    }

    @Override
    public void onDomainSelected(String domain, boolean showFamilyScreen) {
        // With the family screen the title is a fixed string; without it the title is formatted
        // with the domain's display name.
        if (showFamilyScreen) {
            setToolbarTitle(R.string.applianceselection_family_selection_view_title);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_appliance_main_container, FamilyFragment.newInstance(domain))
                    .addToBackStack(null)
                    .commit();
        } else {
            // DomainUtils.getDomainName returns a string resource id for the domain, which is
            // resolved here through the toolbar's resources.
            String domainName = mToolbar.getResources().getString(DomainUtils.getDomainName(domain));
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.applianceselection_appliance_selection_view_title, domainName));
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_appliance_main_container, ApplianceSelectionFragment.newInstance(domain))
                    .addToBackStack(null)
                    .commit();
        }
    }

    @Override
    public void onApplianceSelected(String applianceId) {
        // The applianceId is not used; a selection always returns to a freshly cleared product
        // screen.
        goToProductFragment(true);
    }

    @Override
    public void onDiscoverModeClicked() {
        // Ends the flow, reporting RESULT_APPLIANCE_OK to whoever started the activity.
        getActivity().setResult(ApplianceSelectionActivity.RESULT_APPLIANCE_OK);
        getActivity().finish();
    }

    @Override
    public void onKitchenwareSelected(boolean displayApplianceSelectionScreen) {
        // Only the first selection with the selection screen requested finishes the activity; the
        // other three combinations go back to the product screen.
        if (mIsFirstSelection && displayApplianceSelectionScreen) {
            getActivity().setResult(ApplianceSelectionActivity.RESULT_KITCHENWARE_OK);
            getActivity().finish();
        } else {
            goToProductFragment(true);
        }


    }

    private void goToProductFragment(boolean addToBackStack) {
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE removes every child entry, so the
        // stack holds only the product screen plus the screens opened after it.
        getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        setToolbarTitle(R.string.applianceselection_product_view_title);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_appliance_main_container, ProductFragment.newInstance());
        // Every caller in this class passes true, so the product screen always sits on the back
        // stack as its single bottom entry.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void onAddKitchenwareClicked(String applianceGroupeId, String categoryId) {
        // The manual add opens kitchenware with isOnboarding false; the automatic path in
        // onApplianceAutomaticallySelected passes true.
        onDisplayKitchenware(applianceGroupeId, categoryId, false);
    }

    @Override
    public void onFamilySelected(String domain, String familyName) {
        setToolbarTitle(R.string.applianceselection_product_view_title);
        // familyName receives whatever FamilyFragment passes, which is the selected family's id.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_appliance_main_container, ApplianceSelectionFragment.newInstance(domain, familyName))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onApplianceManualSelected(String applianceId) {
        // Delegates to the module's manual router, handing it the activity to navigate from.
        ApplianceApi.getInstance().getManualRouter().goToApplianceManual(applianceId, getActivity());
    }

    @Override
    public void onApplianceAutomaticallySelected(UserAppliance appliance) {
        // The appliance is stored through ApplianceApi first; the kitchenware screen opens in
        // onboarding mode only after the add succeeds.
        ApplianceApi.getInstance().addUserAppliance(appliance, new UserApplianceDataSource.UserApplianceAddCallback() {
            @Override
            public void onSuccess(final UserAppliance appliance) {
                Appliance addedAppliance = appliance.getAppliance();
                // The added appliance's id becomes applianceId and its appliance group's id
                // becomes categoryId.
                onDisplayKitchenware(addedAppliance.getId(), addedAppliance.getApplianceGroup().getId(), true);
            }

            @Override
            public void onFailure(Throwable error) {
                // Nothing is shown to the user.
            }
        });
    }

    @Override
    public void onDisplayKitchenware(String applianceId, String categoryId, boolean isOnboarding) {
        setToolbarTitle(R.string.applianceselection_kitchenwareselection_title);
        KitchenwareFragment fragment = KitchenwareFragment.newInstance(mIsFirstSelection, isOnboarding);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_appliance_main_container, fragment)
                .addToBackStack(null)
                .commit();
        // The presenter is not kept here; it is given the fragment, the kitchenware data source,
        // the user kitchenware repository and both ids when constructed, after the transaction has
        // been committed.
        new KitchenwarePresenter(fragment, ApplianceApi.getInstance()
                .getKitchenwareDataSource(), ApplianceApi.getInstance()
                .getUserKitchenwareRepository(), applianceId, categoryId);
    }

    public boolean onBackPressed() {
        // A count above one means a screen sits on top of the product screen; popping it consumes
        // the press, otherwise false lets the activity handle it.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Assumes the activity is an AppCompatActivity whose support action bar was set in
     * onCreateView.
     */
    private void setToolbarTitle(int resId) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(resId));
    }
}
