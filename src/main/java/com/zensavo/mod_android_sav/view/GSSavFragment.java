/*
 * Shows a single piece of HTML content in a WebView, fetched through SavApi after an optional
 * sync. On a fresh start, syncDataIfNeeded syncs when SyncManager says it is due, then querySav
 * reads the first stored object and passes its body to displayContent, which adds a version
 * footer, wraps bare fragments in a page and loads it. The final page is kept in mHtmlContent and
 * saved in the instance state, so recreation reloads it without fetching. A failed query resets
 * the sync time and shows the error text instead of the spinner.
 */
package com.zensavo.mod_android_sav.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zensavo.mod_android_sav.R;
import com.zensavo.mod_android_sav.api.SavApi;
import com.zensavo.mod_android_sav.api.beans.SavObjects;
import com.zensavo.mod_android_sav.sync_manager.SyncManager;
import com.zensavo.modcore.GSQueryException;
import com.zensavo.modcore.callback.GSQueryCallback;
import com.zensavo.modcore.callback.GSSyncCallback;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

import io.realm.RealmResults;

public class GSSavFragment extends Fragment {

    public static final String TAG = GSSavFragment.class.getSimpleName();

    /**
     * Bundle key for the built page, used both for saved state and for optional fragment
     * arguments.
     */
    private static final String KEY_HTML_CONTENT = "HTML_CONTENT";

    private WebView mWebView;
    /**
     * The last HTML given to the WebView, after the footer and wrapping but before the escaping
     * done in loadHtml.
     */
    private String mHtmlContent;
    private ProgressBar mProgressBarFetching;
    private TextView mTextViewFailed;

    public static GSSavFragment newInstance() {
        return new GSSavFragment();
    }

    public GSSavFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sav, container, false);

        mProgressBarFetching = rootView.findViewById(R.id.pb_fetching);
        mTextViewFailed = rootView.findViewById(R.id.tv_failed_fetching);

        mWebView = rootView.findViewById(R.id.webview_main);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        // Sync and query run only when no saved HTML is restored; otherwise the saved HTML is shown
        // with no network call.
        String savedHtml = savedInstanceState != null ? savedInstanceState.getString(KEY_HTML_CONTENT) : null;
        if (savedHtml == null) {
            syncDataIfNeeded();
        }

        if (savedHtml != null) {
            dismissProgressBar();
            loadHtml(savedHtml);
        } else if (getArguments() != null) {
            displayContent(getArguments().getString(KEY_HTML_CONTENT));
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_HTML_CONTENT, mHtmlContent);
    }

    public void displayContent(String htmlContent) {
        dismissProgressBar();
        // A null body leaves the WebView empty and only hides the spinner.
        if (htmlContent == null) {
            return;
        }

        // getApplicationVersion returns null when the package lookup fails, and the concatenation
        // then appends the text null.
        htmlContent += "<br>" + this.getApplicationVersion();
        // matches tests the whole string and . stops at line breaks, so 'a<body>b</body>' is kept
        // as written while 'Hello' or any multi-line text is wrapped in the page skeleton.
        if (!htmlContent.matches(".*<body>.*") || !htmlContent.matches(".*</body>.*")) {
            htmlContent =
                    "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
                            + "<style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>"
                            + htmlContent
                            + "</body></html>";
        }
        // Stored after wrapping so onSaveInstanceState keeps the final page, which is reloaded as
        // is on recreation.
        loadHtml(htmlContent);
    }

    private void loadHtml(String html) {
        mHtmlContent = html;
        // loadData reads non-base64 data as URL-encoded, so '%' and '#' are escaped first and
        // reach the page as written.
        mWebView.loadData(html.replace("%", "%25").replace("#", "%23"), "text/html; charset=UTF-8", "UTF-8");
    }

    private void dismissProgressBar() {
        // Query callbacks can arrive after the fragment is detached, and the view fields are null
        // before onCreateView, so both checks guard against that.
        if (isAdded()) {
            if (mProgressBarFetching != null && mTextViewFailed != null) {
                mProgressBarFetching.setVisibility(View.GONE);
                mTextViewFailed.setVisibility(View.GONE);
            }
        }
    }

    private String getApplicationVersion() {
        // Stays null when the package lookup throws.
        String appVersionName = null;

        try {
            appVersionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;

            String pageFooterContent = SavApi.getInstance().getOptionalPageFooter();
            // The label is joined to the name with no space, giving LN - F with a non-empty footer
            // F, or just LN otherwise.
            if (pageFooterContent != null && !pageFooterContent.isEmpty()) {
                appVersionName =
                        String.format(
                                "%s%s - %s",
                                getText(R.string.sav_application_version),
                                appVersionName,
                                pageFooterContent);
            } else {
                appVersionName = String.format("%s%s", getText(R.string.sav_application_version), appVersionName);
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Could not retrieve application versionName");
        }

        return appVersionName;
    }

    private void syncDataIfNeeded() {
        // Called from onCreateView after the views are found, so the spinner and error text are
        // set here.
        if (SyncManager.isSyncNeeded()) {
            mProgressBarFetching.setVisibility(View.VISIBLE);
            mTextViewFailed.setVisibility(View.GONE);
            SavApi.getInstance()
                    .sync(
                            new GSSyncCallback() {
                                @Override
                                public void onSyncFinish() {
                                    // The time is saved only on a successful sync; either way the
                                    // query runs, so stored data is still shown after a failed
                                    // sync.
                                    SyncManager.saveCurrentSyncTime();
                                    refreshUi();
                                }

                                @Override
                                public void onSyncFail() {
                                    refreshUi();
                                }
                            });
        } else {
            refreshUi();
        }
    }

    /**
     * Every branch of syncDataIfNeeded, including a failed sync, ends in this query.
     */
    private void refreshUi() {
        querySav();
    }

    private void querySav() {
        SavApi.getInstance()
                .getSav(
                        new GSQueryCallback<SavObjects>() {
                            @Override
                            public void onQuerySuccess(RealmResults<SavObjects> values) {
                                String content;

                                // Only the first result is shown, and a page-load event with its
                                // id and title is sent for it; an empty result shows the
                                // no-content string.
                                if (!values.isEmpty()) {
                                    SavObjects sav = values.first();
                                    content = sav.getBody();
                                    GSPageLoadEvent event =
                                            new GSPageLoadEvent("HELP", "Help_After_Sales", sav.getId(), sav.getTitle());
                                    SavApi.getInstance()
                                            .getModuleConfiguration()
                                            .getEventCollector()
                                            .collectPageLoad(event);
                                } else {
                                    // getString needs the fragment attached to a context; when
                                    // detached, content stays null and the check below skips
                                    // display.
                                    content = isAdded() ? getString(R.string.sav_no_content) : null;
                                }
                                if (isAdded()) {
                                    displayContent(content);
                                }
                            }

                            @Override
                            public void onQueryFail(GSQueryException exception) {
                                onQueryFailed(exception);
                            }
                        });
    }

    private void onQueryFailed(GSQueryException queryException) {
        Log.e(TAG, "onQueryFailed() called ! queryException = [" + queryException + "]");
        // Clearing the stored time makes isSyncNeeded true next time, so the next start syncs
        // before querying again.
        SyncManager.resetSyncTime();
        if (isAdded()) {
            displayErrorMessage();
        }
    }

    private void displayErrorMessage() {
        // Null only if called before onCreateView has found the views.
        if (mProgressBarFetching != null && mTextViewFailed != null) {
            mProgressBarFetching.setVisibility(View.GONE);
            mTextViewFailed.setVisibility(View.VISIBLE);
        }
    }
}
