/*
 * Defines the two sides of the product screen. The view renders the selected user appliances and
 * the per-domain catalogue, plus the deletion mode, the finish button state, a discover tile and a
 * loading dialog. The presenter loads data, removes appliances, toggles deletion mode and
 * finishes. The view receives its presenter through the BaseView contract, and both sides share
 * the DELETION_MODE and FINISH_STATE enums of ProductPresenter.
 */
package com.zensavo.gsmodappliance.ui.product.appliances;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.ui.base.BasePresenter;
import com.zensavo.gsmodappliance.ui.base.BaseView;

import java.util.List;
import java.util.Map;

public interface ProductContract {

    interface View extends BaseView<Presenter> {

        /**
         * Show appliances
         */
        void showAppliances(List<UserAppliance> appliances,
                            Map<String, List<Appliance>> domains,
                            ProductPresenter.DELETION_MODE modeAppliances);

        void showModeAppliance(ProductPresenter.DELETION_MODE modeAppliances);

        void showSeparator(boolean show);

        /**
         * Show No appliance view
         */
        void showNoAppliance();

        /**
         * Show discover tile
         */
        void showDiscoverTile();

        /**
         * Dismiss discover tile
         */
        void dismissDiscoverTile();

        /**
         * Finish product activity
         */
        void finish();

        /**
         * Display kitchenware if exist
         */
        void displayKitchenwareIfExist(Appliance appliance);

        /**
         * ProductFragment maps ENABLE, DISABLE and INVISIBLE onto the finish button; any other
         * state leaves the button unchanged.
         */
        void manageButtonFinishState(ProductPresenter.FINISH_STATE finishState);

        void showLoadingDialog();

        void dismissLoadingDialog();
    }

    interface Presenter extends BasePresenter {

        void loadAppliances();

        void selectDefaultAppliances();

        void removeAppliance(UserAppliance appliance);

        void toggleDeletionModeAppliance();

        ProductPresenter.DELETION_MODE getDeletionModeAppliances();

        ProductPresenter.FINISH_STATE getFinishState();

        void finish();

    }

}
