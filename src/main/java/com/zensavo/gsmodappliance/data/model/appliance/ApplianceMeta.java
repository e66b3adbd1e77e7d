/*
 * Holds the paging block that comes with an appliance response. Gson fills its fields from the
 * snake_case keys in the constants, and Realm can store it as a row. Every public getter and
 * setter goes through the matching realmGet$ or realmSet$ method, so on a managed Realm proxy
 * those calls reach the stored row instead of the plain fields. Setters return the same instance
 * so calls can be chained. No field is checked or derived; each value is kept as received.
 */
package com.zensavo.gsmodappliance.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@SuppressWarnings("unused")
public class ApplianceMeta extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_appliance_ApplianceMetaRealmProxyInterface {
    public static final String IS_ANONYMOUS = "is_anonymous";
    public static final String LATEST = "latest";
    public static final String LIMIT = "limit";
    public static final String OFFSET = "offset";
    public static final String PAGE = "page";
    public static final String PAGES = "pages";
    public static final String TOTAL_COUNT = "total_count";

    /**
     * Indicate if the requested appliance is an anonymous Appliance.
     */
    @SerializedName(IS_ANONYMOUS)
    private boolean isAnonymous;
    /**
     * Read from the "latest" key as a plain int, so an absent key leaves the default 0.
     */
    @SerializedName(LATEST)
    private int latest;
    /**
     * The maximum number of items to be returned in result set.
     */
    @SerializedName(LIMIT)
    private int limit;
    /**
     * The offset (0-based index) of the first item in response.
     */
    @SerializedName(OFFSET)
    private int offset;
    /**
     * Like the other int fields, page and pages stay 0 when the response omits their keys, so a 0
     * cannot be told apart from a missing value.
     */
    @SerializedName(PAGE)
    private int page;
    @SerializedName(PAGES)
    private int pages;
    /**
     * The total number of items available in response
     */
    @SerializedName(TOTAL_COUNT)
    private int totalCount;

    /**
     * A plain new call skips the injection because only a Realm proxy subclass is a
     * RealmObjectProxy; Gson also builds instances through this no-arg constructor.
     */
    public ApplianceMeta() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$isAnonymous rather than the field, so a managed copy returns the
     * stored value.
     */
    public boolean getAnonymous() {
        return realmGet$isAnonymous();
    }

    /**
     * Returns this so setters chain, e.g. new ApplianceMeta().setLimit(20).setOffset(40) leaves
     * limit 20 and offset 40 on one object.
     */
    public ApplianceMeta setAnonymous(boolean anonymous) {
        realmSet$isAnonymous(anonymous);
        return this;
    }

    public int getLatest() {
        return realmGet$latest();
    }

    public ApplianceMeta setLatest(int latest) {
        realmSet$latest(latest);
        return this;
    }

    public int getLimit() {
        return realmGet$limit();
    }

    public ApplianceMeta setLimit(int limit) {
        realmSet$limit(limit);
        return this;
    }

    public int getOffset() {
        return realmGet$offset();
    }

    public ApplianceMeta setOffset(int offset) {
        realmSet$offset(offset);
        return this;
    }

    public int getPage() {
        return realmGet$page();
    }

    public ApplianceMeta setPage(int page) {
        realmSet$page(page);
        return this;
    }

    public int getPages() {
        return realmGet$pages();
    }

    public ApplianceMeta setPages(int pages) {
        realmSet$pages(pages);
        return this;
    }

    public int getTotalCount() {
        return realmGet$totalCount();
    }

    public ApplianceMeta setTotalCount(int totalCount) {
        realmSet$totalCount(totalCount);
        return this;
    }

    /**
     * These realmGet$ and realmSet$ methods implement the proxy interface and touch only the Java
     * fields; a managed proxy overrides them, which is why the public getters and setters call
     * them instead of reading fields directly.
     */
    public boolean realmGet$isAnonymous() {
        return isAnonymous;
    }

    public int realmGet$latest() {
        return latest;
    }

    public int realmGet$limit() {
        return limit;
    }

    public int realmGet$offset() {
        return offset;
    }

    public int realmGet$page() {
        return page;
    }

    public int realmGet$pages() {
        return pages;
    }

    public int realmGet$totalCount() {
        return totalCount;
    }

    public void realmSet$isAnonymous(boolean isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public void realmSet$latest(int latest) {
        this.latest = latest;
    }

    public void realmSet$limit(int limit) {
        this.limit = limit;
    }

    public void realmSet$offset(int offset) {
        this.offset = offset;
    }

    public void realmSet$page(int page) {
        this.page = page;
    }

    public void realmSet$pages(int pages) {
        this.pages = pages;
    }

    public void realmSet$totalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
