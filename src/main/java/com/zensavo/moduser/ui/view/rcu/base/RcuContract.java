/*
 * Pairs a view that loads the page, toggles its loader and shows connection errors with a
 * presenter that refreshes the token, clears the cache and supplies the URL.
 */
package com.zensavo.moduser.ui.view.rcu.base;

import com.zensavo.moduser.ui.view.legacy.base.BaseView;

public interface RcuContract {

    interface View extends BaseView<Presenter> {
        void loadWebView();

        void displayNoConnectionError();

        void setLoaderVisibility(boolean visible);
    }

    interface Presenter {
        void refreshUserToken();

        void invalidateCache();

        String getUrlToLoad();
    }
}
