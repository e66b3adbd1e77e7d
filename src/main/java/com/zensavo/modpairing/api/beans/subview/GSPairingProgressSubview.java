/*
 * Progress subview that inflates the progress layout as a GSConnectionView. The container supplies
 * layout params but the view is not attached, so the caller adds it.
 */
package com.zensavo.modpairing.api.beans.subview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zensavo.modpairing.R;
import com.zensavo.modpairing.ui.widgets.GSConnectionView;

public class GSPairingProgressSubview extends GSPairingSubview<GSConnectionView> {

    @Override
    public GSConnectionView getView(LayoutInflater inflater, ViewGroup viewGroup) {
        return (GSConnectionView) inflater.inflate(R.layout.subview_progress, viewGroup, false);
    }
}
