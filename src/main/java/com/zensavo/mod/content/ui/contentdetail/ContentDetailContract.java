/*
 * Pairs the detail screen's view and presenter: the presenter loads one content item and tells the
 * view to show its HTML body, open its external link, or show the empty state.
 */
package com.zensavo.mod.content.ui.contentdetail;

import androidx.annotation.NonNull;

import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.ui.base.BaseView;

public interface ContentDetailContract {

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void showWebViewDataFromContent(@NonNull ContentObject content);

        void loadWebViewUrlFromContent(@NonNull ContentObject content);

        void showNoContent();

    }

    interface Presenter {

        void loadContentDetail();

        void setContentDetailId(String contentId);

    }

}
