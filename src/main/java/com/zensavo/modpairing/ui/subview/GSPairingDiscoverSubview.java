/*
 * Supplies the content for the appliance discovery step by inflating a fixed layout, and its
 * animation hook does nothing.
 */
package com.zensavo.modpairing.ui.subview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavo.modpairing.R;
import com.zensavo.modpairing.api.beans.subview.AbsGSPairingAnimatedSubview;

/**
 * {@link android.view.View} used during the discovery of the appliance.
 */
public class GSPairingDiscoverSubview extends AbsGSPairingAnimatedSubview{


    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup container) {
        // attachToRoot is false, so the container only provides layout parameters and the returned
        // view is not yet its child.
        final View view = layoutInflater.inflate(R.layout.subview_discovering, container, false);
        return view;
    }

    @Override
    public void startAnimation(Context context) {
        //NOOP
    }
}
