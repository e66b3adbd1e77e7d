package com.zensavo.moduser.ui.view.rcu.signin;

import android.webkit.URLUtil;

import com.zensavo.mod.user.api.GSUserManager;

/**
 * Turns the sign-in redirect into stored tokens and reports the outcome to the view.
 */
public class RcuSignInPresenter implements RcuSignInContract.Presenter {

    private RcuSignInContract.View mView;
    private GSUserManager mUserManager;

    public RcuSignInPresenter(RcuSignInContract.View View, GSUserManager userManager) {
        mView = View;
        mUserManager = userManager;
    }

    @Override
    public String getUrlToLoad(boolean refreshToken) { return mUserManager.getRcuApi().getSignInUrl(mUserManager.getApiKey(), refreshToken); }

    @Override
    public void invalidateCache() {
        // null is passed straight to invalidCache.
        mUserManager.invalidCache(null);
    }

    @Override
    public boolean shouldHandleUrl(String url) {
        // Only non-network URLs starting with the sign-in redirect URI are handled
        if (url != null && !URLUtil.isNetworkUrl(url) && url.startsWith(mUserManager.getRcuApi().getSignInRedirectUri())) {
            // Read the tokens from the redirect URL
            url = url.replace('#', '?');
            String accessToken = mUserManager.getRcuApi().getAccessTokenFromUrl(url);
            String refreshToken = mUserManager.getRcuApi().getRefreshTokenFromUrl(url);
            String idToken = mUserManager.getRcuApi().getIdTokenFromUrl(url);

            // Store the tokens of this flow's own redirect and notify the view
            if (mUserManager.getRcuApi().isSignInRedirectOwn(url, idToken)
                    && mUserManager.setRcuTokens(accessToken, refreshToken, idToken)) {
                // The callbacks run before true is returned, so the view can navigate away while
                // the request is still being intercepted.
                mView.authenticationSuccessful();
            } else {
                mView.authenticationFailed("Invalid received token(s)");
            }

            // Intercept the request
            return true;
        }
        // Not a request we need to handle!
        return false;
    }
}
