/*
 * Inflates the Cookeat progress layout as the pairing progress subview; that layout's root must be
 * a GSConnectionView for the cast to succeed.
 */
package com.zensavo.cookeat.pairing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zensavo.cookeat.R;
import com.zensavo.modpairing.api.beans.subview.GSPairingSubview;
import com.zensavo.modpairing.ui.widgets.GSConnectionView;

/**
 * Progress spinner used on each step of connection process
 */

public class CktPairingProgressSubview extends GSPairingSubview<GSConnectionView> {
    @Override
    public GSConnectionView getView(LayoutInflater inflater, ViewGroup parent) {
        // The cast throws ClassCastException at runtime if the layout's root is not a
        // GSConnectionView.
        return (GSConnectionView) inflater.inflate(R.layout.pairing_subview_progress_cookeat, parent, false);
    }
}
