/*
 * Shows one page per AddonManager dashboard container in a full-screen, untitled dialog whose
 * pager sits at the bottom of a transparent window. onViewCreated builds a DashboardView for each
 * container, pairs it with the selected appliance of the same domain, and can jump to the page of
 * a given addon id. Between onResume and onPause the fragment is registered on the default
 * EventBus and routes sticky BLE, IoT and alert events to the page named by each event's addon id.
 * Clicks from the pages come back through DashboardContainersClickInterface to open the running
 * recipe, connect an appliance or close the dialog.
 */
package com.zensavo.modrecipes.ui.recipe.sbs.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modimageloader.ImageLoaderUtils;
import com.zensavo.modnavigation.bean.NavigationParameter;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.RecipesApi;
import com.zensavo.modrecipes.api.beans.Appliance;
import com.zensavo.modrecipes.api.events.AlertEvent;
import com.zensavo.modrecipes.api.events.BleEvent;
import com.zensavo.modrecipes.api.events.IotEvent;
import com.zensavo.modrecipes.ui.R;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.recipe.detail.RecipeDetailActivity;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.koin.java.KoinJavaComponent;

public class DashboardFragment extends DialogFragment implements DashboardContainersClickInterface, OnWidgetRequestListener {
    /**
     * This is the argument key for the addon whose page is selected on open. A missing key reads
     * as -1, which leaves the first page selected.
     */
    private static final String EXTRA_DASHBOARD_ADDON_ID_TO_DISPLAY = "DASHBOARD_ADDON_ID_TO_DISPLAY";

