/*
 * Displays the personal-information page of the account in a web view, as an AbsRcuFragment that
 * implements RcuContract.View. Its URL, cache invalidation and token refresh come from the
 * presenter handed in through setPresenter, which has to happen before the base class calls these
 * hooks. In the other direction, the presenter uses isActive, setLoaderVisibility, loadWebView and
 * displayNoConnectionError to update the screen. The page needs no extra headers and no request
 * interception.
 */
package com.zensavo.moduser.ui.view.rcu.information;

import android.view.View;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.view.rcu.base.AbsRcuFragment;
import com.zensavo.moduser.ui.view.rcu.base.RcuContract;

import java.util.Map;

public class RcuPersonalInformationFragment extends AbsRcuFragment implements RcuContract.View {

    /**
     * Stays null until setPresenter; getUrlToLoad, invalidateCache and refreshUserToken would all
     * fail on it before then.
     */
    private RcuContract.Presenter mPresenter;

    public static RcuPersonalInformationFragment newInstance() {
        RcuPersonalInformationFragment fragment = new RcuPersonalInformationFragment();

        return fragment;
    }

    @Override
    public void setPresenter(RcuContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public GSEventCollector getEventCollector() {
        return GSUserManager.getInstance().getEventCollector();
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        // The page name is what distinguishes this screen's load events from the other account
        // pages.
        GSPageLoadEvent pageLoadEvent = new GSPageLoadEvent("ACCOUNT", "Account_Personal_Information");
        return pageLoadEvent;
    }

    @Override
    protected String getUrlToLoad() {
        return mPresenter.getUrlToLoad();
    }

    @Override
    @Nullable
    protected Map<String, String> getHeaders() {
        // No headers required
        return null;
    }

    @Nullable
    @Override
    protected WebResourceResponse shouldHandleUrl(@NonNull String url) {
        // No interception required
        return null;
    }

    @Override
    protected void invalidateCache() {
        mPresenter.invalidateCache();
    }

    @Override
    protected void refreshUserToken() {
        mPresenter.refreshUserToken();
    }

    // RcuContract.View methods implementation

    @Override
    public boolean isActive() {
        // Being added to an activity is what counts as active here.
        return this.isAdded();
    }

    @Override
    public void setLoaderVisibility(boolean visible) {
        // The boolean becomes VISIBLE or GONE, so a hidden loader takes no space.
        super.setLoaderVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadWebView() {
        super.loadWebView();
    }

    @Override
    public void displayNoConnectionError() {
        // With no activity there is no way to resolve the message, so nothing is shown.
        if (getActivity() != null) {
            displayErrorPopup(getActivity().getString(R.string.user_network_no_connection_alert_message));
        }
    }

}
