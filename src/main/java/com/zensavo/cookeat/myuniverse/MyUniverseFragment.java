/*
 * Shows the user's universe screen: a header whose image and texts depend on the user's appliances
 * and sign-in state, then either a tabbed pager of notebook and creation pages or, for a user who
 * is not connected, a log incitement child fragment. A presenter given through setPresenter drives
 * it. onResume starts the presenter and onStop stops it, and the presenter answers through the
 * show methods. Pager positions and their page load events are both looked up in the presenter's
 * page list. An optional deep link URI given to newInstance picks the first tab.
 */
package com.zensavo.cookeat.myuniverse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.myuniverse.adapter.MyUniversePages;
import com.zensavo.cookeat.myuniverse.adapter.MyUniverseTabAdapter;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary;
import com.zensavo.gsmodappliance.api.ApplianceApi;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.modcore.component.CompatibilityUtil;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modimageloader.api.GSImageLoaderManager;
import com.zensavo.modimageloader.bean.Resolution;
import com.zensavo.modimageloader.contract.GSImageLoaderCallback;
import com.zensavo.modnavigation.service.NavigationManager;
import com.zensavo.modrecipes.ui.loading.LoadingWidget;
import com.zensavo.modrecipes.ui.notebook.list.NotebookListFragment;
import com.zensavo.modrecipes.ui.recipes.RecipesFragment;
import com.zensavo.moduser.ui.navigation.UserNavigationDictionary;
import com.zensavo.moduser.ui.navigation.UserNavigator;
import com.zensavo.moduser.ui.view.legacy.incitement.LogIncitementFragment;
import com.zensavo.moduser.ui.view.legacy.signin.SignInDialogFragment;
import com.zensavo.moduser.ui.view.legacy.signup.SignUpDialogFragment;
import com.zensavo.moduser.ui.view.rcu.widget.ErrorDialogFragment;

