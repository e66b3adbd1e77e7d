package com.zensavo.moduser.ui.view.rcu.signin;

import com.zensavo.moduser.ui.view.legacy.base.BaseView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface RcuSignInContract {

    interface View extends BaseView<Presenter> {

        /**
         * Called after the tokens from the sign-in redirect have been stored.
         */
        void authenticationSuccessful();

        /**
         * Called when the redirect tokens are rejected; reason is passed on to the failure screen.
         */
        void authenticationFailed(String reason);
    }

    interface Presenter {
        String getUrlToLoad(boolean refreshToken);

        void invalidateCache();

        /**
         * Returns true when the URL was the sign-in redirect and was consumed; this may also store
         * tokens as a side effect.
         */
        boolean shouldHandleUrl(String url);
    }

}
