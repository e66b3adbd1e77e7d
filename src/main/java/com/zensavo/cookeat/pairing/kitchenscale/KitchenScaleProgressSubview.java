/*
 * Supplies the pairing progress-step view by inflating pairing_ks_subview_progress without
 * attaching it to the parent, then casting its root to GSConnectionView, so that layout's root
 * must be that widget.
 */
package com.zensavo.cookeat.pairing.kitchenscale;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zensavo.cookeat.R;
import com.zensavo.modpairing.api.beans.subview.GSPairingSubview;
import com.zensavo.modpairing.ui.widgets.GSConnectionView;

public class KitchenScaleProgressSubview extends GSPairingSubview<GSConnectionView> {

    @Override
    public GSConnectionView getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return (GSConnectionView) layoutInflater.inflate(R.layout.pairing_ks_subview_progress, viewGroup, false);
    }
}