    private ViewPager mViewPager;
    private DashboardPagerAdapter mPagerAdapter;
    private List<DashboardView> mDashboardViews;
    /**
     * Starts as a disconnected event so that getBleEvent never returns null before the first BLE
     * event arrives. After that, every received event replaces it, whichever addon the event
     * names.
     */
    private BleEvent mLastBleEvent = new BleEvent(BleEvent.BleState.DISCONNECTED);
    private RecipesApi mRecipesApi = KoinJavaComponent.get(RecipesApi.class);
    /**
     * This is resolved on its first getValue call in sendOnAirPageLoadEvent, while mRecipesApi is
     * fetched when the fragment is built.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    public static DashboardFragment newInstance(long pAddonId) {
        DashboardFragment fragment = new DashboardFragment();
        Bundle args = new Bundle();
        args.putLong(EXTRA_DASHBOARD_ADDON_ID_TO_DISPLAY, pAddonId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        View view = pInflater.inflate(R.layout.fragment_dashboard_viewpager, pContainer, false);
        // The window is made transparent so only the inflated layout shows, and it is anchored at
        // the bottom and centred horizontally.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        return view;
    }

    @Override
    public void onViewCreated(View pView, Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);
        // Without arguments, as from newInstance(), or without the key, the id stays -1 and no
        // page is preselected.
        long addonIdToDisplay = -1;
        Bundle arg = getArguments();
        if (arg != null) {
            addonIdToDisplay = arg.getLong(EXTRA_DASHBOARD_ADDON_ID_TO_DISPLAY, -1);
        }
        mViewPager = pView.findViewById(R.id.vp_dashboard_widget);
        mDashboardViews = new ArrayList<>();
        // Pages follow the order in which AddonManager returns its containers. Each addon's
        // connection holder is refreshed as its page is built.
        for (AbsDashboardContainer dashboardContainer : AddonManager.getInstance().getAllDashboardContainers()) {
            AbsAddon absAddon = AddonManager.getInstance().getAddonForId(dashboardContainer.getAddonId());
            mDashboardViews.add(new DashboardView(getActivity(), dashboardContainer, getAppliance(dashboardContainer.getAddonId()), this));
            absAddon.getConnectionHolder().refresh();
        }
        mPagerAdapter = new DashboardPagerAdapter(getActivity(), mDashboardViews, this, this);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setPageMargin(ImageLoaderUtils.dpToPx(10));
        // With a single page, no indicator is attached to the pager.
        if (mDashboardViews.size() > 1) {
            CirclePageIndicator pageIndicator = pView.findViewById(R.id.cpi_dashboard_widget);
            pageIndicator.setViewPager(mViewPager);
        }
        pView.findViewById(R.id.rl_dashboard_widget).setOnClickListener(v -> dismiss());
        // Selects the first page whose container matches the id; an id that matches no page leaves
        // page 0 current.
        if (addonIdToDisplay != -1) {
            for (int i = 0; i < mDashboardViews.size(); i++) {
                if (mDashboardViews.get(i).getDashboardContainer().getAddonId() == addonIdToDisplay) {
                    mViewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle pSavedInstanceState) {
        Dialog dialog = super.onCreateDialog(pSavedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mDashboardViews is filled in onViewCreated, which runs before onResume, so it is already
        // set here.
        for (DashboardView dashboardView : mDashboardViews) {
            AbsDashboardContainer dashboardContainer = dashboardView.getDashboardContainer();
            if (dashboardContainer != null) {
                dashboardContainer.onResume(getActivity());
            }
        }
        // Registering after the containers resume means that sticky BLE, IoT and alert events
        // posted earlier are delivered at once to the subscriber methods below.
        EventBus.getDefault().register(this);
        sendOnAirPageLoadEvent();
    }

    @Override
    public void onPause() {
        super.onPause();
        for (DashboardView dashboardView : mDashboardViews) {
            AbsDashboardContainer dashboardContainer = dashboardView.getDashboardContainer();
            if (dashboardContainer != null) {
                dashboardContainer.onPause();
            }
        }
        // Replaces the stored sticky AlertEvent with a NONE state before unregistering, so the
        // next registration does not replay an older alert.
        EventBus.getDefault().postSticky(new AlertEvent(AlertEvent.AlertState.NONE));
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBleEvent(final BleEvent pBleEvent) {
        // A BLE event for an addon with no page is still kept as the last BLE event.
        DashboardView dashboardView = mPagerAdapter.getDashboardViewFromAddonId(pBleEvent.mAddonId);
        if (dashboardView != null) {
            dashboardView.showApplianceState(pBleEvent);
            dashboardView.getDashboardContainer().onBleEvent(pBleEvent);
        }
        mLastBleEvent = pBleEvent;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIotEvent(final IotEvent pIotEvent) {
        final DashboardView dashboardView = mPagerAdapter.getDashboardViewFromAddonId(pIotEvent.getAddonId());
        if (dashboardView != null) {
            // Posting to the pager's queue runs the update on a later pass of the main loop.
            // Unlike BLE events, IoT events do not reach the container.
            mViewPager.post(() -> dashboardView.showApplianceState(pIotEvent));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAlertEvent(final AlertEvent pAlertEvent) {
        // An addon id of -1 applies the alert state to every page. Any other id updates only that
        // addon's page, if it has one.
        if (pAlertEvent.mAddonId != -1) {
            DashboardView dashboardView = mPagerAdapter.getDashboardViewFromAddonId(pAlertEvent.mAddonId);
            if (dashboardView != null) {
                dashboardView.showAlertState(pAlertEvent.state);
            }
        } else {
            for (DashboardView dashboardView : mPagerAdapter.getDashboardViews()) {
                dashboardView.showAlertState(pAlertEvent.state);
            }
        }
    }

    /**
     * Returns the first selected appliance, in the set's iteration order, whose domain equals the
     * addon's domain, ignoring case. It returns null when nothing is selected, when the addon is
     * unknown or when no domain matches.
     */
    private Appliance getAppliance(long pAddonId) {
        Appliance result = null;
        AbsAddon absAddon = AddonManager.getInstance().getAddonForId(pAddonId);
        Set<Appliance> selectedAppliances = mRecipesApi.getSelectedAppliances();
        if (!selectedAppliances.isEmpty() && absAddon != null) {
            for (Appliance appliance : selectedAppliances) {
                if (absAddon.getDomain().equalsIgnoreCase(appliance.getDomain())) {
                    result = appliance;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public void onClickOnCardView(long pAddonId) {
        AbsAddon addon = AddonManager.getInstance().getAddonForId(pAddonId);
        AbsRecipeHolder recipeHolder = addon != null ? addon.getRecipeHolder() : null;
        // Only a started recipe, with its recipe loaded and an attached activity, leads anywhere;
        // in every other case the click just closes the dialog.
        if (recipeHolder != null && recipeHolder.isRecipeStarted() && recipeHolder.getRecipe() != null && getActivity() != null) {
            // If the detail screen already shows this recipe's variant, it scrolls to the current
            // step instead of opening the screen again.
            if (getActivity() instanceof RecipeDetailActivity) {
                String variantId = ((RecipeDetailActivity) getActivity()).getCurrentRecipeVariantId();
                if (!TextUtils.isEmpty(variantId) && variantId.equalsIgnoreCase(recipeHolder.getRecipe().getFunctionalId())) {
                    ((RecipeDetailActivity) getActivity()).scrollToCurrentStep();
                    dismiss();
                    return;
                }
            }
            // Opens the detail screen with the variant id and domain key as navigation parameters,
            // using FLAG_ACTIVITY_SINGLE_TOP so that a detail activity already at the top of the
            // stack can be reused.
            NavigationManager.getInstance().goTo(getActivity(), RecipeNavigationDictionary.RecipeDetailPath.TAG, Intent.FLAG_ACTIVITY_SINGLE_TOP,
                    new NavigationParameter[]{
                            new NavigationParameter("variantId", recipeHolder.getRecipe().getFid().getFunctionalId()),
                            new NavigationParameter("EXTRA_DOMAIN", recipeHolder.getRecipe().getDomain().getKey())});

        }
        dismiss();
    }

    @Override
    public void onClickOnRootView() {
        dismiss();
    }

    @Override
    public void onClickOnStateApplianceView(long pAddonId) {
        AbsAddon addon = getAddon(pAddonId);
        // Tapping the state view starts a connection only when the appliance is not already
        // connected; otherwise it does nothing.
        if (addon != null && !addon.getConnectionHolder().isApplianceConnected()) {
            addon.getConnectionHolder().connect(false);
        }
    }

    private AbsAddon getAddon(long pAddonId) {
        return AddonManager.getInstance().getAddonForId(pAddonId);
    }

    /**
     * Gives the widgets the latest BLE event this fragment has seen, whichever addon it belongs
     * to.
     */
    @Override
    public BleEvent getBleEvent() {
        return mLastBleEvent;
    }

    private void sendOnAirPageLoadEvent() {
        GSPageLoadEvent event = new GSPageLoadEvent("ONAIR", "On_Air");
        mEventCollector.getValue().collectPageLoad(event);
    }

}