import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class MyUniverseFragment extends Fragment implements MyUniverseContract.View, LogIncitementFragment.OnLogIncitementClickedListener {
    public static final String TAG = MyUniverseFragment.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the deep link URI, read back by
     * showSpecificTabFromDeepLink.
     */
    private static final String KEY_URI = "URI";
    /**
     * With more tabs than this the tab layout scrolls; with exactly two it is fixed and fills the
     * width.
     */
    private static final int TWO_TABS = 2;
    /**
     * capitalizeText changes only names longer than this, so a one-letter name is left as it is.
     */
    private static final int ONE_CHAR = 1;

    private ImageView mIvHeader;
    private TextView mTvTitle;
    private TextView mTvSubTitle;
    private LoadingWidget mLoadingView;
    private FrameLayout mLogIncitementContainer;
    private ViewPager mMyUniverseViewPager;
    private TabLayout mMyUniverseTabLayout;
    /**
     * Must be set before the view resumes, because onResume, the retry button and page selection
     * all call it with no null check.
     */
    private MyUniverseContract.Presenter mPresenter;
    private LogIncitementFragment mLogIncitementFragment;

    /**
     * Koin resolves the collector lazily, on the first getValue call in sendPageLoadEvent.
     */
    private Lazy<GSEventCollector> mEventCollector = KoinJavaComponent.inject(GSEventCollector.class);

    /**
     * The URI may be null, and then no tab is forced when the pager is built.
     */
    public static MyUniverseFragment newInstance(String referredDeepLinkUri) {
        MyUniverseFragment myUniverseFragment = new MyUniverseFragment();

        Bundle arguments = new Bundle();
        arguments.putString(KEY_URI, referredDeepLinkUri);
        myUniverseFragment.setArguments(arguments);

        return myUniverseFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.fragment_my_universe, container, false);

        ImageButton setting = layoutView.findViewById(R.id.ib_settings);
        setting.setOnClickListener(v -> NavigationManager.getInstance().goTo(getActivity(), CookeatNavigationDictionary.SettingsPath.TAG));

        mIvHeader = layoutView.findViewById(R.id.iv_header);
        mTvTitle = layoutView.findViewById(R.id.tv_title);
        mTvTitle.setInputType(EditorInfo.TYPE_TEXT_FLAG_CAP_SENTENCES);
        mTvSubTitle = layoutView.findViewById(R.id.tv_subtitle);
        mLoadingView = layoutView.findViewById(R.id.lw_myuniverse);
        // The loading widget starts in the valid state. The presenter changes it through
        // showLoadingMyUniverseState, and retry asks the presenter to load the user status again.
        mLoadingView.setState(LoadingWidget.STATE.VALID);
        mLoadingView.setOnRetryClickListener(v -> mPresenter.loadUserStatus());
        mLogIncitementContainer = layoutView.findViewById(R.id.fl_child_container);
        mMyUniverseTabLayout = layoutView.findViewById(R.id.tabMyUniverse);
        mMyUniverseViewPager = layoutView.findViewById(R.id.viewPagerUniverse);
        mMyUniverseViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The selected position indexes the presenter's page list. This relies on
                // showMyUniverse adding fragments in the order of that same list.
                MyUniversePages page = mPresenter.getPages().get(position);
                GSPageLoadEvent mPageLoadEvent = page.getPageLoadEvent();
                sendPageLoadEvent(mPageLoadEvent);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The pager has no adapter yet when it is bound here; the tabs are filled once
        // showMyUniverse sets one.
        mMyUniverseTabLayout.setupWithViewPager(mMyUniverseViewPager);

        // This only prepares the fragment instance; showLogIncitementView attaches it later.
        initLogIncitementView();

        return layoutView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is started on every resume and stopped on every stop, so start runs again
        // each time the screen comes back.
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    private String capitalizeText(String name) {
        // For example "chef" becomes "Chef", while null, empty and one-character names come back
        // unchanged.
        if (name != null && name.length() > ONE_CHAR) {
            name = Character.toUpperCase(name.charAt(0)) + name.substring(1);
        }
        return name;
    }

    private void sendPageLoadEvent(GSPageLoadEvent event) {
        mEventCollector.getValue().collectPageLoad(event);
    }

    private void hideMyUniverse() {
        // The recipes child fragment is removed by its tag only if one is present, and then the
        // tabs and pager are hidden.
        removeChildFragment(RecipesFragment.TAG);
        mMyUniverseTabLayout.setVisibility(View.GONE);
        mMyUniverseViewPager.setVisibility(View.GONE);
    }

    private void showSpecificTabFromDeepLink() {
        // With no URI nothing is selected and the pager keeps its current page. A URI that
        // contains the my creations path selects that tab, and any other URI selects the notebook
        // tab.
        if (getArguments() != null && getArguments().getString(KEY_URI) != null) {
            if (getArguments().getString(KEY_URI).contains(getString(R.string.cookeat_my_creations_path))) {
                mMyUniverseTabLayout.getTabAt(MyUniversePages.MY_CREATION.getIndex()).select();
            } else {
                mMyUniverseTabLayout.getTabAt(MyUniversePages.NOTEBOOK.getIndex()).select();
            }
        }
    }


    private void setTitleText(boolean isUserConnected, String userFirstName, List<UserAppliance> appliances) {
        // With a null or empty appliance list, the header texts keep whatever they showed before.
        if (appliances == null || appliances.isEmpty()) {
            return;
        }

        // With one appliance, its name goes into the title or the subtitle. With more than one,
        // the connected subtitle shows the count, so three appliances put 3 into the plural
        // subtitle.
        if (appliances.size() == 1) {
            String kitchenwareName = appliances.get(0).getAppliance().getName();

            // The connected texts need a non-empty first name, so a connected user without one
            // gets the disconnected texts.
            if (isUserConnected && !TextUtils.isEmpty(userFirstName)) {
                mTvTitle.setText(getString(R.string.common_myuniverse_connect_header_title, capitalizeText(userFirstName)));
                mTvSubTitle.setText(getString(R.string.common_myuniverse_connect_header_subtitle, kitchenwareName));
            } else {
                mTvTitle.setText(getString(R.string.common_myuniverse_disconnect_header_title, kitchenwareName));
                mTvSubTitle.setText(getString(R.string.common_myuniverse_disconnect_header_subtitle));
            }
        } else {
            if (isUserConnected && !TextUtils.isEmpty(userFirstName)) {
                mTvTitle.setText(getString(R.string.common_myuniverse_connect_header_title_plural_android, capitalizeText(userFirstName)));
                mTvSubTitle.setText(getString(R.string.common_myuniverse_connect_header_subtitle_plural, appliances.size()));
            } else {
                mTvTitle.setText(getString(R.string.common_myuniverse_disconnect_header_title_plural));
                mTvSubTitle.setText(getString(R.string.common_myuniverse_disconnect_header_subtitle_plural));
            }
        }
    }

    private void initLogIncitementView() {
        // A fragment already registered under the tag, such as one restored by the child fragment
        // manager, is reused so that a second instance is not created.
        mLogIncitementFragment = (LogIncitementFragment) getChildFragmentManager().findFragmentByTag(LogIncitementFragment.TAG);
        if (mLogIncitementFragment == null) {
            mLogIncitementFragment = LogIncitementFragment.newInstance();
        }
    }

    private void hideLogIncitementView() {
        removeChildFragment(LogIncitementFragment.TAG);
        mLogIncitementContainer.setVisibility(View.GONE);
    }

    private void showLogIncitementView() {
        replaceChildFragment(LogIncitementFragment.TAG, mLogIncitementFragment);
        mLogIncitementContainer.setVisibility(View.VISIBLE);
    }

    private void replaceChildFragment(String tag, Fragment fragment) {
        // The fragment is added only when nothing holds the tag yet, so repeated calls to
        // showUserNotConnected do not stack instances. commitAllowingStateLoss lets the commit run
        // even after state is saved, but such a change can be lost on restore.
        if (getChildFragmentManager().findFragmentByTag(tag) == null) {
            getChildFragmentManager().beginTransaction().replace(mLogIncitementContainer.getId(), fragment, tag).commitAllowingStateLoss();
        }
    }

    private void removeChildFragment(String tag) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        // The remove is committed only if a fragment holds the tag, so calling this when nothing
        // is shown does nothing.
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onSignInClicked() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // On a tablet that has a fragment manager, sign-in opens as a dialog; otherwise it
        // navigates to the sign-in path.
        if (CompatibilityUtil.isTablet(activity) && getFragmentManager() != null) {
            SignInDialogFragment.create(getFragmentManager()).show();
        } else {
            NavigationManager.getInstance().goTo(activity, UserNavigationDictionary.SignInPath.TAG);
        }
    }

    @Override
    public void onSignUpClicked() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Sign-up follows the same tablet rule as onSignInClicked.
        if (CompatibilityUtil.isTablet(activity) && getFragmentManager() != null) {
            SignUpDialogFragment.create(getFragmentManager()).show();
        } else {
            NavigationManager.getInstance().goTo(activity, UserNavigationDictionary.SignUpPath.TAG);
        }
    }

    @Override
    public void onSignInSignUpRcuClicked() {
        // The navigator is fetched from Koin on each click and is not kept in a field.
        UserNavigator userNavigator = KoinJavaComponent.get(UserNavigator.class);
        userNavigator.startRcuSignInActivity(getActivity(),
                true,
                getString(R.string.common_settings_loginsignup_title),
                () -> {
                    // The callback can run after the fragment is detached, so the no-connection
                    // dialog is shown only while isActive is true.
                    if (isActive()) {
                        ErrorDialogFragment.newInstance(
                                getString(R.string.user_network_no_connection_alert_title),
                                getString(R.string.user_network_no_connection_alert_message),
                                getString(R.string.user_network_no_connection_alert_button))
                                .show(getChildFragmentManager(), TAG);
                    }
                });
    }


    @Override
    public void showUserNotConnected() {
        // Appliances are read straight from ApplianceApi and not through the presenter.
        List<UserAppliance> appliances = ApplianceApi.getInstance().getUserAppliances();
        setTitleText(false, null, appliances);
        // The universe is hidden before the log incitement is shown, so the two views are never
        // visible together.
        hideMyUniverse();
        showLogIncitementView();
    }

    @Override
    public void showMyUniverse(String userFirstName) {
        List<UserAppliance> appliances = ApplianceApi.getInstance().getUserAppliances();
        // The log incitement is removed first, and then the header texts and the tabs are shown.
        hideLogIncitementView();
        setTitleText(true, userFirstName, appliances);
        showMyUniverse();
    }

    private void showMyUniverse() {
        mMyUniverseTabLayout.setVisibility(View.VISIBLE);
        mMyUniverseViewPager.setVisibility(View.VISIBLE);
        mLoadingView.setState(LoadingWidget.STATE.VALID);

        // Each call builds a new adapter, so the page fragments are created again whenever the
        // presenter shows the universe.
        MyUniverseTabAdapter adapter = new MyUniverseTabAdapter(getChildFragmentManager());

        // Only the notebook and my creation pages add a fragment, and they are added in the order
        // of the presenter's list.
        for (MyUniversePages page : mPresenter.getPages()) {
            switch (page) {
                case NOTEBOOK:
                    adapter.addFragment(
                            NotebookListFragment.newInstance(), getString(R.string.common_myuniverse_notebooks_tab_title));
                    break;
                case MY_CREATION:
                    adapter.addFragment(new MyCreationsFragment(), getString(R.string.common_myuniverse_creations_tab_title));
                    break;
            }
        }

        mMyUniverseViewPager.setAdapter(adapter);

        // A single page hides the tab strip. Two pages get fixed, filling tabs, and three or more
        // get scrollable tabs.
        if (adapter.getCount() == 1) {
            mMyUniverseTabLayout.setVisibility(View.GONE);
        } else {
            mMyUniverseTabLayout.setVisibility(View.VISIBLE);
            // The deep link tab is selected only when there are tabs to pick from.
            showSpecificTabFromDeepLink();
            if (adapter.getCount() > TWO_TABS) {
                mMyUniverseTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                mMyUniverseTabLayout.setTabMode(TabLayout.MODE_FIXED);
                mMyUniverseTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            }
        }
    }

    @Override
    public void showLoadingMyUniverseState(LoadingWidget.STATE state) {
        mLoadingView.setState(state);
    }

    @Override
    public void showMyUniverseHeaderImage(String imageUrl) {
        // The header image is loaded at quarter resolution, and if loading fails the bundled
        // default image is loaded in its place.
        GSImageLoaderManager.getInstance().loadImage(getActivity(), mIvHeader, imageUrl, Resolution.ResolutionType.QUARTER, new GSImageLoaderCallback() {
            @Override
            public void onResourceReady() {
            }

            @Override
            public void onFailed() {
                showMyUniverseDefaultHeaderImage();
            }
        });
    }

    @Override
    public void showMyUniverseDefaultHeaderImage() {
        GSImageLoaderManager.getInstance().loadResource(getActivity(), mIvHeader, R.drawable.img_my_universe);
    }

    @Override
    public void setPresenter(MyUniverseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Active means the fragment is added to its activity, which callbacks that run later check
        // before they touch the view.
        return isAdded();
    }
}
