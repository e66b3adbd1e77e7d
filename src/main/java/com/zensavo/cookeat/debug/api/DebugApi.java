package com.zensavo.cookeat.debug.api;

import com.zensavo.cookeat.debug.api.bean.DebugPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug Api brings the possibility to add debug pages in Cookeat debug activities.
 * Entries (links) will be created automatically in side menu phone/tablet with titles.
 */

public class DebugApi {

    /**
     * This field is volatile so that getInstance can read it without a lock and still see the
     * instance that initialize published.
     */
    private static volatile DebugApi sDebugApi;

    private List<DebugPage> mDebugPages;

    private DebugApi() {
        mDebugPages = new ArrayList<>();
    }

    /**
     * Must be called before using the module.
     */
    public static synchronized void initialize() {
        // Repeated calls do nothing, so pages that were already added survive another initialize.
        if (sDebugApi == null) {
            sDebugApi = new DebugApi();
        }
    }

    public static DebugApi getInstance() {
        // Reading the field once into a local means the null check and the return see the same
        // value.
        DebugApi singletonInstance = sDebugApi;
        if (singletonInstance == null) {
            throw new IllegalStateException("Impossible to get the instance. " +
                    "This class must be initialized before");
        }
        return singletonInstance;
    }

    /**
     * Add debug page to debug activity side menu or tab.
     */
    public void addPage(DebugPage page) {
        mDebugPages.add(page);
    }

    /**
     * Return added pages to display in debug activity.
     */
    public List<DebugPage> getDebugPages() {
        // This returns the live list, so changes made through it show up in the menu.
        return mDebugPages;
    }

    /**
     * Delete added pages list.
     */
    public void deletePages() {
        mDebugPages.clear();
    }
}
