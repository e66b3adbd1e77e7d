/*
 * Pairs the family-selection presenter with its view: the presenter needs only start, and the view
 * shows appliances grouped by family or a no-appliance state.
 */
package com.zensavo.gsmodappliance.ui.family;

import com.zensavo.gsmodappliance.data.model.appliance.Appliance;
import com.zensavo.gsmodappliance.ui.base.BasePresenter;
import com.zensavo.gsmodappliance.ui.base.BaseView;

import java.util.List;
import java.util.Map;

public interface FamilyContract {
    interface Presenter extends BasePresenter {
    }

    interface View extends BaseView<Presenter> {

        void showAppliances(Map<String, List<Appliance>> appliances);

        void showNoAppliance();
    }

}
