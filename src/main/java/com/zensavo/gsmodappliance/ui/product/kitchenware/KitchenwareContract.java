/*
 * Declares both sides of the kitchenware selection screen: the presenter loads items and saves the
 * user's choice, while the view shows rows, loading and error states, and leaves the screen.
 */
package com.zensavo.gsmodappliance.ui.product.kitchenware;

import com.zensavo.gsmodappliance.data.model.kitchenware.Kitchenware;
import com.zensavo.gsmodappliance.ui.base.BasePresenter;
import com.zensavo.gsmodappliance.ui.base.BaseView;

import java.util.List;

public class KitchenwareContract {
    public interface View extends BaseView<Presenter> {
        void showKitchenware(List<KitchenwareAdapterItem> kitchenwares);

        void showLoadingError();

        void setLoadingState(boolean loading);

        void finish();
    }

    interface Presenter extends BasePresenter {
        void loadKitchenware();

        void updateUserKitchenware(List<Kitchenware> kitchenwareToListRegister, List<Kitchenware> kitchenwareToRemove);

        void finish();
    }
}
