/*
 * Base presenter for the web-content screen, which keeps the view and the user manager passed to
 * it. refreshUserToken shows the view's loader and asks the RCU API to refresh using the stored
 * refresh token. On a response it tells the view to load the page. On failure it reports a
 * NetworkErrorEvent and shows the no-connection error. Subclasses supply getUrlToLoad.
 */
package com.zensavo.moduser.ui.view.rcu.base;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import com.zensavo.mod.user.analytics.events.NetworkErrorEvent;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.mod.user.api.interfaces.GSDCPCallback;
import com.zensavo.mod.user.beans.GSNetworkError;
import com.zensavo.mod.user.beans.GSResponse;
import com.zensavo.mod.user.beans.SFRefreshTokenResponseBody;
import com.zensavo.modeventcollector.GSEventCollector;

public abstract class AbsRcuPresenter implements RcuContract.Presenter {
    protected RcuContract.View mView;
    protected GSUserManager mUserManager;

    /**
     * checkNotNull throws a NullPointerException for a null argument, so both fields are non-null
     * from construction on.
     */
    public AbsRcuPresenter(@NonNull RcuContract.View view, @NonNull GSUserManager userManager) {
        mView = Preconditions.checkNotNull(view);
        mUserManager = Preconditions.checkNotNull(userManager);
    }

    @Override
    public void invalidateCache() {
        mUserManager.invalidCache(null);
    }

    @Override
    public void refreshUserToken() {
        // If the view is not active, nothing is sent and the loader stays as it is.
        if (!mView.isActive()) {
            return;
        }
        mView.setLoaderVisibility(true);
        mUserManager.getRcuApi().refreshToken(mUserManager.getRefreshToken(), new GSDCPCallback<SFRefreshTokenResponseBody>() {
            @Override
            public void onResponse(GSResponse<SFRefreshTokenResponseBody> response) {
                // The response body is not read, so any response leads to the page load.
                mView.loadWebView();
            }

            @Override
            public void onFailure(GSNetworkError error) {
                NetworkErrorEvent networkErrorEvent = new NetworkErrorEvent();
                networkErrorEvent.setErrorCause("Refresh token error");
                if (error.getMessage() != null) {
                    networkErrorEvent.setErrorMessage(error.getMessage());
                }
                // The collector comes from the GSUserManager singleton, not from mUserManager.
                GSEventCollector eventCollector = GSUserManager.getInstance().getEventCollector();
                if (eventCollector != null) {
                    eventCollector.collectEvent(networkErrorEvent);
                }
                mView.displayNoConnectionError();
            }
        });
    }
}
