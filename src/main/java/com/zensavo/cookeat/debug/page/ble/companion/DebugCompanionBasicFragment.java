/*
 * Provides a panel of companion debug buttons. Most of them build a new RecipeCompanionBleRequest
 * around the host's appliance and send one command: state, start or stop animation, request an
 * operation by number, start, pause, stop, alarms, send memory and read memory. The reset button
 * instead calls reset directly on the appliance. onClick dispatches on the view id and then logs "
 * ==> <label>", except for the three handlers that write their own detailed line and clear
 * shouldFeedbackLog. The host is required in onAttach to implement LogAddedListener and
 * GetDebugApplianceCallback.
 */
package com.zensavo.cookeat.debug.page.ble.companion;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.companion.beans.CompanionBleAppliance;
import com.zensavo.cookeat.addons.companion.ble.requests.RecipeCompanionBleRequest;
import com.zensavo.cookeat.debug.page.ble.GetDebugApplianceCallback;
import com.zensavo.cookeat.debug.page.ble.LogAddedListener;

public class DebugCompanionBasicFragment extends Fragment implements View.OnClickListener {

    /**
     * Prefix for outgoing-command log lines, e.g. " ==> Start".
     */
    private static final String SENDING = " ==> ";

    /* Animation */
    private Button mBtnDebugSwitchAnimation;

    /* Operation */
    private EditText mEtDebugOperationNumber;

    /* Memory */
    private EditText mEtDebugMemory;
    /**
     * Set in onAttach and cleared in onDetach, so logging works only while the fragment is
     * attached.
     */
    private LogAddedListener mLogAddedListener;
    private GetDebugApplianceCallback<CompanionBleAppliance> mGetDebugApplianceCallback;

    public static DebugCompanionBasicFragment newInstance() {
        return new DebugCompanionBasicFragment();
    }

