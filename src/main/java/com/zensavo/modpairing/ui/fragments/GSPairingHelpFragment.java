/*
 * Shows pairing help as HTML in a WebView and closes the hosting activity once the appliance
 * connection reaches READY. The HTML comes from the UI params, falling back to a bundled string.
 * It is parsed and re-serialised through Android's Html class, wrapped in a minimal page when it
 * lacks body tags, and loaded base64-encoded.
 */
package com.zensavo.modpairing.ui.fragments;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavo.modpairing.R;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.beans.GSPairingConnectionStatus;

import java.nio.charset.StandardCharsets;

public class GSPairingHelpFragment extends AbsGSPairingToolbarFragment {
    public static final String FRAGMENT_TAG = GSPairingHelpFragment.class.getSimpleName();

    public static GSPairingHelpFragment newInstance() {
        return new GSPairingHelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        final WebView webView = (WebView) view.findViewById(R.id.help_web_view);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        String htmlContentToString = GSPairingApi.getInstance().getUiParams().getHelpPairingHtml();

        // Null or empty configured HTML falls back to the bundled help text.
        if (TextUtils.isEmpty(htmlContentToString)) {
            htmlContentToString = getString(R.string.pairing_help_content_android);
        }

        String htmlContent;

        // From API 24 the explicit legacy parse mode is used and each paragraph line is emitted as
        // its own paragraph; older versions use the single-argument overloads; either way the
        // round trip through a Spanned keeps only markup that Html understands.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            htmlContent = Html.toHtml(new SpannableString(Html.fromHtml(htmlContentToString, Html.FROM_HTML_MODE_LEGACY)), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
        } else {
            htmlContent = Html.toHtml(new SpannableString(Html.fromHtml(htmlContentToString)));
        }

        // Wraps the content in a full HTML page if it has no body
        if (!htmlContent.matches(".*<body>.*") || !htmlContent.matches(".*</body>.*")) {
            // The viewport meta tag fits the page to the device width, and the style scales images
            // down so they never exceed it.
            htmlContent = "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\"><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + htmlContent + "</body></html>";
        }

        // Base64 encoding keeps characters such as '#' and '%' from being misread by loadData, and
        // the charset in the MIME type makes the WebView decode the bytes as UTF-8.
        webView.loadData(Base64.encodeToString(htmlContent.getBytes(StandardCharsets.UTF_8), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64");

        return view;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_pairing_help;
    }

    @Override
    public void onConnectionStatusChanged(GSPairingConnectionStatus pGSPairingConnectionStatus) {
        super.onConnectionStatusChanged(pGSPairingConnectionStatus);

        // Finishes the activity when the appliance is ready
        if (GSPairingConnectionStatus.READY.equals(pGSPairingConnectionStatus)) {
            // Reaching READY closes the whole activity, not just this fragment.
            getActivity().finish();
        }
    }
}
