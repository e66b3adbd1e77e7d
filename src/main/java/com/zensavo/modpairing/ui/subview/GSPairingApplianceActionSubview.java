/*
 * Supplies the content for the appliance action step by inflating a fixed layout, and has no
 * animation to run.
 */
package com.zensavo.modpairing.ui.subview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavo.modpairing.R;
import com.zensavo.modpairing.api.beans.subview.AbsGSPairingAnimatedSubview;

/**
 * {@link android.view.View} used during the appliance user action.
 */
public class GSPairingApplianceActionSubview extends AbsGSPairingAnimatedSubview {

    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup container) {
       // Passing false keeps the inflated view detached, so the container only lends layout
       // parameters and the caller decides where to add it.
       return layoutInflater.inflate(R.layout.subview_appliance_action, container, false);
    }

    @Override
    public void startAnimation(Context context) {

    }
}
