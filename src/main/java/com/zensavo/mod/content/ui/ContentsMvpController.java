/*
 * Builds the MVP wiring for a contents screen inside a host activity, choosing a single-pane phone
 * layout or a list-plus-detail tablet layout. The static factory checks its arguments, constructs
 * the controller and wires fragments and presenters at once, so every public method can rely on
 * mContentsPresenter being set. On tablet, both fragments talk to a ContentsTabletPresenter that
 * wraps the list presenter and a detail presenter. On phone, the list fragment talks to the list
 * presenter directly. Queries for the current id and the stack of visited ids, and back handling,
 * go to whichever presenter fronts the active layout.
 */
package com.zensavo.mod.content.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zensavo.mod.content.R;
import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.content.service.ContentService;
import com.zensavo.mod.content.service.LegacyContentService;
import com.zensavo.mod.content.service.WebFaqContentService;
import com.zensavo.mod.content.ui.contentdetail.ContentDetailFragment;
import com.zensavo.mod.content.ui.contentdetail.ContentDetailPresenter;
import com.zensavo.mod.content.ui.contents.ContentsFragment;
import com.zensavo.mod.content.ui.contents.ContentsPresenter;
import com.zensavo.mod.content.util.ActivityUtils;
import androidx.core.util.Preconditions;
import com.zensavo.modcore.component.CompatibilityUtil;

import java.util.List;

/**
 * Handles the contents list / detail on tablet or phone
 */
public class ContentsMvpController {

    private final FragmentActivity mFragmentActivity;
    private final ContentType mContentType;
    private final String mContentId;
    private final List<String> mApplianceIds;
    /**
     * Always set by initContentsView, on both layouts.
     */
    private ContentsPresenter mContentsPresenter;
    /**
     * Non-null only on tablet; the public methods test it to tell which layout is active.
     */
    private ContentsTabletPresenter mContentsTabletPresenter;

    private ContentsMvpController(FragmentActivity fragmentActivity,
                                  ContentType contentType,
                                  List<String> applianceIds,
                                  String contentId) {
        mFragmentActivity = fragmentActivity;
        mContentType = contentType;
        mContentId = contentId;
        mApplianceIds = applianceIds;
    }

    /**
     * @param fragmentActivity activity which will handle contents
     * @param contentType      type of the contents
     * @param applianceIds     list of appliances id to have filtered contents (can be null)
     * @param contentId        specific contentId to display (can be null)
     * @return ContentsMvpController
     */
    public static ContentsMvpController createContentsView(FragmentActivity fragmentActivity,
                                                           ContentType contentType,
                                                           List<String> applianceIds,
                                                           String contentId) {
        // Activity and type are required and throw NullPointerException when null. applianceIds
        // and contentId may be null and are passed straight to the presenters.
        Preconditions.checkNotNull(fragmentActivity);
        Preconditions.checkNotNull(contentType);
        ContentsMvpController contentsMvpController = new ContentsMvpController(fragmentActivity,
                contentType,
                applianceIds,
                contentId);
        // Wiring runs here rather than in the constructor, so any controller returned by this
        // factory is already fully built.
        contentsMvpController.initContentsView();
        return contentsMvpController;
    }

    public String getContentId() {
        // On tablet the wrapper reads from the same list presenter, so both branches give the id
        // from one source.
        return mContentsTabletPresenter != null ? mContentsTabletPresenter.getCurrentContentId() : mContentsPresenter.getCurrentContentId();
    }


    /**
     * The returned list always comes from the list presenter, which on tablet is the object the
     * wrapper itself reads from, so the result is the same on either layout.
     */
    public List<String> getContentStack() {
        if (mContentsTabletPresenter != null) {
            mContentsTabletPresenter.getContentStack();
        }
        return mContentsPresenter.getContentStack();
    }

    public void setContentStack(List<String> contentStack) {
        if (mContentsTabletPresenter != null) {
            mContentsTabletPresenter.setContentStack(contentStack);
        }
        mContentsPresenter.setContentStack(contentStack);
    }

    /**
     * Returns the presenter's answer to whether it stepped back to an earlier content; returns
     * false only when no presenter exists.
     */
    public boolean dispatchOnBackPressed() {
        if (mContentsTabletPresenter != null) {
            return mContentsTabletPresenter.backToPreviousContent();
        } else if (mContentsPresenter != null) {
            return mContentsPresenter.backToPreviousContent();
        }
        return false;
    }

