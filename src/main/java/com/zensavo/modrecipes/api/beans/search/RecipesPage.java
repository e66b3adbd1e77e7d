/*
 * Holds the paging block of a search response as four ints: page size, total element count, total
 * page count and the current page number. Gson sets each field from its key and Realm can persist
 * the object. Reads and writes pass through realmGet$/realmSet$, so a managed proxy swaps in
 * database storage. Setters here return void, unlike the chaining setters of most sibling beans.
 */
package com.zensavo.modrecipes.api.beans.search;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipesPage extends RealmObject
        implements com_zensavo_modrecipes_api_beans_search_RecipesPageRealmProxyInterface {

    public static final String SIZE = "size";
    public static final String TOTAL_ELEMENTS = "totalElements";
    public static final String TOTAL_PAGES = "totalPages";
    public static final String NUMBER = "number";

    /**
     * The four counts are stored exactly as received and nothing checks that they agree. For
     * example, size 20 with totalElements 45 is kept whatever totalPages says. A missing key
     * leaves its count at 0.
     */
    @SerializedName(SIZE)
    private int size;
    @SerializedName(TOTAL_ELEMENTS)
    private int totalElements;
    @SerializedName(TOTAL_PAGES)
    private int totalPages;
    @SerializedName(NUMBER)
    private int number;

    /**
     * A proxy instance is bound to its Realm context here; a plain instance created by Gson or by
     * hand skips it.
     */
    public RecipesPage() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getSize() {
        return realmGet$size();
    }

    public void setSize(int size) {
        realmSet$size(size);
    }

    public int getTotalElements() {
        return realmGet$totalElements();
    }

    public void setTotalElements(int totalElements) {
        realmSet$totalElements(totalElements);
    }

    public int getTotalPages() {
        return realmGet$totalPages();
    }

    public void setTotalPages(int totalPages) {
        realmSet$totalPages(totalPages);
    }

    /**
     * Returns the page number as sent, with no shift between zero-based and one-based counting.
     */
    public int getNumber() {
        return realmGet$number();
    }

    public void setNumber(int number) {
        realmSet$number(number);
    }

    @Override
    public int realmGet$number() {
        return number;
    }

    @Override
    public int realmGet$size() {
        return size;
    }

    @Override
    public int realmGet$totalElements() {
        return totalElements;
    }

    @Override
    public int realmGet$totalPages() {
        return totalPages;
    }

    @Override
    public void realmSet$number(int number) {
        this.number = number;
    }

    @Override
    public void realmSet$size(int size) {
        this.size = size;
    }

    @Override
    public void realmSet$totalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    @Override
    public void realmSet$totalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
