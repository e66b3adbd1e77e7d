package com.zensavo.modcore.service.core;

import android.content.Context;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

/**
 * Class for initializing Hawk
 */
public class HawkWrapper {

    private HawkWrapper() {
    }

    /**
     * Initialize Hawk to handle local storage
     *
     * @param context Base Application context
     */

    public static void init(Context context) {
        // Values are stored with no encryption. This must run before any other use of Hawk.
        Hawk.init(context)
                .setEncryption(new NoEncryption())
                .build();
    }
}
