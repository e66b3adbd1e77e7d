/*
 * Renders the product screen for the presenter: a list of the user's selected appliances, a list
 * of appliance domains to add, a discover tile, a finish button and a deletion-mode control.
 * onCreate builds the presenter, which attaches itself through setPresenter, and prepares change
 * listeners that are registered with ApplianceApi in onResume and removed in onPause. The
 * presenter calls showAppliances to rebuild both adapters with fresh click listeners. Taps go
 * either to the presenter or to the parent fragment, cast to ApplianceApiClickListener. The
 * deletion toggle is an in-layout button on tablets once first-launch selection is done, and an
 * options-menu item otherwise.
 */
package com.zensavo.gsmodappliance.ui.product.appliances;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavo.gsmodappliance.R;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.api.UserAppliancesChangeListener;
import com.zensavo.gsmodappliance.api.UserKitchenwareChangeListener;
import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.ui.base.OnApplianceClickListener;
import com.zensavo.gsmodappliance.ui.base.OnApplianceGroupClickListener;
import com.zensavo.gsmodappliance.ui.base.OnApplianceManualClickListener;
import com.zensavo.gsmodappliance.ui.base.OnKitchenwareAddClickListener;
import com.zensavo.gsmodappliance.util.ApplianceApiClickListener;
import com.zensavo.gsmodappliance.util.ApplianceUtils;
import androidx.core.util.Preconditions;
import com.zensavo.gsmodappliance.util.PrefHelper;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;

import java.util.List;
import java.util.Map;

public class ProductFragment extends GSTrackablePageLoadFragment implements ProductContract.View {

    /**
     * Set through setPresenter while onCreate runs; later callbacks dereference it without null
     * checks.
     */
    private ProductContract.Presenter mPresenter;

    private LinearLayout mRootView;

    private RecyclerView mAppliancesSelectedRecyclerView;
    private RecyclerView mAppliancesRecyclerView;
    private TextView mMyAppliancesTitle;
    private TextView mAddAppliancesTitle;

    /**
     * Both adapters are created fresh on each showAppliances call and are null before the first
     * one.
     */
    private AppliancesDomainAdapter mAppliancesAdapter;
    private SelectedAppliancesAdapter mSelectedAppliancesAdapter;

    private OnApplianceGroupClickListener mOnItemClickListener;
    private OnKitchenwareAddClickListener mOnKitchenwareAddClickListener;
    private OnDiscoverTileClickListener mOnDiscoverTileClickListener;
    private OnApplianceClickListener mOnSelectedApplianceClickListener;
    private OnApplianceManualClickListener mOnSelectedApplianceManualClickListener;
    private OnApplianceRemoveClickListener mOnSelectedApplianceRemoveClickListener;

    private UserAppliancesChangeListener mUserAppliancesChangeListener;
    private UserKitchenwareChangeListener mUserKitchenwareChangeListener;

    private View mSelectedProductsDivider;
    private View mDiscoverModeView;
    private View mAppliancesSelectedRootView;
    private Button mButtonDelete;
    private AppCompatButton mButtonFinish;
    private ProgressDialog mLoadingProgressDialog;
    /**
     * Set only when the options menu is inflated in non-embedded mode; while it is null,
     * updateModeItemState skips its work.
     */
    private MenuItem mRemoveModeItem;

    public static ProductFragment newInstance() {
        return new ProductFragment();
    }

    public ProductFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter registers itself on this view
        new ProductPresenter(
                ApplianceApi.getInstance(),
                ApplianceApi.getInstance().getApplianceDataSource(),
                this);

