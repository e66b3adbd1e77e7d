package com.zensavo.mod.user.beans;

import com.google.gson.annotations.SerializedName;

/**
 * Paging of a DCP sync answer: the page given, its size and the number of objects in all.
 */
public class Metadata {

    /**
     * page, limit and total read as 0 when their keys are absent.
     */
    @SerializedName("page")
    private int page;

    @SerializedName("limit")
    private int limit;

    /**
     * Counts objects across all pages, not only this one: with a limit of 20, a total of 45 spans
     * 3 pages.
     */
    @SerializedName("total_count")
    private int totalCount;

    public int getPage() {
        return page;
    }

    public int getLimit() {
        return limit;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