    @Override
    public void onAttach(final Context pContext) {
        super.onAttach(pContext);
        if (pContext instanceof LogAddedListener) {
            mLogAddedListener = (LogAddedListener) pContext;
        } else {
            throw new IllegalStateException("Activity must implements LogAddedListener.");
        }

        if (pContext instanceof GetDebugApplianceCallback) {
            // Raw cast: the generic type is not checked, so the host must return a
            // CompanionBleAppliance.
            mGetDebugApplianceCallback = (GetDebugApplianceCallback) pContext;
        } else {
            throw new IllegalStateException("Activity must implements GetDebugApplianceCallback.");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mLogAddedListener = null;
        mGetDebugApplianceCallback = null;
    }

    @Override
    public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
        final View rootView = pInflater.inflate(R.layout.fragment_debug_companion_basic, pContainer, false);

        ((Button) rootView.findViewById(R.id.btn_debug_ask_state)).setOnClickListener(this);

        /* Animation */
        mBtnDebugSwitchAnimation = rootView.findViewById(R.id.btn_debug_switch_anim);
        // The tag stores the animation state as a Boolean, with false meaning not running, so the
        // first click sends start. It must be set before any click, because onSwitchAnimationClick
        // unboxes it and a null tag would throw.
        mBtnDebugSwitchAnimation.setTag(false);
        mBtnDebugSwitchAnimation.setOnClickListener(this);

        /* Operation */
        mEtDebugOperationNumber = rootView.findViewById(R.id.et_frag_debug_operation_number);
        ((Button) rootView.findViewById(R.id.btn_debug_ask_operation_number)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_debug_start)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_debug_pause)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_debug_stop)).setOnClickListener(this);

        /* Alarms */
        ((Button) rootView.findViewById(R.id.btn_debug_ask_alarms)).setOnClickListener(this);

        /* Memory */
        mEtDebugMemory = rootView.findViewById(R.id.et_frag_debug_memory);
        ((Button) rootView.findViewById(R.id.btn_debug_send_memory)).setOnClickListener(this);
        ((Button) rootView.findViewById(R.id.btn_debug_read_memory)).setOnClickListener(this);

        ((Button) rootView.findViewById(R.id.btn_debug_reset_appliance)).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(final View pView) {

        // The generic success line is logged unless a handler turns this off because it logs
        // something more specific.
        boolean shouldFeedbackLog = true;

        switch (pView.getId()) {
            case R.id.btn_debug_ask_state:
                onAskStateClick();
                break;
            case R.id.btn_debug_switch_anim:
                onSwitchAnimationClick();
                // The toggle logs the direction it actually sent (start or stop), so the static
                // label line is skipped.
                shouldFeedbackLog = false;
                break;
            case R.id.btn_debug_ask_operation_number:
                onAskOperationClick();
                // Logs its own line with the parsed number, or an error, so no generic line is
                // written.
                shouldFeedbackLog = false;
                break;
            case R.id.btn_debug_start:
                onStartClick();
                break;
            case R.id.btn_debug_pause:
                onPauseClick();
                break;
            case R.id.btn_debug_stop:
                onStopClick();
                break;
            case R.id.btn_debug_ask_alarms:
                onAskAlarmsClick();
                break;
            case R.id.btn_debug_send_memory:
                onSendMemoryClick();
                // Logs its own line with the idDb value, or an error.
                shouldFeedbackLog = false;
                break;
            case R.id.btn_debug_read_memory:
                onReadMemoryClick();
                break;
            case R.id.btn_debug_reset_appliance:
                onResetApplianceClick();
                break;
            default:
                break;
        }

        if (shouldFeedbackLog) {
            // The cast holds because this fragment is registered only on Button views. For the
            // reset button this line follows the "Appliance RESET !" entry.
            logSendingSuccess(((Button) pView).getText().toString());
        }
    }

    private CompanionBleAppliance getBleAppliance() {
        // Read from the host on each call, so it may be null when the host found no companion.
        return mGetDebugApplianceCallback.getAppliance();
    }

    private void logSendingSuccess(@NonNull final String pCommand) {
        mLogAddedListener.onLogAdded(SENDING + pCommand);
    }

    private void logSendingError(@NonNull final String pCommand, @NonNull final Exception pE) {
        mLogAddedListener.onLogAdded("Error on " + pCommand + ": " + pE.toString());
    }

    public void onAskStateClick() {
        final RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(getBleAppliance());
        request.sendAskStateCommand();
    }

    public void onSwitchAnimationClick() {
        final RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(getBleAppliance());
        // Unboxes the Boolean tag. When true, stop is sent and the label switches to "start", so
        // the button always shows the next action.
        if ((boolean) mBtnDebugSwitchAnimation.getTag()) {
            request.sendStopAnimationCommand();
            logSendingSuccess(getString(R.string.debug_stop_anim));
            mBtnDebugSwitchAnimation.setTag(false);
            mBtnDebugSwitchAnimation.setText(getString(R.string.debug_start_anim));
        } else {
            request.sendStartAnimationCommand();
            logSendingSuccess(getString(R.string.debug_start_anim));
            mBtnDebugSwitchAnimation.setTag(true);
            mBtnDebugSwitchAnimation.setText(getString(R.string.debug_stop_anim));
        }
    }

    private void onAskOperationClick() {
        try {
            // Empty, non-numeric or out-of-int-range text throws NumberFormatException before any
            // request is built. That error is logged and nothing is sent. For example, "12" sends
            // operation 12 and logs "<label>=[12]".
            final int operationNumber = Integer.parseInt(mEtDebugOperationNumber.getText().toString());
            final RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(getBleAppliance());
            request.sendRequestOperationCommand(operationNumber);
            logSendingSuccess(getString(R.string.debug_ask_operation) + "=[" + operationNumber + "]");
        } catch (NumberFormatException pE) {
            logSendingError(getString(R.string.debug_ask_operation), pE);
        }
    }

    public void onStartClick() {
        final RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(getBleAppliance());
        request.sendStartCommand();
    }

    public void onPauseClick() {
        final RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(getBleAppliance());
        request.sendPauseCommand();
    }

    public void onStopClick() {
        final RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(getBleAppliance());
        request.sendStopAndResetCommand();
    }

    private void onAskAlarmsClick() {
        final RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(getBleAppliance());
        request.sendRequestAlarmsCommand();
    }

    private void onSendMemoryClick() {
        try {
            // The text is passed on unparsed. Only a NumberFormatException thrown from sendMemory
            // reaches the catch, and in that case it is logged as an error instead of success.
            final String idDb = mEtDebugMemory.getText().toString();
            final RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(getBleAppliance());
            request.sendMemory(idDb);
            logSendingSuccess(getString(R.string.debug_send_memory) + " (idDb=[" + idDb + "])");
        } catch (NumberFormatException pE) {
            logSendingError(getString(R.string.debug_send_memory), pE);
        }
    }

    private void onReadMemoryClick() {
        final RecipeCompanionBleRequest request = new RecipeCompanionBleRequest(getBleAppliance());
        request.sendAskMemoryCommand();
    }

    private void onResetApplianceClick() {
        // Not a BLE request: it resets the appliance object itself and logs a fixed message.
        // onClick then also logs the generic " ==> <label>" line.
        getBleAppliance().reset();
        mLogAddedListener.onLogAdded("Appliance RESET !");
    }
}