    private void initContentsView() {
        // The layout is chosen once per controller: the tablet branch fills both the list and
        // detail containers, the phone branch only the list container.
        if (CompatibilityUtil.isTablet(mFragmentActivity)) {
            createTabletElements();
        } else {
            createPhoneElements();
        }
    }

    private void createTabletElements() {
        ContentsFragment contentsFragment = findOrCreateContentsFragment(R.id.fl_container_list);
        mContentsPresenter = createContentsPresenter(contentsFragment);

        ContentDetailFragment contentDetailTabletFragment = findOrCreateContentDetailFragmentForTablet();
        ContentDetailPresenter contentDetailPresenter = createContentDetailPresenter(contentDetailTabletFragment);

        // The wrapper needs the list presenter before anything else and rejects null.
        mContentsTabletPresenter = new ContentsTabletPresenter(mContentsPresenter);

        // Both fragments get the wrapper rather than the inner presenters, so taps in the list
        // reach it and DOCUMENT or MANUAL items can be routed to the detail pane.
        contentsFragment.setPresenter(mContentsTabletPresenter);
        contentDetailTabletFragment.setPresenter(mContentsTabletPresenter);

        // The wrapper forwards detail calls to this presenter without a null check, so this has to
        // be set before any detail request reaches it.
        mContentsTabletPresenter.setContentDetailPresenter(contentDetailPresenter);
    }

    private void createPhoneElements() {
        ContentsFragment contentsFragment = findOrCreateContentsFragment(R.id.fl_container_list);
        mContentsPresenter = createContentsPresenter(contentsFragment);

        contentsFragment.setPresenter(mContentsPresenter);
    }

    private ContentsPresenter createContentsPresenter(ContentsFragment contentsFragment) {
        ContentService contentService;
        // Only WEBVIEW_FAQ uses the web FAQ service; every other type falls to the legacy service,
        // and both read from the same shared repository.
        if (ContentType.WEBVIEW_FAQ.equals(mContentType)) {
            contentService = new WebFaqContentService(ContentApi.getInstance().getContentsRepository());
        } else {
            contentService = new LegacyContentService(ContentApi.getInstance().getContentsRepository());
        }

        // Create the presenter
        return new ContentsPresenter(contentService,
                contentsFragment,
                mContentType,
                mApplianceIds,
                mContentId,
                ContentApi.getInstance().getModuleConfiguration().getEventCollector());
    }

    /**
     * Uses the same shared repository and event collector as the list presenter and starts from
     * the controller's initial content id.
     */
    private ContentDetailPresenter createContentDetailPresenter(ContentDetailFragment contentDetailTabletFragment) {
        return new ContentDetailPresenter(ContentApi.getInstance().getContentsRepository(),
                contentDetailTabletFragment,
                mContentId,
                mContentType,
                ContentApi.getInstance().getModuleConfiguration().getEventCollector());
    }

    private ContentsFragment findOrCreateContentsFragment(int containerId) {
        // A fragment already in the container, such as one the fragment manager restored after the
        // activity was recreated, is reused so that a second copy is not added on top of it.
        ContentsFragment contentsFragment = (ContentsFragment) getFragmentById(containerId);
        if (contentsFragment == null) {
            contentsFragment = ContentsFragment.newInstance(mContentType);
            ActivityUtils.addFragmentToActivity(
                    getSupportFragmentManager(), contentsFragment, containerId);
        }
        return contentsFragment;
    }

    private ContentDetailFragment findOrCreateContentDetailFragmentForTablet() {
        // Same find-or-add pattern as the list, keyed on the detail container, so a restored
        // detail fragment is reused.
        ContentDetailFragment contentDetailTabletFragment =
                (ContentDetailFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container_detail);

        if (contentDetailTabletFragment == null) {
            contentDetailTabletFragment = ContentDetailFragment.newInstance();
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),
                    contentDetailTabletFragment, R.id.fl_container_detail);
        }
        return contentDetailTabletFragment;
    }

    private Fragment getFragmentById(int id) {
        return getSupportFragmentManager().findFragmentById(id);
    }

    private FragmentManager getSupportFragmentManager() {
        return mFragmentActivity.getSupportFragmentManager();
    }
}
