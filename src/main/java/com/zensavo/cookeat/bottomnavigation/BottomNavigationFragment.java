/*
 * Drives a five-slot bottom navigation bar and a central "on air" button that shows appliance
 * connection, recipe progress, alerts, binary download progress and a cooking timer. State reaches
 * the button as sticky EventBus events, delivered on the main thread only while the fragment is
 * started, and each handler updates the cached views. Tab taps either open another section
 * activity or, for the middle slot, open the recipe dashboard and record an analytics event that
 * describes the button's current state. Static fields keep the last selected tab, the last timer
 * value and the alert flag across fragment instances. onCreateView must run before any event
 * arrives, because every handler uses the views it caches.
 */
package com.zensavo.cookeat.bottomnavigation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.analytics.CookeatEventCollector;
import com.zensavo.cookeat.analytics.events.OnAirEvent;
import com.zensavo.cookeat.inspiration.InspirationActivity;
import com.zensavo.cookeat.myuniverse.MyUniverseActivity;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;
import com.zensavo.cookeat.search.CktSearchHomeActivity;
import com.zensavo.cookeat.utils.Utils;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.ApplianceConnectionType;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.modchartev2.CharteUtils;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.api.events.AlertEvent;
import com.zensavo.modrecipes.api.events.BleEvent;
import com.zensavo.modrecipes.api.events.DownloadEvent;
import com.zensavo.modrecipes.api.events.IotEvent;
import com.zensavo.modrecipes.api.events.NonConnectibleEvent;
import com.zensavo.modrecipes.api.events.RecipeEvent;
import com.zensavo.modrecipes.api.events.TimerEvent;
import com.zensavo.modrecipes.ui.navigation.RecipeNavigationDictionary;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.dashboard.DashboardManager;

