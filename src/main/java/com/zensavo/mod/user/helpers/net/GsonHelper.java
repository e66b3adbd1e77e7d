package com.zensavo.mod.user.helpers.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The Gson instance used to read the JSON parts of tokens.
 */
public final class GsonHelper {

    /**
     * Gson instances are thread-safe, so this one instance serves every caller.
     */
    public static final Gson customGson = new GsonBuilder().create();

    private GsonHelper() {
    }
}
