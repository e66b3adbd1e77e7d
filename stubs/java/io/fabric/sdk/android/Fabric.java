/*
 * Stand-in for Crashlytics / Answers with Fabric (crash and event reporting), which are not
 * served: written from this app's callers. Nothing is sent: reports are written to the Android
 * log and the custom keys are kept in memory.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds the kits the app started.
 */
public class Fabric {

    private static volatile Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = Collections.unmodifiableList(kits);
    }

    /**
     * Starts Fabric with the kits of the given instance; a second call keeps the first instance.
     */
    public static Fabric with(Fabric fabric) {
        if (singleton == null) {
            synchronized (Fabric.class) {
                if (singleton == null) {
                    // The kits are only kept, not started, unlike Fabric, which initializes each
                    // kit here.
                    singleton = fabric;
                }
            }
        }
        return singleton;
    }

    public static boolean isInitialized() {
        return singleton != null;
    }

    public Context getContext() {
        return context;
    }

    public List<Kit> getKits() {
        return kits;
    }

    public static class Builder {
        private final Context context;
        private final List<Kit> kits = new ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder kits(Kit... kitsToAdd) {
            kits.addAll(Arrays.asList(kitsToAdd));
            return this;
        }

        public Fabric build() {
            return new Fabric(context, new ArrayList<>(kits));
        }
    }
}
