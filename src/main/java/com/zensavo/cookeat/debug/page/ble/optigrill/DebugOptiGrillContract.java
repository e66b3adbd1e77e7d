/*
 * Declares the two sides of the OptiGrill debug screen: a view that can show or hide a blocking
 * notice and start a connection on a holder, and a presenter with one handler per debug button
 * plus the inherited start.
 */
package com.zensavo.cookeat.debug.page.ble.optigrill;

import com.zensavo.cookeat.base.BasePresenter;
import com.zensavo.cookeat.base.BaseView;
import com.zensavo.cookeat.recipe.AbsBleConnectionHolder;

public interface DebugOptiGrillContract {

    interface View extends BaseView<Presenter> {
        /**
         * true shows the notice and false hides it if it is showing.
         */
        void showDialog(boolean display);
        /**
         * The fragment implements this by calling connect(false) on the given holder.
         */
        void launchTutorialPairingActivity(AbsBleConnectionHolder connectionHolder);
    }

    interface Presenter extends BasePresenter {
        void onRazClicked();
        void onToggleFrozenModeClicked();
        void onAskSensorsInfoClicked();
        void onAskExpertSensorsInfoClicked();
        void onAskParamsConnectClicked();
        void onAskMemoryFrameClicked();
        void onAskSoftwareVersionClicked();
        void onAskApplianceTypeClicked();
        void onSendManualOperationClicked();
        void onAskStateClicked();
        void onWriteMemoryClicked();
        void onResetMemoryClicked();
        void onSendStopInMemoryClicked();
    }
}