        // Any change to the user's appliances asks the presenter to reload.
        mUserAppliancesChangeListener = list -> mPresenter.loadAppliances();
        // Kitchenware changes only redraw the selected list in place; the null check covers a
        // change arriving before showAppliances has created the adapter.
        mUserKitchenwareChangeListener = list -> {
            if (mSelectedAppliancesAdapter != null) {
                mSelectedAppliancesAdapter.notifyDataSetChanged();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product, container, false);
        setHasOptionsMenu(true);

        mRootView = rootView.findViewById(R.id.ll_frag_product_root);

        // Discover tile
        mDiscoverModeView = rootView.findViewById(R.id.appliance_discover_cardview);
        mSelectedProductsDivider = rootView.findViewById(R.id.iv_divider_selected_products);
        mAppliancesSelectedRootView = rootView.findViewById(R.id.ll_frag_product_appliances_selected);
        mAppliancesRecyclerView = rootView.findViewById(R.id.rv_appliances);
        mAppliancesSelectedRecyclerView = rootView.findViewById(R.id.rv_selected_appliances);

        mAppliancesRecyclerView.setHasFixedSize(true);
        mAppliancesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // On first creation mAppliancesAdapter may still be null, so the list has no adapter until
        // showAppliances sets one.
        mAppliancesRecyclerView.setAdapter(mAppliancesAdapter);

        mAppliancesSelectedRecyclerView.setHasFixedSize(true);
        mAppliancesSelectedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mMyAppliancesTitle = rootView.findViewById(R.id.tv_frag_product_my_appliances);

        mAddAppliancesTitle = rootView.findViewById(R.id.tv_select_appliance_title);

        mButtonDelete = rootView.findViewById(R.id.bt_delete_appliances);
        // On a tablet after first-launch selection, the toggle lives in the layout; otherwise the
        // button is hidden and onCreateOptionsMenu supplies a menu item instead.
        if (isDeleteButtonEmbedded()) {
            mButtonDelete.setOnClickListener(v -> mPresenter.toggleDeletionModeAppliance());
            // Reads the presenter, which onCreate has already attached.
            updateModeItemState();
        } else {
            mButtonDelete.setVisibility(View.GONE);
        }

        mButtonFinish = (AppCompatButton) rootView.findViewById(R.id.bt_appliance_accessory_terminate);
        mButtonFinish.setOnClickListener(v -> mPresenter.finish());

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
        // Registered here and removed in onPause, so changes are handled only while the fragment
        // is resumed.
        ApplianceApi.getInstance().registerUserAppliancesChangeListener(mUserAppliancesChangeListener);
        ApplianceApi.getInstance().registerUserKitchenwareChangeListener(mUserKitchenwareChangeListener);
        setTitle();
    }

