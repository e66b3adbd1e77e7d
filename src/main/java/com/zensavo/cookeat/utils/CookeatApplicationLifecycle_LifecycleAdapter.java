/*
 * Relays lifecycle events to CookeatApplicationLifecycle. ON_START calls
 * applicationBecomeForeground and ON_STOP calls applicationBecomeBackground. Every other event,
 * and any onAny dispatch, does nothing.
 */
package com.zensavo.cookeat.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter dispatching start and stop events to {@link CookeatApplicationLifecycle}.
 */
public class CookeatApplicationLifecycle_LifecycleAdapter implements GeneratedAdapter {

    final CookeatApplicationLifecycle mReceiver;

    CookeatApplicationLifecycle_LifecycleAdapter(CookeatApplicationLifecycle mReceiver) {
        this.mReceiver = mReceiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // When a MethodCallsLogger is given, approveCall lets each receiver method run once per
        // dispatch, even if several adapters see the same event. Without a logger, the call always
        // goes through.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("applicationBecomeForeground", 1)) {
                this.mReceiver.applicationBecomeForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("applicationBecomeBackground", 1)) {
                this.mReceiver.applicationBecomeBackground();
            }
            return;
        }
    }
}
