/*
 * Drives the OptiGrill debug screen. start looks up the startup addon for the OptiGrill domain and
 * takes the appliance from its connection holder when that holder is an OptiGrill BLE holder. It
 * then shows the blocking dialog if no appliance was found, or asks the view to connect if the
 * appliance is not ready. Each button handler passes the cached appliance to one static request
 * helper without a null check, so the handlers depend on start having found an appliance.
 */
package com.zensavo.cookeat.debug.page.ble.optigrill;

import com.zensavo.cookeat.addons.AddonFactory;
import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrill;
import com.zensavo.cookeat.addons.optigrill.ble.beans.OptiGrillManualOperation;
import com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.TemperatureLevel;
import com.zensavo.cookeat.addons.optigrill.dashboard.OptiGrillBleConnectionHolder;
import com.zensavo.cookeat.recipe.AbsBleConnectionHolder;
import com.zensavo.modble.components.ByteUtils;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsAddon;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager;
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder;

import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.askApplianceType;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.askExpertSensorsInfo;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.askMemoryFrame;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.askParamsConnect;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.askSensorsInfo;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.askSoftwareVersion;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.askState;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.resetMemory;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.resetProgram;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.sendManualOperation;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.sendStopToAppliance;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.setProgramFrozenMode;
import static com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper.writeRecipeToMemory;
import static androidx.core.util.Preconditions.checkNotNull;

public class DebugOptiGrillPresenter implements DebugOptiGrillContract.Presenter {
    private AddonManager mAddonManager;
    private DebugOptiGrillContract.View mView;
    /**
     * Assigned only in start and never cleared, so a later start that finds no OptiGrill holder
     * keeps the earlier value.
     */
    private OptiGrill mOptiGrill;

    public DebugOptiGrillPresenter(DebugOptiGrillContract.View view, AddonManager addonManager) {
        this.mView = checkNotNull(view, "view cannot be null!");
        this.mAddonManager = checkNotNull(addonManager, "AddonManager cannot be null!");
        // Registering with the view is how the fragment reaches this presenter, since the activity
        // keeps no reference to it.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {
        ConnectionHolder connectionHolder = null;
        AbsAddon addon = mAddonManager.getStartupAddonForDomain(AddonFactory.AddonDomain.OPTIGRILL_ADDON_DOMAIN.getDomain());
        if (addon != null) {
            connectionHolder = addon.getConnectionHolder();
            // A holder of any other type leaves mOptiGrill unchanged.
            if (connectionHolder instanceof OptiGrillBleConnectionHolder) {
                mOptiGrill = ((OptiGrillBleConnectionHolder) connectionHolder).getBleAppliance();
            }
        }

        // The lookup above runs even while the view is detached, but no dialog or connection is
        // attempted in that case.
        if (!mView.isActive()) {
            return;
        }

        if (mOptiGrill == null) {
            mView.showDialog(true);
        } else if (!mOptiGrill.isReady()) {
            if (connectionHolder != null) {
                mView.launchTutorialPairingActivity((AbsBleConnectionHolder) connectionHolder);
            }
        }
    }

    @Override
    public void onRazClicked() {
        resetProgram(mOptiGrill);
    }

    @Override
    public void onToggleFrozenModeClicked() {
        // Sends the opposite of the frozen-program flag from the appliance's last known state, so
        // each click flips it.
        setProgramFrozenMode(mOptiGrill, !mOptiGrill.getState().isFrozenProgramSelected());
    }

    @Override
    public void onAskSensorsInfoClicked() {
        askSensorsInfo(mOptiGrill);
    }

    @Override
    public void onAskExpertSensorsInfoClicked() {
        askExpertSensorsInfo(mOptiGrill);
    }

    @Override
    public void onAskParamsConnectClicked() {
        // Issues three separate requests in order, with the byte argument 0x01, then 0x02, then
        // 0x03.
        askParamsConnect(mOptiGrill, (byte) 0x01);
        askParamsConnect(mOptiGrill, (byte) 0x02);
        askParamsConnect(mOptiGrill, (byte) 0x03);
    }

    @Override
    public void onAskMemoryFrameClicked() {
        askMemoryFrame(mOptiGrill);
    }

    @Override
    public void onAskSoftwareVersionClicked() {
        askSoftwareVersion(mOptiGrill);
    }

    @Override
    public void onAskApplianceTypeClicked() {
        askApplianceType(mOptiGrill);
    }

    @Override
    public void onSendManualOperationClicked() {
        // Fixed test values are passed to the constructor as given: level YELLOW, the byte 110 and
        // the short 15.
        OptiGrillManualOperation manualOperation = new OptiGrillManualOperation(TemperatureLevel.YELLOW, (byte) 110, (short) 15);
        sendManualOperation(mOptiGrill, manualOperation);
    }

    @Override
    public void onAskStateClicked() {
        askState(mOptiGrill);
    }

    @Override
    public void onWriteMemoryClicked() {
        // Fixed test arguments: the string shown, the byte 2, the flag true, and three bytes
        // decoded from the hex string "000000".
        writeRecipeToMemory(mOptiGrill, "234568", (byte) 2, true, ByteUtils.hexStringToByteArray("000000"));
    }

    @Override
    public void onResetMemoryClicked() {
        resetMemory(mOptiGrill);
    }

    @Override
    public void onSendStopInMemoryClicked() {
        sendStopToAppliance(mOptiGrill);
    }
}
