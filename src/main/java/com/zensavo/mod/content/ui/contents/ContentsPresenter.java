/*
 * Drives the content list. With no current id it loads every item of the content type; otherwise
 * it loads the current item and then its children. Several items are grouped by domain and passed
 * to the view, a single item is opened directly, and failures or empty results show the empty
 * state. Opening an item that is not a detail type pushes the current id onto a stack and loads
 * that item's children. Going back pops the stack, and a null id on the stack stands for the top
 * level.
 */
package com.zensavo.mod.content.ui.contents;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zensavo.mod.content.data.ContentDataSource;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.service.ContentService;
import androidx.core.util.Preconditions;
import com.zensavo.mod.content.util.StringUtil;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import timber.log.Timber;

public class ContentsPresenter implements ContentsContract.Presenter {

    private ContentType mContentType;

    private String mContentId;

    private List<String> mApplianceIds;

    /**
     * Ids of earlier levels, newest at the head; push and poll both work on the head, so it
     * behaves as a last-in, first-out stack.
     */
    private LinkedList<String> mContentsStack = new LinkedList<>();

    private final ContentService mContentService;

    private final ContentsContract.View mContentsView;

    private GSEventCollector mGsEventCollector;

    public ContentsPresenter(@NonNull ContentService contentService,
                             @NonNull ContentsContract.View contentsView,
                             @NonNull ContentType contentType,
                             @Nullable List<String> applianceIds,
                             @Nullable String contentId,
                             @Nullable final GSEventCollector eventCollector) {
        mContentService = Preconditions.checkNotNull(contentService);
        mContentsView = Preconditions.checkNotNull(contentsView);
        mGsEventCollector = eventCollector;
        // The presenter attaches itself to the view here, so whoever builds it need not call
        // setPresenter.
        mContentsView.setPresenter(this);
        mContentType = Preconditions.checkNotNull(contentType);
        mContentId = contentId;
        mApplianceIds = applianceIds;
    }

    public void setContentId(String contentId) {
        mContentId = contentId;
    }

    private void getData() {
        // A current id means a nested level: the parent is fetched first so its title can be shown
        // with its children.
        if (mContentId != null) {

            // Retrieve the parent content
            mContentService.getContentDetail(mContentId, new ContentDataSource.GetContentCallback() {
                @Override
                public void onContentLoaded(final ContentObject parentContent) {

                    // Retrieve the children
                    mContentService.getSonContents(parentContent.getId(), new ContentDataSource.LoadContentsCallback() {
                        @Override
                        public void onContentsLoaded(List<ContentObject> contents) {
                            showContentIfAvailable(parentContent, contents);
                        }

                        @Override
                        public void onDataNotAvailable(Throwable e) {
                            Timber.i(e);
                            showNoContent();
                        }
                    });
                }

                @Override
                public void onDataNotAvailable(Throwable e) {
                    Timber.i(e);
                    showNoContent();
                }
            });

        } else {

            // Retrieve all the contents
            mContentService.getContentsByType(mContentType, ContentType.FAQ.equals(mContentType) ? "SECTION_1" : null, mApplianceIds,
                    new ContentDataSource.LoadContentsCallback() {
                        @Override
                        public void onContentsLoaded(List<ContentObject> contents) {
                            showContentIfAvailable(null, contents);
                        }

                        @Override
                        public void onDataNotAvailable(Throwable e) {
                            Timber.i(e);
                            showNoContent();
                        }
                    });
        }
    }

    private void showContentIfAvailable(ContentObject parentContent, List<ContentObject> contents) {

        if (!mContentsView.isActive()) {
            return;
        }

        mContentsView.showLoadingIndicator(false);

        if (contents != null && !contents.isEmpty()) {

            if (contents.size() > 1) {
                // Domains are shown only when the first and last items differ in domain; for
                // example domains A, A, B give true, while A, B, A give false.
                boolean showDomains = !StringUtil.equals(contents.get(0).getDomain(), contents.get(contents.size() - 1).getDomain());
                mContentsView.showContents(parentContent, createContentObjectMapByDomain(contents), showDomains);

                sendAnalyticsPageLoad();
            } else {
                // With exactly one item the list screen is skipped: the item is opened as if
                // tapped, and then the view is told to finish.
                openContentDetail(contents.get(0));
                mContentsView.finish();
            }
        } else {
            mContentsView.showNoContent();
        }
    }

