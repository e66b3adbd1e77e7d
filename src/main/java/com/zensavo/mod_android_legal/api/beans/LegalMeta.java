package com.zensavo.mod_android_legal.api.beans;

import io.realm.RealmObject;

/**
 * Paging and sync metadata of a legal contents sync response.
 */
public class LegalMeta extends RealmObject {

    private int latest;
    private int limit;
    private int offset;
    private int page;
    private int pages;
    /**
     * Every count stays 0 when its key is missing from the response.
     */
    private int total_count;
}
