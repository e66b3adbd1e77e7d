/*
 * Realm-stored paging and sync metadata: six int counters and one anonymous flag, with plain
 * getters and setters and no logic.
 */
package com.zensavo.modnews.beans;

import io.realm.RealmObject;

/**
 * Classe de metas
 */
public class NewsMeta extends RealmObject {

    /**
     * Each constant is the exact snake_case name of a field below, so renaming a field means
     * updating its constant as well.
     */
    public static final String LATEST = "latest";
    public static final String LIMIT = "limit";
    public static final String OFFSET = "offset";
    public static final String PAGE = "page";
    public static final String PAGES = "pages";
    public static final String IS_ANONYMOUS = "is_anonymous";
    public static final String TOTAL_COUNT = "total_count";

    /**
     * All counters are primitive ints, so an unset value reads as 0 and never as null.
     */
    private int latest;
    private int limit;
    private int offset;
    private int page;
    private int pages;
    private boolean is_anonymous;
    private int total_count;

    public int getLatest() {
        return this.latest;
    }

    public void setLatest(int latest) {
        this.latest = latest;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getPage() {
        return this.page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPages() {
        return this.pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * The getter keeps the underscore name of the field and uses a get prefix even though it
     * returns a boolean.
     */
    public boolean getIs_anonymous() {
        return this.is_anonymous;
    }

    public void setIs_anonymous(boolean is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public int getTotal_count() {
        return this.total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
