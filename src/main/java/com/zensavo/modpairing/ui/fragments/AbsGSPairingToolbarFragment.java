package com.zensavo.modpairing.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zensavo.modpairing.R;
import com.zensavo.modpairing.api.GSPairingApi;
import com.zensavo.modpairing.api.beans.GSPairingConnectionStatus;
import com.zensavo.modpairing.interfaces.GSPairingConnectionStatusListener;

/**
 * Base of the pairing screens that own the hosting activity's toolbar: inflates the layout given
 * by {@link #getFragmentLayoutId()}, sets its toolbar as the support action bar and shows the
 * connection status in it while resumed.
 */
public abstract class AbsGSPairingToolbarFragment extends Fragment implements GSPairingConnectionStatusListener {
    private ImageView mConnectionStatusIcon;

    /**
     * @return the layout of the screen; it holds a toolbar with the id pairing_toolbar.
     */
    protected abstract int getFragmentLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getFragmentLayoutId(), container, false);
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.pairing_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mConnectionStatusIcon = (ImageView) view.findViewById(R.id.pairing_toolbar_connection_icon);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listened to only while resumed. The refresh right after registering asks for the current
        // status, so the icon is right on show and not only after the next change.
        GSPairingApi.getInstance().addConnectionStateListener(this);
        GSPairingApi.getInstance().refreshBleConnectionStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSPairingApi.getInstance().removeConnectionStateListener(this);
    }

    @Override
    public void onConnectionStatusChanged(GSPairingConnectionStatus connectionStatus) {
        // Null when the layout has no icon with that id.
        if (mConnectionStatusIcon != null) {
            // The icon is a level list: one level per status, in the enum's order.
            mConnectionStatusIcon.setImageLevel(connectionStatus.ordinal());
        }
    }
}
