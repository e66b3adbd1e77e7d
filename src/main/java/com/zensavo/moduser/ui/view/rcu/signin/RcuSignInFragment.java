/*
 * Shows the sign-in and sign-up web page from a URL and an optional header block stored as
 * fragment arguments, so it must be created through newInstance. Each request is passed to
 * RcuSignInPresenter, which must be set first. When the presenter recognises the sign-in redirect,
 * it stores the tokens and calls authenticationSuccessful or authenticationFailed. The fragment
 * then answers that request with an empty response, while UserNavigator opens the result screen
 * and the host activity is finished.
 */
package com.zensavo.moduser.ui.view.rcu.signin;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebResourceResponse;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.moduser.ui.navigation.UserNavigator;
import com.zensavo.moduser.ui.view.rcu.base.AbsRcuFragment;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

public class RcuSignInFragment extends AbsRcuFragment implements RcuSignInContract.View {

    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_HEADERS = "EXTRA_HEADERS";

    private RcuSignInContract.Presenter mPresenter;
    /**
     * Koin resolves this only on the first getValue(), which happens when authentication ends.
     */
    private Lazy<UserNavigator> mUserNavigator = KoinJavaComponent.inject(UserNavigator.class);

    /**
     * headers holds newline-separated key=value pairs, which getHeaders parses back into a map.
     */
    public static RcuSignInFragment newInstance(@NonNull String url, @Nullable String headers) {
        RcuSignInFragment fragment = new RcuSignInFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_URL, url);
        args.putString(EXTRA_HEADERS, headers);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void setPresenter(RcuSignInContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        return this.isAdded();
    }

    @Override
    public GSPageLoadEvent createPageLoadEvent() {
        GSPageLoadEvent pageLoadEvent = new GSPageLoadEvent("ACCOUNT", "Account_Sign_in_sign_up");

        return pageLoadEvent;
    }

    @Override
    protected String getUrlToLoad() {
        Bundle args = getArguments();
        return args.getString(EXTRA_URL);
    }

    @Override
    public GSEventCollector getEventCollector() {
        return GSUserManager.getInstance().getEventCollector();
    }

    @Override
    @Nullable
    protected Map<String, String> getHeaders() {
        Bundle args = getArguments();

        if (args == null || args.getString(EXTRA_HEADERS) == null) {
            // No headers required
            return null;
        }

        // Headers are passed as "key=value" lines
        Map<String, String> headers = new HashMap<>();
        for(String header : args.getString(EXTRA_HEADERS).split("\n")) {
            // The limit of 2 splits only at the first '=', so "X-Auth=a=b" gives the key "X-Auth"
            // and the value "a=b".
            String[] headerKeyValue = header.split("=", 2);
            headers.put(headerKeyValue[0], headerKeyValue[1]);
        }
        return headers;
    }

    @Override
    protected void invalidateCache() {
        mPresenter.invalidateCache();
    }

    @Override
    protected void refreshUserToken() {
        // The sign-in contract has no token refresh, so a refresh just reloads the web view.
        loadWebView();
    }

    @Nullable
    @Override
    protected WebResourceResponse shouldHandleUrl(@NonNull String url) {
        if (mPresenter.shouldHandleUrl(url)) {
            // By the time this runs, the presenter has already read the tokens and notified the
            // view. The empty text/css body stands in for the redirect target, so the web view
            // shows nothing for it.
            return new WebResourceResponse("text/css", "UTF-8", new ByteArrayInputStream("".getBytes()));
        }

        // Not a request we need to handle!
        return null;
    }

    @Override
    protected boolean shouldOverrideUrl(@NonNull String url) {
        // Every URL except the legal pages is overridden
        return !url.startsWith("http://legal.brand.example/Core");
    }

    @Override
    public void authenticationSuccessful() {
        // The next screen is requested even if the activity is null; only finishing the host is
        // skipped in that case.
        Activity activity = getActivity();
        mUserNavigator.getValue().startRcuSignInSuccessActivity(activity);
        if (activity != null) { activity.finish(); }
    }

    @Override
    public void authenticationFailed(String msg) {
        Activity activity = getActivity();
        mUserNavigator.getValue().startRcuSignInFailActivity(activity, msg);
        if (activity != null) { activity.finish(); }
    }
}
