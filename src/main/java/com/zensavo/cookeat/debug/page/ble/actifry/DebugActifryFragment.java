/*
 * Shows one "ask state" button that sends a state request to the Actifry appliance supplied by the
 * host activity and reports the result in the host's console. onAttach requires the host to
 * implement both LogAddedListener and GetDebugApplianceCallback, and onDetach drops both
 * references. For that reason clicks only work while the fragment is attached. The appliance is
 * fetched again from the host on every click, and each click builds a new RecipeActifryBleRequest
 * around it.
 */
package com.zensavo.cookeat.debug.page.ble.actifry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zensavo.cookeat.R;
import com.zensavo.cookeat.addons.actifry.ble.beans.Actifry;
import com.zensavo.cookeat.addons.actifry.ble.requests.RecipeActifryBleRequest;
import com.zensavo.cookeat.debug.page.ble.GetDebugApplianceCallback;
import com.zensavo.cookeat.debug.page.ble.LogAddedListener;
import com.zensavo.modble.components.MalformedBleRequestException;

@SuppressWarnings("unused")
public class DebugActifryFragment extends Fragment implements View.OnClickListener {

    /**
     * Prefix that marks outgoing commands in the console, e.g. " ==> " followed by the button
     * label.
     */
    private static final String SENDING = " ==> ";

    private LogAddedListener mLogAddedListener;
    private GetDebugApplianceCallback<Actifry> mGetDebugApplianceCallback;

    public static DebugActifryFragment newInstance() {
        return new DebugActifryFragment();
    }

    @Override
    public void onAttach(final Context pContext) {
        super.onAttach(pContext);
        // Throwing here makes a wrong host fail at attach time instead of at the first click.
        if (pContext instanceof LogAddedListener) {
            mLogAddedListener = (LogAddedListener) pContext;
        } else {
            throw new IllegalStateException("Activity must implements LogAddedListener.");
        }

        if (pContext instanceof GetDebugApplianceCallback) {
            // Raw cast: the type argument is not checked, so the host must really return an
            // Actifry from getAppliance.
            mGetDebugApplianceCallback = (GetDebugApplianceCallback) pContext;
        } else {
            throw new IllegalStateException("Activity must implements GetDebugApplianceCallback.");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host after detach.
        mLogAddedListener = null;
        mGetDebugApplianceCallback = null;
    }

    @Override
    public View onCreateView(final LayoutInflater pInflater, final ViewGroup pContainer, final Bundle pSavedInstanceState) {
        // Inflates the companion basic layout, but only btn_debug_ask_state gets this fragment as
        // its listener.
        final View rootView = pInflater.inflate(R.layout.fragment_debug_companion_basic, pContainer, false);

        ((Button) rootView.findViewById(R.id.btn_debug_ask_state)).setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onClick(final View pView) {
        try {
            if (pView.getId() == R.id.btn_debug_ask_state) {
                onAskStateClick();
            }
            // Runs only after the request returns without throwing, and uses the button label as
            // the command name.
            logSendingSuccess(((Button) pView).getText().toString());
        } catch (MalformedBleRequestException pE) {
            // A MalformedBleRequestException becomes a line such as "Error on <label>: <exception
            // text>".
            logSendingError(((Button) pView).getText().toString(), pE);
        }
    }

    public void onAskStateClick() throws MalformedBleRequestException {
        // The appliance may be null if the host found none.
        RecipeActifryBleRequest recipeActifryBleRequest = new RecipeActifryBleRequest(getActifry());
        recipeActifryBleRequest.askState();
    }

    private Actifry getActifry() {
        return mGetDebugApplianceCallback.getAppliance();
    }

    private void logSendingSuccess(@NonNull final String pCommand) {
        mLogAddedListener.onLogAdded(SENDING + pCommand);
    }

    private void logSendingError(@NonNull final String pCommand, @NonNull final Exception pE) {
        mLogAddedListener.onLogAdded("Error on " + pCommand + ": " + pE.toString());
    }

}
