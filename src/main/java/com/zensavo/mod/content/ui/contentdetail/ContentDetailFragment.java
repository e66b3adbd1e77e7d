/*
 * Displays one content item in a WebView, or a text view when there is nothing to show, and each
 * show method hides one of the two and reveals the other. It asks its presenter to load on every
 * resume, and the presenter answers through showWebViewDataFromContent, loadWebViewUrlFromContent
 * or showNoContent. The presenter must be set before the fragment first resumes.
 */
package com.zensavo.mod.content.ui.contentdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zensavo.mod.content.R;
import com.zensavo.mod.content.data.model.ContentObject;

public class ContentDetailFragment extends Fragment implements ContentDetailContract.View {

    private ContentDetailContract.Presenter mPresenter;
    private WebView mContentWebView;
    private TextView mNoContentTv;

    public ContentDetailFragment() {
        // Requires empty public constructor
    }

    public static ContentDetailFragment newInstance() {
        return new ContentDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_content_detail, container, false);
        mContentWebView = rootView.findViewById(R.id.wv_content);
        mNoContentTv = rootView.findViewById(R.id.tv_no_content);

        // Text autosizing plus pinch zoom without on-screen buttons; the default WebViewClient
        // keeps link taps inside this WebView rather than handing them to another app.
        mContentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        mContentWebView.setWebViewClient(new WebViewClient());
        mContentWebView.getSettings().setBuiltInZoomControls(true);
        mContentWebView.getSettings().setDisplayZoomControls(false);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the content is fetched again whenever the user returns to this
        // screen.
        mPresenter.loadContentDetail();
    }

    @Override
    public void showWebViewDataFromContent(@NonNull ContentObject content) {
        mNoContentTv.setVisibility(View.GONE);
        mContentWebView.setVisibility(View.VISIBLE);

        String stringWebpageContent = null;

        if (content.getBody() != null) {
            stringWebpageContent = content.getBody();

            // Content counts as a full page only when it has both an opening and a closing body
            // tag; for example "<p>Hi</p>" gets wrapped, with a device-width viewport and images
            // capped at the screen width.
            if (!stringWebpageContent.matches(".*<body>.*") || !stringWebpageContent.matches(".*</body>.*")) {
                // Without body tags the content is a fragment, so wrap it in a full page
                stringWebpageContent = "<!doctype html>"
                        + "<html>"
                        + "<head>"
                        + "<meta name=\"viewport\" content=\"width=device-width\">"
                        + "<style>img{max-width: 100%; width:auto; height: auto;}"
                        + "</style>"
                        + "</head>"
                        + "<body>"
                        + stringWebpageContent
                        + "</body>"
                        + "</html>";
            }
        }

        // loadData reads non-base64 data as URL-encoded, so '%' and '#' are escaped first and
        // reach the page as written. If the body is null, that null is passed to loadData.
        if (stringWebpageContent != null) {
            stringWebpageContent = stringWebpageContent.replace("%", "%25").replace("#", "%23");
        }
        mContentWebView.loadData(stringWebpageContent, "text/html; charset=UTF-8", "UTF-8");
    }

    @Override
    public void loadWebViewUrlFromContent(@NonNull ContentObject content) {
        mNoContentTv.setVisibility(View.GONE);
        mContentWebView.setVisibility(View.VISIBLE);
        // JavaScript is turned on only on the external-link path, and it stays on for this WebView
        // afterwards.
        mContentWebView.getSettings().setJavaScriptEnabled(true);
        mContentWebView.loadUrl(content.getExternalLink());
    }

    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    public void showNoContent() {
        mContentWebView.setVisibility(View.GONE);
        mNoContentTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(@NonNull ContentDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Presenter callbacks check this so they do not touch views after the fragment is
        // detached.
        return isAdded();
    }
}
