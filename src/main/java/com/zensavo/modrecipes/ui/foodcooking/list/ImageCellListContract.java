/*
 * MVP contract for the image-cell list. The presenter loads the list and answers with exactly one
 * of results, no result or error on the view.
 */
package com.zensavo.modrecipes.ui.foodcooking.list;

import com.zensavo.modrecipes.ui.core.BasePresenter;
import com.zensavo.modrecipes.ui.core.BaseView;

import java.util.List;

public interface ImageCellListContract {

    interface View extends BaseView<Presenter> {

        void showResults(List<ImageCellItem> items);

        void showNoResult();

        void showResultError();

    }

    interface Presenter extends BasePresenter {

        void loadList();

    }

}
