package com.zensavo.cookeat.utils.module.mapper;

import com.orhanobut.hawk.Hawk;

public class RcuHelper {

    private static final String RCU_ENABLED_MODE = "RCU_ENABLED_MODE";

    private RcuHelper() {
        // Private constructor
    }

    /**
     * Check if we are on RCU Mode.
     * <p>
     * We use a flag in Hawk system to determine if we are on RCU Mode.
     * <p>
     * The returned flag value is inferred on the values provided to the setter.
     *
     * @return The current state of the RCU Mode flag.
     */
    public static boolean isRcuEnabledMode() {
        // Reading before Hawk is built is not allowed, so an unbuilt store reports RCU mode as off
        // even though the stored default is on.
        if (Hawk.isBuilt()) {
            // With no stored value the flag defaults to true, so RCU mode is on until the setter
            // stores false.
            return Hawk.get(RCU_ENABLED_MODE, true);
        } else {
            return false;
        }
    }

    /**
     * Set the state of the RCU flag, by default we are in RCU mode.
     *
     * @param rcuEnabledMode True to enable RCU mode, false otherwise.
     */
    public static void setRcuEnabledMode(boolean rcuEnabledMode) {
        // Writes made before Hawk is built are dropped silently, and later reads then fall back to
        // the default.
        if (Hawk.isBuilt()) {
            Hawk.put(RCU_ENABLED_MODE, rcuEnabledMode);
        }
    }
}
