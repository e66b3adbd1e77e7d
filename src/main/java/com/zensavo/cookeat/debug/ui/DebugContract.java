/*
 * Pairs the debug screen's view, which receives a list of DebugPage entries to show, with a
 * presenter that adds nothing beyond BasePresenter.
 */
package com.zensavo.cookeat.debug.ui;

import com.zensavo.cookeat.base.BasePresenter;
import com.zensavo.cookeat.base.BaseView;
import com.zensavo.cookeat.debug.api.bean.DebugPage;

import java.util.List;

public interface DebugContract {
    interface View extends BaseView<Presenter> {
        void showDebugPages(List<DebugPage> debugPages);
    }

    interface Presenter extends BasePresenter {
        //no-op
    }
}
