/*
 * Supplies the view for the pairing discover step by inflating the pairing_ks_subview_discovering
 * layout without attaching it to the given parent.
 */
package com.zensavo.cookeat.pairing.kitchenscale;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zensavo.cookeat.R;
import com.zensavo.modpairing.ui.subview.GSPairingDiscoverSubview;

public class KitchenScaleDiscoverSubview extends GSPairingDiscoverSubview {
    @Override
    public View getView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.pairing_ks_subview_discovering, viewGroup, false);
    }
}
