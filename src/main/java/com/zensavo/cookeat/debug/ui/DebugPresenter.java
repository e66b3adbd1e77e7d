/*
 * Feeds the debug view from DebugApi: start reads the page list and hands it straight to
 * showDebugPages.
 */
package com.zensavo.cookeat.debug.ui;

import androidx.annotation.NonNull;

import com.zensavo.cookeat.debug.api.DebugApi;
import androidx.core.util.Preconditions;

class DebugPresenter implements DebugContract.Presenter {
    private DebugContract.View mDebugView;
    private DebugApi mDebugApi;

    DebugPresenter(@NonNull DebugContract.View debugView, @NonNull DebugApi debugApi) {
        mDebugView = Preconditions.checkNotNull(debugView, "debugView cannot be null!");
        mDebugApi = Preconditions.checkNotNull(debugApi, "debugApi cannot be null!");

        // Registers itself on the view, so the view holds this presenter as soon as it is built.
        mDebugView.setPresenter(this);
    }

    @Override public void start() {
        mDebugView.showDebugPages(mDebugApi.getDebugPages());
    }
}