import zensavo.com.shoppinglist.api.ShoppingListApi;
import zensavo.com.shoppinglist.api.beans.ShoppingListObject;
import zensavo.com.shoppinglist.ui.detail.ShoppingListDetailActivity;
import zensavo.com.shoppinglist.ui.master.ShoppingListMasterActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class BottomNavigationFragment extends Fragment {
    /**
     * 5 * 1000 = 5000 ms; it sets how long the download-success check icon stays before being
     * reset, and also the time of one full turn of the cooking spinner.
     */
    private static final int DOWNLOAD_SUCCESS_SHOW_TIME = 5 * 1000;

    /**
     * Held as a Class so it can be compared with the host activity's class through equals, in the
     * same way as the other section classes.
     */
    private static final Class INSPIRATION_ACTIVITY_CLASS = InspirationActivity.class;
    /**
     * Static, so it outlives any single fragment; showRecipeState reads it on COOKING to decide
     * whether the timer replaces the appliance icon. A value of zero or less means no timer is
     * shown.
     */
    private static long sLastTimerValue = 0;
    private AppCompatImageView mOnAirBackground;
    private AppCompatImageView mOnAirBadge;
    private View mOnAirButton;
    private AppCompatImageView mOnAirAppliance;
    private AppCompatTextView mDownloadProgress;
    private AppCompatImageView mOnAirApplianceState;
    private AppCompatTextView mOnAirTimer;
    /**
     * Built once and reused every time a COOKING state starts the spinner; it repeats forever
     * until clearAnimation is called on the ring.
     */
    private RotateAnimation mRotateAnimation;
    private AHBottomNavigation mBottomNavigation;

    /**
     * Ensures a BLE DISCONNECTED event posts the ERROR alert only once per disconnection; a READY
     * event resets it. Being static, the flag is shared by every instance.
     */
    private static boolean sAlertFlag = false;
    /**
     * Tab index last set by one of the four section activities, reused when the host activity
     * matches none of them; it starts at 0, the first tab.
     */
    private static int sLastSelectedIndex = 0;

    public BottomNavigationFragment() {
        // Created in the constructor because it needs no view, so it already exists before the
        // first COOKING event.
        mRotateAnimation = createRotateAnimation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bottom_navigation, container, false);
        // Every event handler uses these cached views; registering on EventBus only in onStart,
        // which follows onCreateView, ensures they are set before any sticky event is delivered.
        mOnAirBackground = (AppCompatImageView) v.findViewById(R.id.iv_bottom_navigation_onair_background);
        mOnAirBadge = (AppCompatImageView) v.findViewById(R.id.iv_bottom_navigation_onair_badge);
        mOnAirButton = v.findViewById(R.id.rl_bottom_navigation_onair_button);
        mOnAirAppliance = (AppCompatImageView) v.findViewById(R.id.iv_bottom_navigation_onair_appliance);
        mDownloadProgress = (AppCompatTextView) v.findViewById(R.id.tv_bottom_navigation_onair_download_progress);
        mOnAirApplianceState = (AppCompatImageView) v.findViewById(R.id.iv_bottom_navigation_onair_appliance_state);
        mOnAirTimer = (AppCompatTextView) v.findViewById(R.id.tv_bottom_navigation_onair_timer);

        // The selector attribute lets the tint follow view state, such as the selected state that
        // showRecipeState sets on the on-air button.
        mOnAirAppliance.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_appliance_onair_button,
                R.attr.gs_secondary_text_color_selector));
        mOnAirBackground.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.onair_ring,
                R.attr.gs_secondary_text_color_selector));
        Drawable background = CharteUtils.getTintedDrawable(getContext(), R.drawable.background_circle, R.attr.gs_background_color_main);
        // The tinted circle is the backdrop of the percentage text shown while a binary download
        // is in progress.
        mDownloadProgress.setBackgroundDrawable(background);

        mBottomNavigation = (AHBottomNavigation) v.findViewById(R.id.bottom_navigation);
        // Turning off behavior translation keeps the bar fixed in place instead of letting the
        // scroll behavior move it.
        mBottomNavigation.setBehaviorTranslationEnabled(false);
        @ColorInt int primaryTextColor = CharteUtils.getPrimaryTextColor(getContext());
        mBottomNavigation.setAccentColor(CharteUtils.getAccentColor(getContext()));
        mBottomNavigation.setInactiveColor(primaryTextColor);
        mBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // The order of these addItem calls fixes the indexes the rest of the class uses: news 0,
        // search 1, blank 2, my universe 3, shopping list 4, which also receives the notification
        // badge.
        mBottomNavigation.addItem(new AHBottomNavigationItem(this.getString(R.string.common_menu_news_section_title),
                R.drawable.ic_nav_news));
        mBottomNavigation.addItem(new AHBottomNavigationItem(this.getString(R.string.common_menu_search_section_title),
                R.drawable.ic_nav_recipe));
        // Index 2 is an empty, transparent item that reserves a slot for the on-air button from
        // the layout; the listener turns a tap there into opening the dashboard.
        mBottomNavigation.addItem(new AHBottomNavigationItem("", new ColorDrawable(Color.TRANSPARENT)));
        mBottomNavigation.addItem(new AHBottomNavigationItem(this.getString(R.string.common_menu_myuniverse_section_title),
                R.drawable.ic_nav_my_universe));
        mBottomNavigation.addItem(new AHBottomNavigationItem(this.getString(R.string.common_menu_shopping_section_title),
                R.drawable.ic_nav_shopping_list));

        mBottomNavigation.setOnTabSelectedListener(createTabSelectedListener());

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The highlighted tab and the shopping badge are recomputed on each resume, so they match
        // the host activity and any shopping list changes made while another screen was shown.
        manageBottomNavigationSelection();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On registration EventBus delivers the latest sticky event of each subscribed type, which
        // rebuilds the on-air button from the current state; unregistering in onStop stops updates
        // while the fragment is not visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each subscriber is sticky and uses MAIN mode, so view updates run on the UI thread even when
     * an event is posted from a background thread, as AsyncDownloadSuccessDismiss does.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBleEvent(BleEvent bleEvent) {
        showBleApplianceState(bleEvent.bleState, bleEvent.mAddonId);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onIotEvent(IotEvent iotEvent) {
        showIotApplianceState(iotEvent.getIotState());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNonConnectibleEvent(NonConnectibleEvent nonConnectibleEvent) {
        showNonConnectibleApplianceState(nonConnectibleEvent.getNonConnectibleState());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRecipeEvent(RecipeEvent recipeEvent) {
        showRecipeState(recipeEvent.state);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAlertEvent(AlertEvent alertEvent) {
        showAlertState(alertEvent.state);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent downloadEvent) {
        showDownloadState(downloadEvent);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onTimerEvent(TimerEvent timerEvent) {
        // The value is stored in the static field before the view update, so a later COOKING
        // RecipeEvent can show the timer again without a new TimerEvent.
        sLastTimerValue = timerEvent.milliseconds;
        updateTimerText(sLastTimerValue);

        // Only show the timer while there is remaining time
        if (sLastTimerValue > 0) {
            showTimer();
        }
        // Removing the sticky event keeps a newly registered fragment from replaying an old
        // remaining time; later instances use sLastTimerValue instead.
        EventBus.getDefault().removeStickyEvent(timerEvent);
    }

    private AHBottomNavigation.OnTabSelectedListener createTabSelectedListener() {
        // The boolean result tells the bar whether the tapped tab becomes selected; only position
        // 2 returns false, so the middle slot is never left highlighted after opening the
        // dashboard.
        return (position, wasSelected) -> {
            switch (position) {
                case 0:
                    goToInspiration();
                    break;
                case 1:
                    gotoHome();
                    break;
                case 2:
                    showDashBoard();
                    return false;
                case 3:
                    gotoMyUniverse();
                    break;
                case 4:
                    gotoShoppingList();
                    break;
            }
            return true;
        };
    }

    /* --------------------------------------------------------------------------------------------------
     * Navigation
     * -------------------------------------------------------------------------------------------------- */

    private void manageBottomNavigationSelection(){
        // Exact class equality maps the host activity to a tab index; a subclass of a section
        // activity would not match and would fall into the last branch. The second argument false
        // applies the selection without animation.
        Class currentActivityClass = this.getActivity().getClass();

        if (currentActivityClass.equals(INSPIRATION_ACTIVITY_CLASS)) {
            mBottomNavigation.setCurrentItem(0, false);
            sLastSelectedIndex = 0;
        } else if (currentActivityClass.equals(CktSearchHomeActivity.class)) {
            mBottomNavigation.setCurrentItem(1, false);
            sLastSelectedIndex = 1;
        } else if (currentActivityClass.equals(MyUniverseActivity.class)) {
            mBottomNavigation.setCurrentItem(3, false);
            sLastSelectedIndex = 3;
        } else if (currentActivityClass.equals(ShoppingListMasterActivity.class)) {
            mBottomNavigation.setCurrentItem(4, false);
            sLastSelectedIndex = 4;
        } else {
            // Other activities keep the last selected tab
            mBottomNavigation.setCurrentItem(sLastSelectedIndex, false);
        }
        // Chained here so the shopping list badge is refreshed on every resume as well as when
        // called from outside.
        refreshShoppingListNotification();
    }

    public void refreshShoppingListNotification(){
        // No badge while in the shopping list section
        if(this.getActivity().getClass().equals(ShoppingListMasterActivity.class)
                || this.getActivity().getClass().equals(ShoppingListDetailActivity.class)) {
            // On index 4, an empty string removes the badge, while a single space shows a badge
            // with no visible text.
            mBottomNavigation.setNotification("", 4);
        }
        else {
            // The result arrives later through the callback. For example, with lists [discovered,
            // not discovered] the loop stops at the second list and shows the badge; with an empty
            // list or all lists discovered the badge is removed.
            ShoppingListApi.getInstance().getAllShoppingLists(new ShoppingListApi.ShoppingListCallback<ShoppingListObject>() {
                @Override
                public void onSuccess(List<ShoppingListObject> list) {
                    for (ShoppingListObject shoppingList : list) {
                        if (!shoppingList.isAlreadyDiscovered()) {
                            // Add badge
                            mBottomNavigation.setNotification(" ", 4);
                            return;
                        }
                    }
                    // Remove badge
                    mBottomNavigation.setNotification("", 4);
                }
                @Override
                public void onFailure(Throwable error) {
                    // Do nothing, keep the notification without change
                }
            });
        }
    }

    private void goToInspiration() {
        // Each section tab first closes the dashboard, even when the host activity already belongs
        // to that section and no navigation follows.
        closeDashboard();
        //Redirect only if not already on inspiration page
        if (!this.getActivity().getClass().equals(INSPIRATION_ACTIVITY_CLASS)) {
            // FLAG_ACTIVITY_NO_ANIMATION makes switching sections from the bar happen without a
            // transition.
            NavigationManager.getInstance().goTo(this.getActivity(), CookeatNavigationDictionary.InspirationPath.TAG, Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
    }

    private void gotoHome() {
        closeDashboard();
        if (!this.getActivity().getClass().equals(CktSearchHomeActivity.class)) {
            NavigationManager.getInstance().goTo(this.getActivity(), RecipeNavigationDictionary.SearchHomePath.TAG, Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
    }

    private void gotoMyUniverse() {
        closeDashboard();
        //Redirect only if not already on Universe
        if (!this.getActivity().getClass().equals(MyUniverseActivity.class)) {
            NavigationManager.getInstance().goTo(this.getActivity(), CookeatNavigationDictionary.CktNotebookListPath.TAG, Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
    }

    private void gotoShoppingList() {
        closeDashboard();
        if (!this.getActivity().getClass().equals(ShoppingListMasterActivity.class)) {
            // The shopping list section is opened through the shopping list module's own navigator
            // instead of NavigationManager, and no intent flag is passed.
            ShoppingListApi.getInstance().getShoppingListNavigator().startShoppingListMasterActivity(this.getActivity());
        }
    }

    /* --------------------------------------------------------------------------------------------------
    * Dashboard
    * -------------------------------------------------------------------------------------------------- */

    private void showDashBoard() {
        // The dashboard opens only if a recipe has started, an appliance transfer is running or a
        // startup addon exists; otherwise the method logs an error and returns without recording
        // analytics.
        AddonManager addonManager = AddonManager.getInstance();
        addonManager.logHolders();
        if (!(addonManager.hasRecipeStarted() || addonManager.isApplianceTransferring() || addonManager.hasStartupAddon())) {
            Timber.e("Can't show dashboard : No startup addon and no recipe started");
            return;
        }
        // The analytics state is chosen in priority order: an active transfer gives
        // BINARY_DOWNLOAD even during a recipe. A started recipe gives STEP_RUNNING only when both
        // the alert badge and the timer are GONE, so a recipe with a visible timer reports INFO. A
        // startup addon alone gives NONE.
        if (addonManager.isApplianceTransferring()) {
            sendOnAirEventToEventCollector(OnAirEvent.ActionStateValue.BINARY_DOWNLOAD);
        } else if (addonManager.hasRecipeStarted()) {
            if (mOnAirBadge.getVisibility() == View.GONE && mOnAirTimer.getVisibility() == View.GONE) {
                sendOnAirEventToEventCollector(OnAirEvent.ActionStateValue.STEP_RUNNING);
            } else {
                // Error received or a timer is displayed: send an "info" tag
                sendOnAirEventToEventCollector(OnAirEvent.ActionStateValue.INFO);
            }
        } else {
            sendOnAirEventToEventCollector(OnAirEvent.ActionStateValue.NONE);
        }

        DashboardManager.getInstance().showDashboard(this.getActivity(), -1);
    }

    private void closeDashboard() {
        DashboardManager.getInstance().closeDashBoard();
    }

    private void showBleApplianceState(BleEvent.BleState state, long addonId) {
        switch (state) {
            case READY:
                sAlertFlag = false;
                // Posting a sticky NONE alert reaches onAlertEvent, which hides the badge, so a
                // READY appliance clears any earlier disconnection error.
                EventBus.getDefault().postSticky(new AlertEvent(AlertEvent.AlertState.NONE, addonId));

                mOnAirApplianceState.setImageDrawable(null);
                // Stops the pulse started during SCANNING, CONNECTING or BONDING before the steady
                // Bluetooth-on icon is set.
                mOnAirApplianceState.clearAnimation();
                mOnAirApplianceState.setImageResource(R.drawable.ic_bluetooth_on);
                break;
            case SCANNING:
            case CONNECTING:
            case BONDING:
                // Show BLE appliance icon
                mOnAirAppliance.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_appliance_onair_button,
                        R.attr.gs_secondary_text_color_selector));
                // The three connection-in-progress states share a pulsing Bluetooth-on icon;
                // resetting the appliance drawable also replaces a check mark left by a download
                // success.
                mOnAirApplianceState.setImageResource(R.drawable.ic_bluetooth_on);
                mOnAirApplianceState.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_out_ic_connection));
                break;
            case DISCONNECTED:
                // An error alert is raised only while a recipe has started, and only once until
                // READY clears sAlertFlag; after that the case continues into NOT_FOUND, so both
                // states show a still Bluetooth-off icon.
                if (!sAlertFlag && AddonManager.getInstance().hasRecipeStarted()) {
                    EventBus.getDefault().postSticky(new AlertEvent(AlertEvent.AlertState.ERROR, addonId));
                    sAlertFlag = true;
                }
                // fall through
            case NOT_FOUND:
                mOnAirApplianceState.clearAnimation();
                mOnAirApplianceState.setImageResource(R.drawable.ic_bluetooth_off);
                break;
            default:
                break;
        }
    }

    private void showIotApplianceState(IotEvent.IotState state) {
        // Only CONNECTING pulses the icon; every other handled state calls clearAnimation first,
        // so a pulse never outlasts the connection attempt. UNPAIRED and PLATFORM_ERROR share the
        // alert icon.
        switch (state) {
            case CONNECTED:
                mOnAirApplianceState.clearAnimation();
                mOnAirApplianceState.setImageResource(R.drawable.ic_wifi_on);
                break;

            case CONNECTING:
                mOnAirApplianceState.setImageResource(R.drawable.ic_wifi_on);
                mOnAirApplianceState.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_out_ic_connection));
                break;

            case DISCONNECTED:
                mOnAirApplianceState.clearAnimation();
                mOnAirApplianceState.setImageResource(R.drawable.ic_wifi_off);
                break;

            case UNPAIRED:
            case PLATFORM_ERROR:
                mOnAirApplianceState.clearAnimation();
                mOnAirApplianceState.setImageResource(R.drawable.ic_alert);
                break;

            default:
                Timber.w("Unexpected IoT state received: %s", state);
                break;
        }
    }

    private void showNonConnectibleApplianceState(NonConnectibleEvent.NonConnectibleState state) {
        // Only SELECTED is handled: the connection state icon is removed and stops animating. Any
        // other state leaves the views unchanged.
        if (state == NonConnectibleEvent.NonConnectibleState.SELECTED) {
            mOnAirApplianceState.clearAnimation();
            mOnAirApplianceState.setImageDrawable(null);
        }
    }

    private void showAlertState(AlertEvent.AlertState state) {
        // The badge visibility set here is also read by showDashBoard to choose between
        // STEP_RUNNING and INFO.
        switch (state) {
            case NONE:
                mOnAirBadge.setVisibility(View.GONE);
                break;
            case ERROR:
                mOnAirBadge.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void showRecipeState(RecipeEvent.RecipeState state) {
        // Each recipe state starts from the appliance icon with the timer hidden; only COOKING may
        // show the timer again.
        hideTimer();
        switch (state) {
            case ACTIVE:
                // ACTIVE and INACTIVE differ only in the selected flag; both stop the spinner and
                // restore the plain ring.
                mOnAirButton.setSelected(true);
                mOnAirBackground.clearAnimation();
                mOnAirBackground.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.onair_ring,
                        R.attr.gs_secondary_text_color_selector));
                showAppliance();
                break;
            case INACTIVE:
                mOnAirButton.setSelected(false);
                mOnAirBackground.clearAnimation();
                mOnAirBackground.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.onair_ring,
                        R.attr.gs_secondary_text_color_selector));
                showAppliance();
                break;
            case COOKING:
                mOnAirButton.setSelected(true);
                // The ring becomes an accent-tinted spinner that keeps turning until a later
                // ACTIVE or INACTIVE state clears its animation.
                mOnAirBackground.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_spinner,
                        R.attr.gs_accent_color_main));
                mOnAirBackground.startAnimation(mRotateAnimation);
                // Show the timer if there is remaining time
                if (sLastTimerValue > 0) {
                    // For example, if the last TimerEvent carried 90000 ms, entering COOKING shows
                    // the timer; with 0 the appliance icon stays.
                    showTimer();
                }
                break;
            default:
                break;
        }
    }

    private void showDownloadState(DownloadEvent downloadEvent) {
        switch (downloadEvent.state) {
            case IN_PROGRESS:
                showDownloadProgress(downloadEvent.progress);
                break;
            case SUCCESS:
                // On success a check mark replaces the progress text, and a background task later
                // posts a sticky NONE event that restores the normal appliance icon.
                mDownloadProgress.setVisibility(View.INVISIBLE);
                mOnAirAppliance.setVisibility(View.VISIBLE);

                mOnAirAppliance.setImageResource(R.drawable.ic_check2);
                new AsyncDownloadSuccessDismiss().execute();
                break;
            case NONE:
                // NONE hides the progress text and restores the tinted appliance icon, whether it
                // comes from the dismiss task or from elsewhere.
                mDownloadProgress.setVisibility(View.INVISIBLE);
                mOnAirAppliance.setImageDrawable(CharteUtils.getTintedDrawable(getContext(), R.drawable.ic_appliance_onair_button,
                        R.attr.gs_secondary_text_color_selector));
                break;
            default:
                break;
        }
    }

    private void showDownloadProgress(int progress) {
        // For progress 42 the text is "42%", and the span covers only the last character, so the
        // percent sign is drawn at half size.
        SpannableString ss = new SpannableString(String.valueOf(progress) + "%");
        ss.setSpan(new RelativeSizeSpan(0.5f), ss.length() - 1, ss.length(), 0);
        mDownloadProgress.setText(ss, TextView.BufferType.SPANNABLE);
        mDownloadProgress.setVisibility(View.VISIBLE);
    }

    private RotateAnimation createRotateAnimation() {
        // Pivots are 0.5 relative to the view, so it spins around its own center; with a linear
        // interpolator and infinite repeats it turns at a steady one revolution per 5000 ms.
        RotateAnimation animation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        long duration = DOWNLOAD_SUCCESS_SHOW_TIME;
        animation.setDuration(duration);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        return animation;
    }

    /**
     * Static nested class, so it holds no reference to the fragment and acts only through
     * EventBus; the MAIN-mode subscriber applies the NONE state on the UI thread.
     */
    private static class AsyncDownloadSuccessDismiss extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                Thread.sleep(DOWNLOAD_SUCCESS_SHOW_TIME);
            } catch (InterruptedException e) {
                // If interrupted, the interrupt flag is restored and the NONE event is still
                // posted right away, ending the success display early.
                Thread.currentThread().interrupt();
            }
            EventBus.getDefault().postSticky(new DownloadEvent(DownloadEvent.DownloadState.NONE));
            return null;
        }
    }

    private void showTimer() {
        // Only the appliance icon is hidden, so the connection state icon stays next to the timer.
        mOnAirTimer.setVisibility(View.VISIBLE);
        mOnAirAppliance.setVisibility(View.GONE);

    }

    private void hideTimer() {
        mOnAirTimer.setVisibility(View.GONE);
        mOnAirAppliance.setVisibility(View.VISIBLE);
    }

    private void showAppliance() {
        mOnAirTimer.setVisibility(View.GONE);
        mOnAirAppliance.setVisibility(View.VISIBLE);
        // Unlike hideTimer, this also makes the connection state icon visible again.
        mOnAirApplianceState.setVisibility(View.VISIBLE);
    }

    private void updateTimerText(long milliseconds) {
        mOnAirTimer.setText(Utils.formatDuration(milliseconds));
    }

    /* --------------------------------------------------------------------------------------------------
    * OnAir Helper
    * -------------------------------------------------------------------------------------------------- */

    private void sendOnAirEventToEventCollector(OnAirEvent.ActionStateValue actionState) {
        // Action state must be given
        if (actionState == null) {
            // Without an action state no event is recorded.
            return;
        }

        OnAirEvent onAirEvent = new OnAirEvent();
        onAirEvent.setActionState(actionState);

        // The addon used is the first started one, or else the first startup addon; with neither,
        // no event is sent.
        AbsAddon currentAddon = AddonManager.getInstance().getFirstStarted();
        List<AbsAddon> startUpAddons = AddonManager.getInstance().getStartUpAddons();
        if (currentAddon == null) {
            if (startUpAddons.isEmpty()) {
                return;
            }
            currentAddon = startUpAddons.get(0);
        }

        // Only the first appliance of the addon's domain decides the connection type.
        List<UserAppliance> appliances = ApplianceApi.getInstance().getUserAppliancesFromDomain(currentAddon.getDomain());

        // BLE appliance check
        BleEvent.BleState bleEvent = BleEvent.BleState.NOT_FOUND;
        // Reads the latest sticky BleEvent without subscribing; when none has been posted the
        // state stays NOT_FOUND, which counts as disconnected.
        BleEvent stickyBleEvent = EventBus.getDefault().getStickyEvent(BleEvent.class);
        if (stickyBleEvent != null) {
            bleEvent = stickyBleEvent.bleState;
        }

        // Define the connection state depending on appliance type
        if (!appliances.isEmpty() && appliances.get(0).getAppliance().getConnectionType() == ApplianceConnectionType.BLE) {
            // BLE appliance received
            switch (bleEvent) {
                // For a BLE appliance, only READY counts as CONNECTED; every other state,
                // including the NOT_FOUND default, gives DISCONNECTED. An empty appliance list or
                // a non-BLE appliance gives NOT_CONNECTED.
                case READY:
                    onAirEvent.setConnectionState(OnAirEvent.ConnectionStateValue.CONNECTED);
                    break;
                default:
                    onAirEvent.setConnectionState(OnAirEvent.ConnectionStateValue.DISCONNECTED);
            }
            CookeatEventCollector.getInstance().collectEvent(onAirEvent);
        } else {
            // Not a BLE appliance
            onAirEvent.setConnectionState(OnAirEvent.ConnectionStateValue.NOT_CONNECTED);
            CookeatEventCollector.getInstance().collectEvent(onAirEvent);
        }
    }
}
