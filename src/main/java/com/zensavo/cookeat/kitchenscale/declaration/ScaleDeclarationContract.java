/*
 * Defines the MVP pair for scale declaration: the presenter loads data and drives four view
 * operations, while the view forwards button clicks.
 */
package com.zensavo.cookeat.kitchenscale.declaration;

import com.zensavo.cookeat.base.BaseView;

public interface ScaleDeclarationContract {

    interface View extends BaseView<Presenter> {

        void enableDeclareScaleButton(boolean enabled);

        void showDiscoverScaleButton(boolean visible, boolean enabled);

        void showDiscoverScaleScreen(String url);

        void showDeclareScaleSuccess();
    }

    interface Presenter {

        void start();

        void discoverScale();

        void declareScale();
    }
}
