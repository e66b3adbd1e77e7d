/*
 * Fronts both panes of the tablet layout behind the list and detail presenter contracts. List-side
 * calls, such as loading, the current id, the id stack and back navigation, go to the wrapped list
 * presenter. Detail calls go to the detail presenter injected through setContentDetailPresenter,
 * which must be set before any detail call arrives.
 */
package com.zensavo.mod.content.ui;

import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.ui.contentdetail.ContentDetailContract;
import com.zensavo.mod.content.ui.contentdetail.ContentDetailPresenter;
import com.zensavo.mod.content.ui.contents.ContentsContract;
import com.zensavo.mod.content.ui.contents.ContentsPresenter;
import androidx.core.util.Preconditions;

import java.util.List;

public class ContentsTabletPresenter implements ContentsContract.Presenter, ContentDetailContract.Presenter {

    private ContentsPresenter mContentsPresenter;
    private ContentDetailPresenter mContentDetailPresenter;

    public ContentsTabletPresenter(ContentsPresenter contentsPresenter) {
        // Rejects a null list presenter with NullPointerException, since every list-side method
        // forwards to it.
        mContentsPresenter = Preconditions.checkNotNull(contentsPresenter);
    }

    public void setContentDetailPresenter(ContentDetailPresenter contentDetailPresenter) {
        mContentDetailPresenter = contentDetailPresenter;
    }

    @Override
    public void loadContents() {
        mContentsPresenter.loadContents();
    }

    @Override
    public void openContentDetail(ContentObject content) {
        // Null content is ignored. Items typed DOCUMENT or MANUAL load into the detail pane beside
        // the list by first setting the id, then loading. Any other type, including a null type,
        // is handed to the list presenter.
        if (content != null) {
            if (!"DOCUMENT".equals(content.getType()) && !"MANUAL".equals(content.getType())) {
                mContentsPresenter.openContentDetail(content);
            } else {
                mContentDetailPresenter.setContentDetailId(content.getId());
                mContentDetailPresenter.loadContentDetail();
            }
        }
    }

    @Override
    public String getCurrentContentId() {
        return mContentsPresenter.getCurrentContentId();
    }

    @Override
    public List<String> getContentStack() {
        return mContentsPresenter.getContentStack();
    }

    @Override
    public void setContentStack(List<String> contentStack) {
        mContentsPresenter.setContentStack(contentStack);
    }

    @Override
    public void loadContentDetail() {
        mContentDetailPresenter.loadContentDetail();
    }

    @Override
    public void setContentDetailId(String contentDetailId) {
        mContentDetailPresenter.setContentDetailId(contentDetailId);
    }

    @Override
    public boolean backToPreviousContent() {
        return mContentsPresenter.backToPreviousContent();
    }
}
