/*
 * Defines the content list screen. The presenter loads one level of items and opens a tapped item
 * either as a detail page or as the next level. It keeps a stack of earlier levels that the view
 * can read for saving and restoring.
 */
package com.zensavo.mod.content.ui.contents;

import androidx.annotation.NonNull;

import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.ui.base.BaseView;

import java.util.List;
import java.util.Map;

public interface ContentsContract {

    interface View extends BaseView<Presenter> {

        void showLoadingIndicator(boolean active);

        void showNoContent();

        void showContents(ContentObject parentContent, Map<String, List<ContentObject>> contentsByDomain, boolean showDomains);

        void showContentDetail(@NonNull ContentObject contentObject);

        void finish();
    }

    interface Presenter {

        void loadContents();

        void openContentDetail(@NonNull ContentObject contentObject);

        String getCurrentContentId();

        List<String> getContentStack();

        void setContentStack(List<String> contentStack);

        boolean backToPreviousContent();

    }

}
