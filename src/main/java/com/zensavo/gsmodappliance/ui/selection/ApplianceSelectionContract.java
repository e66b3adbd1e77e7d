/*
 * Contract between the appliance selection screen and its presenter: the view receives a loaded
 * list or an empty state, and the presenter stores the user's chosen appliance and reports the
 * outcome through a callback.
 */
package com.zensavo.gsmodappliance.ui.selection;

import com.zensavo.gsmodappliance.data.model.appliance.UserAppliance;
import com.zensavo.gsmodappliance.data.userappliance.UserApplianceDataSource;
import com.zensavo.gsmodappliance.ui.base.BasePresenter;
import com.zensavo.gsmodappliance.ui.base.BaseView;

import java.util.List;

public interface ApplianceSelectionContract {

    interface View extends BaseView<Presenter> {

        void showAppliances(List<UserAppliance> appliances);

        void showNoAppliance();
    }

    interface Presenter extends BasePresenter {

        void addUserAppliance(UserAppliance userAppliance, UserApplianceDataSource.UserApplianceAddCallback callback);
    }
}
