/*
 * Base fragment that shows a web page inside a WebView, together with a loader and a slide-in log
 * console that collects the page's JavaScript console messages. When its view is created it clears
 * all cookies, then configures the WebView and asks the subclass to refresh the user token. The
 * subclass is expected to call loadWebView once the token is ready, and loadWebView takes its URL
 * and headers from getUrlToLoad and getHeaders. During browsing, every resource request is first
 * offered to shouldHandleUrl. Links that match the configured base URL stay inside the WebView,
 * and all other links open in an external activity. Load errors show a dialog and are reported as
 * ServerErrorEvents.
 */
package com.zensavo.moduser.ui.view.rcu.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.zensavo.mod.user.analytics.events.ServerErrorEvent;
import com.zensavo.mod.user.api.GSUserManager;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment;
import com.zensavo.moduser.ui.R;
import com.zensavo.moduser.ui.view.rcu.widget.ErrorDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public abstract class AbsRcuFragment extends GSTrackablePageLoadFragment {

    /**
     * Length of the console slide animation, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 500;
    /**
     * Slide distance in dp. It is multiplied by the screen density before use, so a density of 2.0
     * gives 500 px.
     */
    private static final int ANIMATION_TRANSLATION = 250;
    @SuppressWarnings("PMD")
    private static final String TYPE_TEXT_PLAIN = "text/plain";

    private static final String TAG = AbsRcuFragment.class.getSimpleName();

    /**
     * Set in onCreateView. onResume and onPause check for null because they can run when no view
     * exists.
     */
    @Nullable
    private ProgressBar mProgressBar;
    @Nullable
    private WebView mWebView;

    /**
     * Holds every logged line as a single growing text. A long press shares that text.
     */
    private TextView mConsole;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rcu, container, false);
        // Needed so that onOptionsItemSelected receives the console toggle item.
        setHasOptionsMenu(true);

        mProgressBar = view.findViewById(R.id.pb_loader);
        mWebView = view.findViewById(R.id.wv_content);
        mConsole = view.findViewById(R.id.tv_log_console);
        mConsole.setMovementMethod(new ScrollingMovementMethod());
        mConsole.setOnLongClickListener(v -> setConsoleLongClickListener());

        // Clear all cookies before setting up the web view
        CookieManager cookieManager;
        cookieManager = CookieManager.getInstance();
        // On API 21 and later, cookie removal is asynchronous, so WebView setup and the token
        // refresh run in its callback and start with no cookies. On older versions the removal is
        // synchronous and they run straight after it. invalidateCache is called right away, so on
        // newer versions it can run before the callback.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeAllCookies(value -> {
                initializeWebView();
                refreshUserToken();
            });
        } else {
            cookieManager.removeAllCookie();
            initializeWebView();
            refreshUserToken();
        }
        invalidateCache();

        return view;

    }

    /**
     * Builds one ACTION_SEND text intent for each activity that can receive plain text, each aimed
     * at that activity's component. It then opens a chooser showing all of them. If there is no
     * context or no matching app, nothing opens. It always returns true so the long press counts
     * as handled.
     */
    private boolean setConsoleLongClickListener() {
        // This intent is used only as the query template for queryIntentActivities. The targeted
        // copies are what actually get sent.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Debug" + "\n\n" + mConsole.getText());
        shareIntent.setType(TYPE_TEXT_PLAIN);
        List<Intent> targetedShareIntents = new ArrayList<>();
        List<ResolveInfo> resInfo = new ArrayList<>();
        if (getContext() != null) {
            resInfo = getContext().getPackageManager().queryIntentActivities(shareIntent, 0);
        }
        if (resInfo != null && !resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                String packageName = info.activityInfo.packageName;
                Intent targetedShareIntent = new Intent(Intent.ACTION_SEND);
                targetedShareIntent.putExtra(Intent.EXTRA_TEXT, "Debug" + "\n\n" + mConsole.getText());
                targetedShareIntent.setType(TYPE_TEXT_PLAIN);

                targetedShareIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                targetedShareIntent.setPackage(packageName);

                targetedShareIntents.add(targetedShareIntent);
            }

            if (!targetedShareIntents.isEmpty()) {
                // The first target becomes the chooser's main intent and is removed from the list,
                // so it is not offered twice among the initial intents.
                Intent intentChooser = Intent.createChooser(targetedShareIntents.remove(0), "Share log");
                Parcelable[] targetIntentsArray = targetedShareIntents.toArray(new Parcelable[0]);
                intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetIntentsArray);
                getContext().startActivity(intentChooser);
            } else {
                Log.e("Error", "No Apps can perform log share");
            }
        }
        return true;
    }

    private void initializeWebView() {
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                Timber.v("onReceivedError: %d (\"%s\") on %s", errorCode, description, failingUrl);
                super.onReceivedError(view, errorCode, description, failingUrl);
                displayAndCollectError(errorCode, description, failingUrl);
            }

            // This older overload and the API 21 overload below both delegate to shouldHandleUrl.
            // A null result lets the WebView fetch the resource itself. This callback runs on a
            // background thread, not the UI thread.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                Timber.v("shouldHandleUrl: %s", url);
                return shouldHandleUrl(url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Timber.v("shouldInterceptRequest: %s", request.getUrl());
                return shouldHandleUrl(request.getUrl().toString());
            }

            // shouldOverrideUrl returning true means the URL stays in the WebView, through the
            // default handling. Otherwise the URL opens through ACTION_VIEW and true is returned
            // so the WebView does not navigate. If no activity can open it, the link is only
            // logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.v("shouldOverrideUrlLoading: %s", url);
                if (shouldOverrideUrl(url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Timber.w(e, "No activity to open %s", url);
                    }
                    return true;
                }
            }

            // The API 24 overload, with the same routing as the string version above.
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Timber.v("shouldOverrideUrlLoading: %s", request.getUrl());
                if (shouldOverrideUrl(request.getUrl().toString())) {
                    return super.shouldOverrideUrlLoading(view, request);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    } catch (ActivityNotFoundException e) {
                        Timber.w(e, "No activity to open %s", request.getUrl());
                    }
                    return true;
                }

            }

            // Hides the loader once any page finishes, including pages reached by following links.
            @Override
            public void onPageFinished(WebView view, String url) {
                Timber.v("onPageFinished: %s", url);
                super.onPageFinished(view, url);
                setLoaderVisibility(View.GONE);
            }
        });

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUserAgentString(GSUserManager.getInstance().getModuleConfiguration().getUserAgent());

        // Sends every JavaScript console message to the on-screen log. Returning true marks the
        // message as handled.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                printJSLog(cm.message());
                return true;
            }
        });
    }

    /**
     * Shows the error code, description and URL in a dialog. If an event collector is configured,
     * it also reports a ServerErrorEvent with the code stored as a string.
     */
    private void displayAndCollectError(int errorCode, String description, String failingUrl) {
        displayErrorPopup("Error code: " + errorCode + "\n\n" + "Description: " + description + "\n\n" + "Failing URL: " + failingUrl);

        GSEventCollector eventCollector = GSUserManager.getInstance().getEventCollector();
        if (eventCollector != null) {
            ServerErrorEvent serverErrorEvent = new ServerErrorEvent();
            serverErrorEvent.setErrorType(String.valueOf(errorCode));
            serverErrorEvent.setMessage(description);
            serverErrorEvent.setUrlRequested(failingUrl);
            eventCollector.collectEvent(serverErrorEvent);
        }
    }



    /**
     * pauseTimers and resumeTimers act on every WebView in the process, not just this one, so they
     * are paired across onPause and onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            mWebView.pauseTimers();
        }
    }

    /**
     * Override this method to indicate if an
     * url should be loaded in the web view
     *
     * @return true if the url should be loaded in the web view,
     * false to open it in an external activity
     */
    protected boolean shouldOverrideUrl(String url) {
        // A plain prefix test against the configured base URL: any URL starting with that base
        // returns true and loads in place.
        return url.startsWith(GSUserManager.getInstance().getModuleConfiguration().getSFBaseUrl());
    }

    /**
     * Changes the loader visibility
     *
     * @param visibility The loader visibility.
     *                   Possible value: {@link View#VISIBLE}, {@link View#INVISIBLE}, {@link View#GONE}.
     */
    protected void setLoaderVisibility(int visibility) {
        // Has no null check, so it must be called only after onCreateView has set the progress
        // bar.
        mProgressBar.setVisibility(visibility);
    }

    /**
     * Called for every resource request, on a background thread. Returning a non-null response
     * replaces the network load, and null lets the request proceed.
     */
    protected abstract WebResourceResponse shouldHandleUrl(String url);

    protected abstract String getUrlToLoad();

    protected abstract Map<String, String> getHeaders();

    protected abstract void refreshUserToken();

    protected abstract void invalidateCache();

    /**
     * mWebView must already exist, which it does once onCreateView has run. The URL is read twice,
     * once for the log and once for the load.
     */
    protected void loadWebView() {
        Timber.v("Loading... %s", getUrlToLoad());
        mWebView.loadUrl(getUrlToLoad(), getHeaders());
    }

    /**
     * Confirming the dialog calls the activity's onBackPressed, which leaves the screen. If the
     * fragment has no activity, no dialog is shown.
     */
    protected void displayErrorPopup(String error) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ErrorDialogFragment fragment = ErrorDialogFragment.newInstance(activity.getString(R.string.user_network_no_connection_alert_title), error, activity.getString(R.string.user_network_no_connection_alert_button));
            fragment.setOnValidateListener(activity::onBackPressed);
            fragment.show(getChildFragmentManager(), TAG);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @SuppressWarnings("PMD")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // single item has been selected in the menu
        final int id = item.getItemId();

        if (id == R.id.action_log_console) {
            // Converts the dp distance to pixels. For example, a density of 3.0 gives 750 px.
            float dpi = getResources().getDisplayMetrics().density;
            float pixelTranslation = ANIMATION_TRANSLATION * dpi;
            // A visible console slides down by that distance and is hidden. A hidden console is
            // shown and slides up from that offset into place.
            if (mConsole.getVisibility() == View.VISIBLE) {
                Animation mAnimation = new TranslateAnimation(
                        0, 0,
                        0, pixelTranslation);
                mAnimation.setDuration(ANIMATION_DURATION);
                mConsole.startAnimation(mAnimation);
                mConsole.setVisibility(View.GONE);
            } else {
                Animation mAnimation = new TranslateAnimation(
                        0, 0,
                        pixelTranslation, 0);
                mAnimation.setDuration(ANIMATION_DURATION);
                mConsole.startAnimation(mAnimation);
                mConsole.setVisibility(View.VISIBLE);
            }
        }

        // Every item, including the console toggle, still falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    protected void printJSLog(String text) {
        Timber.d(text);
        addLineToConsole(text);
    }

    protected void addLineToConsole(String text) {
        // The timestamp has millisecond precision. The whole console text is rebuilt on each call,
        // so each append costs more as the log grows.
        String timeStamp = new SimpleDateFormat("HH:mm:ss.SSS", Locale.FRANCE).format(new Date());
        // Each entry is prefixed with a newline, so the console starts with one empty line.
        String loggedConsole = mConsole.getText().toString() + "\n" + timeStamp + " : " + text;
        mConsole.setText(loggedConsole);
    }
}