    private void setTitle() {
        // Casts the host to AppCompatActivity; the title is skipped when that activity has no
        // action bar.
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.applianceselection_product_view_title));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ApplianceApi.getInstance().unregisterUserAppliancesChangeListener(mUserAppliancesChangeListener);
        ApplianceApi.getInstance().unregisterUserKitchenwareChangeListener(mUserKitchenwareChangeListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (!isDeleteButtonEmbedded()) {
            // Only inflate the menu if the delete button is not embedded in the layout
            if (menu.size() == 0) {
                inflater.inflate(R.menu.menu_myproduct, menu);
                mRemoveModeItem = menu.getItem(0);
            }

            updateModeItemState();
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle flips deletion mode and home acts as back; in every case the return value
        // comes from the superclass.
        if (item.getItemId() == R.id.action_toggle_remove_product) {
            mPresenter.toggleDeletionModeAppliance();
        } else if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so the field is never left holding one.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added to an activity.
        return isAdded();
    }

    /**
     * Every navigation callback casts getParentFragment() to ApplianceApiClickListener, so the
     * host must implement that interface; with no parent, the call on the null result throws.
     */
    private void initListeners() {
        mOnDiscoverTileClickListener = () -> {
            // Defaults are selected through the presenter before the parent is told and the screen
            // is finished.
            mPresenter.selectDefaultAppliances();
            ((ApplianceApiClickListener) getParentFragment()).onDiscoverModeClicked();
            mPresenter.finish();
        };
        // A domain row passes its key and the result of ApplianceUtils.hasFamily on the row's
        // appliance list.
        mOnItemClickListener = appliancesMap -> ((ApplianceApiClickListener) getParentFragment()).onDomainSelected(appliancesMap.getKey(), ApplianceUtils.hasFamily(appliancesMap.getValue()));
        // A selected appliance opens its first domain, flagged by whether the appliance has a
        // family set.
        mOnSelectedApplianceClickListener = appliance -> ((ApplianceApiClickListener) getParentFragment()).onDomainSelected(appliance.getAppliance().getFirstDomain(), appliance.getAppliance().getApplianceFamily() != null);
        mOnSelectedApplianceManualClickListener = appliance -> ((ApplianceApiClickListener) getParentFragment()).onApplianceManualSelected(appliance.getAppliance().getId());
        mOnSelectedApplianceRemoveClickListener = appliance -> mPresenter.removeAppliance(appliance);
        mOnKitchenwareAddClickListener = (applianceId, applianceGroupId) -> ((ApplianceApiClickListener) getParentFragment())
            .onAddKitchenwareClicked(applianceId, applianceGroupId);
    }

    @Override
    public void showAppliances(List<UserAppliance> appliances,
                               Map<String, List<Appliance>> domains,
                               ProductPresenter.DELETION_MODE modeAppliances) {
        // Listeners and both adapters are recreated on every call, so the deletion mode and the
        // data are reapplied from the arguments below.
        initListeners();

        mAppliancesAdapter = new AppliancesDomainAdapter(mOnItemClickListener);
        mSelectedAppliancesAdapter = new SelectedAppliancesAdapter(
                mOnSelectedApplianceClickListener,
                mOnSelectedApplianceManualClickListener,
                mOnSelectedApplianceRemoveClickListener,
                mOnKitchenwareAddClickListener);
        // Must follow the creation of mSelectedAppliancesAdapter, because showModeAppliance calls
        // setMode on it.
        showModeAppliance(modeAppliances);

        mAppliancesRecyclerView.setAdapter(mAppliancesAdapter);
        mAppliancesSelectedRecyclerView.setAdapter(mSelectedAppliancesAdapter);

        // With zero user appliances, both the "my appliances" title and the selected container are
        // removed from the layout.
        mMyAppliancesTitle.setVisibility(appliances.isEmpty() ? View.GONE : View.VISIBLE);
        mAppliancesSelectedRootView.setVisibility(appliances.isEmpty() ? View.GONE : View.VISIBLE);

        mSelectedAppliancesAdapter.setAppliances(appliances);
        mAppliancesAdapter.setAppliancesMap(domains);

        if (domains.isEmpty()) {
            mAddAppliancesTitle.setVisibility(View.GONE);
        } else {
            mAddAppliancesTitle.setVisibility(View.VISIBLE);
        }
        // The finish state is read from the presenter rather than passed in; dismissLoadingDialog
        // then also reveals the root layout.
        manageButtonFinishState(mPresenter.getFinishState());
        dismissLoadingDialog();
    }

    @Override
    public void showSeparator(boolean show) {
        mSelectedProductsDivider.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showModeAppliance(ProductPresenter.DELETION_MODE modeAppliances) {
        updateModeItemState();
        // Uses mSelectedAppliancesAdapter, which exists only after showAppliances has run at least
        // once.
        mSelectedAppliancesAdapter.setMode(modeAppliances);
    }

    @Override
    public void showNoAppliance() {

    }

    @Override
    public void showDiscoverTile() {
        // Relies on mOnDiscoverTileClickListener, which initListeners sets during showAppliances;
        // the listener is looked up on each tap, not when the tile is shown.
        mDiscoverModeView.setOnClickListener(v -> mOnDiscoverTileClickListener.onDiscoverTileClick());
        mDiscoverModeView.setVisibility(View.VISIBLE);
        // The "my appliances" title is hidden while the tile is shown.
        mMyAppliancesTitle.setVisibility(View.GONE);
    }

    @Override
    public void dismissDiscoverTile() {
        mDiscoverModeView.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        // Passes result code 200 to the calling activity, then closes the whole activity, not just
        // this fragment.
        getActivity().setResult(200);
        getActivity().finish();
    }

    @Override
    public void displayKitchenwareIfExist(Appliance appliance) {
        ((ApplianceApiClickListener) getParentFragment())
            .onDisplayKitchenware(appliance.getId(),
                    appliance.getApplianceGroup().getId(),
                    true);
    }

    @Override
    public void manageButtonFinishState(ProductPresenter.FINISH_STATE finishState) {
        // DISABLE keeps the button visible but not tappable, INVISIBLE removes it from the layout,
        // and null matches no branch.
        if (finishState == ProductPresenter.FINISH_STATE.ENABLE) {
            mButtonFinish.setVisibility(View.VISIBLE);
            mButtonFinish.setEnabled(true);
        } else if (finishState == ProductPresenter.FINISH_STATE.DISABLE) {
            mButtonFinish.setVisibility(View.VISIBLE);
            mButtonFinish.setEnabled(false);
        } else if (finishState == ProductPresenter.FINISH_STATE.INVISIBLE) {
            mButtonFinish.setVisibility(View.GONE);
        }

    }

    @Override
    public void showLoadingDialog() {
        // Created once and reused; it cannot be cancelled by back or by touching outside, so it
        // stays up until dismissLoadingDialog runs.
        if (mLoadingProgressDialog == null) {
            mLoadingProgressDialog = new ProgressDialog(getContext());
            mLoadingProgressDialog.setMessage(getString(R.string.applianceselection_loading_in_progress_android));
            mLoadingProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mLoadingProgressDialog.setIndeterminate(false);
            mLoadingProgressDialog.setCancelable(false);
            mLoadingProgressDialog.setCanceledOnTouchOutside(false);
        }
        mLoadingProgressDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (mLoadingProgressDialog != null) {
            mLoadingProgressDialog.dismiss();
        }
        // Reveals the root layout every time, whether or not a dialog was ever shown.
        mRootView.setVisibility(View.VISIBLE);
    }

    private boolean isDeleteButtonEmbedded() {
        // Both conditions are needed: a tablet before first-launch selection uses the menu item,
        // as a phone does.
        return CompatibilityUtil.isTablet(getContext()) && PrefHelper.isFirstLaunchSelectionDone();
    }

    private void updateModeItemState() {
        // Returns early when the menu item is the control but has not been inflated yet, for
        // example when showModeAppliance runs before onCreateOptionsMenu.
        if (!isDeleteButtonEmbedded() && mRemoveModeItem == null) {
            return;
        }

        ProductPresenter.DELETION_MODE appliancesMode = mPresenter.getDeletionModeAppliances();

        // REMOVE and END show the control with their own label; INACTIVE hides it and resets it to
        // the REMOVE label.
        if (appliancesMode == ProductPresenter.DELETION_MODE.REMOVE) {
            if (isDeleteButtonEmbedded()) {
                mButtonDelete.setText(R.string.applianceselection_my_products_remove);
                mButtonDelete.setVisibility(View.VISIBLE);
            } else {
                mRemoveModeItem.setTitle(R.string.applianceselection_my_products_remove);
                mRemoveModeItem.setVisible(true);
            }
        } else if (appliancesMode == ProductPresenter.DELETION_MODE.END) {
            if (isDeleteButtonEmbedded()) {
                mButtonDelete.setText(R.string.applianceselection_my_products_end);
                mButtonDelete.setVisibility(View.VISIBLE);
            } else {
                mRemoveModeItem.setTitle(R.string.applianceselection_my_products_end);
                mRemoveModeItem.setVisible(true);
            }
        } else if (appliancesMode == ProductPresenter.DELETION_MODE.INACTIVE) {
            if (isDeleteButtonEmbedded()) {
                mButtonDelete.setText(R.string.applianceselection_my_products_remove);
                mButtonDelete.setVisibility(View.GONE);
            } else {
                mRemoveModeItem.setTitle(R.string.applianceselection_my_products_remove);
                mRemoveModeItem.setVisible(false);
            }
        }
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // Tags page-load tracking for this screen with a fixed category and page identifier.
        return new GSPageLoadEvent(
                "ACCOUNT",
                "Account_Appliance_List");
    }

    @Override
    public GSEventCollector getEventCollector() {
        // The event collector comes from the module configuration held by ApplianceApi.
        return ApplianceApi.getInstance().getModuleConfiguration().getEventCollector();
    }
}