    /**
     * Splits the list into runs of consecutive items with the same domain, each stored as a
     * subList view of the input. For domains A, A, B, the loop stores A for indexes 0 to 2 when it
     * reaches B, and the final put adds B for 2 to 3. If the last run has no domain, its key is
     * the index range, such as "0-3" for three items without a domain. The TreeMap orders keys as
     * strings, not by input order.
     */
    private static Map<String, List<ContentObject>> createContentObjectMapByDomain(List<ContentObject> contentObjects) {
        Map<String, List<ContentObject>> mResult = new TreeMap<>();

        String lastDomain = null;
        int lastDomainIndex = 0;
        int index = 0;

        for (ContentObject contentObject : contentObjects) {
            if (!StringUtil.equals(lastDomain, contentObject.getDomain())) {
                if (lastDomain != null) {
                    mResult.put(lastDomain, contentObjects.subList(lastDomainIndex, index));
                    lastDomainIndex = index;
                }

                lastDomain = contentObject.getDomain();
            }
            index++;
        }

        mResult.put(lastDomain == null ? lastDomainIndex + "-" + index : lastDomain, contentObjects.subList(lastDomainIndex, index));

        return mResult;
    }

    private void showNoContent() {
        // Failures route through showContentIfAvailable with null items, so the active check and
        // hiding the indicator still run before the empty state.
        showContentIfAvailable(null, null);
    }

    @Override
    public void loadContents() {
        getData();
    }

    @Override
    public void openContentDetail(@NonNull final ContentObject contentObject) {

        if (contentObject == null) {
            return;
        }

        // Items of type DOCUMENT, MANUAL or WEBVIEW_FAQ are opened as detail pages; any other type
        // is treated as a level whose children are loaded in place.
        if ("DOCUMENT".equals(contentObject.getType()) || "MANUAL".equals(contentObject.getType()) || "WEBVIEW_FAQ".equals(contentObject.getType())) {

            // We open the content detail page
            mContentsView.showContentDetail(contentObject);

        } else {

            // Renew the content stack
            mContentsStack.push(mContentId);

            // We load the next stack
            mContentId = contentObject.getId();
            // The stack now holds the previous id; at the top level that is null, which LinkedList
            // accepts, so going back later reloads the full list.
            loadContents();
        }
    }

    @Override
    public String getCurrentContentId() {
        return mContentId;
    }

    @Override
    public List<String> getContentStack() {
        return mContentsStack;
    }

    @Override
    public void setContentStack(List<String> contentStack) {
        if (contentStack != null) {
            // The given list is copied into a new LinkedList, and null starts an empty stack.
            mContentsStack = new LinkedList<>(contentStack);
        } else {
            mContentsStack = new LinkedList<>();
        }
    }

    @Override
    public boolean backToPreviousContent() {
        // Returns false with an empty stack so the caller can fall back to its own back handling.
        if (!mContentsStack.isEmpty()) {

            // We get the previous contentId
            mContentId = mContentsStack.poll();

            // We load the contents
            loadContents();
            return true;
        }

        return false;
    }

    private void sendAnalyticsPageLoad() {
        String pageName;

        switch (mContentType) {
            case FAQ:
            case WEBVIEW_FAQ:
                pageName = "Help_Faq_List";
                break;
            case MANUAL:
                pageName = "Help_Manual_List";
                break;
            default:
                // do nothing
                return;
        }

        GSPageLoadEvent gsPageEvent = new GSPageLoadEvent("HELP", pageName);

        if (mGsEventCollector != null) {
            mGsEventCollector.collectPageLoad(gsPageEvent);
        }
    }

}
