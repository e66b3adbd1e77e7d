/*
 * Carries the lookup key for stored notebook lists: a set of appliance group ids plus an optional
 * top recipe id.
 */
package com.zensavo.modrecipes.api.notebook.data.repository;

import java.util.Set;

public class NotebookCacheQuery {

    private Set<String> mApplianceGroupIds;
    private String mTopRecipeId;

    /**
     * Private so that callers outside go through the one-argument constructor, which leaves the
     * top recipe id null.
     */
    private NotebookCacheQuery(Set<String> applianceGroupIds, String topRecipeId) {
        mApplianceGroupIds = applianceGroupIds;
        mTopRecipeId = topRecipeId;
    }

    /**
     * Package-private, so only classes in this package can build a query.
     */
    NotebookCacheQuery(Set<String> applianceGroupIds) {
        this(applianceGroupIds, null);
    }

    public Set<String> getApplianceGroupIds() {
        return mApplianceGroupIds;
    }

    public String getTopRecipeId() {
        return mTopRecipeId;
    }
}
