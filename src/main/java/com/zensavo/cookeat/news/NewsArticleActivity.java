/*
 * Shows one news article. It reads title, body and id from the query parameters of the launch Uri,
 * puts the title in the toolbar, renders the body as HTML in a WebView, and reports the view to
 * analytics with the id and title. Any missing parameter falls back to an empty string.
 */
package com.zensavo.cookeat.news;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.zensavo.cookeat.CookeatThemeActivity;
import com.zensavo.cookeat.R;
import com.zensavo.cookeat.analytics.AnalyticsUtils;
import com.zensavo.cookeat.navigation.CookeatNavigationDictionary.NewsArticlePath;
import com.zensavo.modnavigation.utils.UriQueryParameterHelper;
import com.zensavo.modnews.api.NewsApi;

public class NewsArticleActivity extends CookeatThemeActivity {

    private Toolbar mToolbar;

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A theme id of 0 means no override. setTheme runs before setContentView so that the
        // layout is inflated with the news module's theme.
        if (NewsApi.getInstance().getModuleConfiguration().getTheme() != 0) {
            setTheme(NewsApi.getInstance().getModuleConfiguration().getTheme());
        }

        setContentView(R.layout.activity_news_article);

        mToolbar = (Toolbar) findViewById(R.id.tb_news_article);
        mWebView = (WebView) findViewById(R.id.wv_news_article);

        Intent intent = getIntent();
        Uri uri = intent.getData();
        // The keys come from NewsArticlePath, the same names NewsActivity uses when it navigates
        // here with the title and body.
        String title = UriQueryParameterHelper.getStringQueryParameter(uri, NewsArticlePath.EXTRA_TITLE, "");
        String body = UriQueryParameterHelper.getStringQueryParameter(uri, NewsArticlePath.EXTRA_BODY, "");
        String idNews = UriQueryParameterHelper.getStringQueryParameter(uri, NewsArticlePath.EXTRA_ID, "");

        setUpToolbar(title);
        setUpWebView(title, body);

        AnalyticsUtils.sendHomeNewsEvent(idNews, title);
    }

    private void setUpToolbar(String title) {
        // The title is set on the Toolbar before it becomes the action bar. getSupportActionBar is
        // null-checked because it can return null.
        mToolbar.setTitle(title);

        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    private void setUpWebView(String title, String body) {
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);

        String htmlData = body;

        // Wrap body fragments that are not a full HTML document
        if (!TextUtils.isEmpty(body) && !(body.matches(".*<body>.*") && body.matches(".*</body>.*"))) {
            // Wrapping only runs for a non-empty body. For example, body "<p>Hi</p>" has no body
            // tags, so it becomes a full page with the title in <title>, a device-width viewport,
            // and images capped at 100% width.
            StringBuilder sb = new StringBuilder();

            sb.append("<!doctype html><html>")
                    .append("<head><meta name=\"viewport\" content=\"width=device-width\">")
                    .append("<title>")
                    .append(title)
                    .append("</title>")
                    .append("<style>img{max-width: 100%; width:auto; height: auto;}</style></head>")
                    .append("<body>")
                    .append(body)
                    .append("</body>")
                    .append("</html>");

            htmlData = sb.toString();
        }

        // Uses empty base and history URLs, and passes the page as text/html in utf-8 encoding.
        mWebView.loadDataWithBaseURL("", htmlData, "text/html", "utf-8", "");
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }
}
