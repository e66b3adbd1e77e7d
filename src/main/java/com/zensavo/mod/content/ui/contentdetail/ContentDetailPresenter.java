/*
 * Loads one content item by id from the data source and routes it to the view. An item with a
 * non-empty external link is opened as a URL, any other item is shown from its HTML body, and a
 * failed load shows the empty state. After an item is shown, a page-load analytics event is sent
 * for FAQ and manual types. The view's isActive check guards both the start of the query and the
 * asynchronous result.
 */
package com.zensavo.mod.content.ui.contentdetail;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.mod.content.data.ContentDataSource;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;
import androidx.core.util.Preconditions;
import com.zensavo.mod.content.util.StringUtil;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

import timber.log.Timber;

public class ContentDetailPresenter implements ContentDetailContract.Presenter {

    private final ContentDataSource mContentDataSource;

    private final ContentDetailContract.View mView;

    private ContentType mContentType;

    private String mContentId;

    private GSEventCollector mGsEventCollector;

    public ContentDetailPresenter(@NonNull ContentDataSource contentDataSource,
                                  @NonNull ContentDetailContract.View contentDetailView,
                                  @NonNull String contentId,
                                  @NonNull ContentType type,
                                  @Nullable GSEventCollector eventCollector) {
        mContentDataSource = Preconditions.checkNotNull(contentDataSource);
        mView = Preconditions.checkNotNull(contentDetailView);
        // The id and type are stored unchecked, unlike the data source and view.
        mContentId = contentId;
        mContentType = type;
        mGsEventCollector = eventCollector;

    }

    private void queryContent() {
        if (!mView.isActive()) {
            return;
        }

        // An empty id returns without touching the view, so neither content nor the empty state is
        // shown.
        if (StringUtil.isEmpty(mContentId)) {
            return;
        }

        mView.setLoadingIndicator(true);

        // Retrieve the content
        mContentDataSource.getContentDetail(mContentId, new ContentDataSource.GetContentCallback() {
            @Override
            public void onContentLoaded(ContentObject content) {
                showContentIfAvailable(content);
            }

            @Override
            public void onDataNotAvailable(Throwable e) {
                Timber.i(e);
                // A failure is handled the same way as a missing item: the view shows its empty
                // state.
                showContentIfAvailable(null);
            }
        });
    }

    private void showContentIfAvailable(ContentObject contentObject) {

        // The callback can arrive after the fragment has left its activity, so the view is checked
        // again here.
        if (!mView.isActive()) {
            return;
        }

        mView.setLoadingIndicator(false);

        if (contentObject != null) {
            if (!TextUtils.isEmpty(contentObject.getExternalLink())) {
                mView.loadWebViewUrlFromContent(contentObject);
            } else {
                mView.showWebViewDataFromContent(contentObject);
            }

            sendAnalyticsPageLoad(contentObject);
        } else {
            mView.showNoContent();
        }
    }

    private void sendAnalyticsPageLoad(final ContentObject contentObject) {

        String pageName;

        // FAQ and WEBVIEW_FAQ share one page name; any other type returns without sending an
        // event.
        switch (mContentType) {
            case FAQ:
            case WEBVIEW_FAQ:
                pageName = "Help_Faq_Page";
                break;
            case MANUAL:
                pageName = "Help_Manual_Detail";
                break;
            default:
                // do nothing
                return;
        }

        GSPageLoadEvent gsPageEvent = new GSPageLoadEvent("HELP", pageName, contentObject.getId(), contentObject.getTitle());

        // The collector is optional; without one the event is built but dropped.
        if (mGsEventCollector != null) {
            mGsEventCollector.collectPageLoad(gsPageEvent);
        }
    }

    @Override
    public void loadContentDetail() {
        queryContent();
    }

    @Override
    public void setContentDetailId(String contentId) {
        mContentId = contentId;
    }


}
