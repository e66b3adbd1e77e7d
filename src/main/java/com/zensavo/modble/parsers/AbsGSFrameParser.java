/*
 * A base for parsers that listen for the library's BLE response broadcasts and pass their contents
 * to subclass hooks. The constructor registers a receiver at once. Each matching broadcast goes to
 * onReceiveBleData, which looks up the appliance by sequence number in the GSBleManager singleton
 * and checks its type. It then calls the state, progress and frame hooks for whichever extras are
 * present. The receiver stays registered until unregisterReceiver is called.
 */
package com.zensavo.modble.parsers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.zensavo.modble.GSBleConstants;
import com.zensavo.modble.beans.GSBleAppliance;
import com.zensavo.modble.components.SLog;
import com.zensavo.modble.managers.GSBleManager;

public abstract class AbsGSFrameParser {
    protected Context mContext;

    protected BleBroadcastReceiver mBleReceiverAnswer;

    /**
     * Specify the appliance type you want this FrameParser to use. So if the FrameParser is handled inside a MVP frame class,
     * you need to specify the MvpAppliance as a type.
     */
    protected Class<? extends GSBleAppliance> mRequiredApplianceType;

    public AbsGSFrameParser(final Context context, final Class<? extends GSBleAppliance> requiredApplianceType) {
        // The application context outlives any Activity, so a receiver registered on it stays
        // alive until unregisterReceiver, which uses this same context.
        mContext = context.getApplicationContext();
        this.mRequiredApplianceType = requiredApplianceType;
        IntentFilter filterAnswer = new IntentFilter(GSBleConstants.getActionBleResponse(context));
        filterAnswer.addCategory(Intent.CATEGORY_DEFAULT);
        mBleReceiverAnswer = new BleBroadcastReceiver();
        // Context.RECEIVER_NOT_EXPORTED exists only from API 33, so older versions use the
        // two-argument overload, which takes no export flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mBleReceiverAnswer, filterAnswer, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mBleReceiverAnswer, filterAnswer);
        }
    }

    protected abstract String actionForFrame(final GSBleAppliance appliance, final String frame);

    protected abstract void actionForBleState(final GSBleAppliance appliance, final int state);

    protected abstract void actionForBleProgress(final GSBleAppliance appliance, final int percent);

    protected void onReceiveBleData(Intent intent) {

        // Get the seq num of the appliance concerned;
        long applianceSeqNum = intent.getLongExtra("obleapplianceid", -1L);
        // An intent without the id extra looks up -1L; if the lookup returns null, the intent is
        // dropped without a log, unlike the type mismatch below.
        GSBleAppliance currentAppliance = GSBleManager.getInstance().getBleAppliance(applianceSeqNum);

        if(currentAppliance != null) {
            // We check if the appliance is from the supported class.
            if(mRequiredApplianceType.isInstance(currentAppliance)) {
                // Get the hex frame
                String hexFrame = intent.getStringExtra("oblemsg");
                // Each extra has its own default, -1 for state and -10 for progress, and a hook
                // runs only when its extra differs from that default, so one intent can trigger
                // state, progress and frame handling in that order.
                int bleState = intent.getIntExtra("obledevicestate", -1);
                int bleProgress = intent.getIntExtra("obleprogress", -10);
                if(bleState != -1) {
                    actionForBleState(currentAppliance, bleState);
                }
                if(bleProgress != -10) {
                    actionForBleProgress(currentAppliance, bleProgress);
                }
                if(hexFrame != null && !hexFrame.isEmpty()) {
                    // The String returned by actionForFrame is not used here.
                    actionForFrame(currentAppliance, hexFrame);
                }
            } else {
                SLog.e("AbsGSFrameParser mRequiredApplianceType DOES NOT MATCH !");
            }
        }
    }

    public void unregisterReceiver() {
        mContext.unregisterReceiver(mBleReceiverAnswer);
    }

    public Class<? extends GSBleAppliance> getRequiredApplianceType() {
        return mRequiredApplianceType;
    }

    public class BleBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Check action just to be sure
            if(action.equals(GSBleConstants.getActionBleResponse(context))) {
                onReceiveBleData(intent);
            }
        }
    }
}
