/*
 * Holds one localized name entry, a text value tagged with a language and a market, as Gson maps
 * it from JSON and Realm persists it. The tags are plain strings with no check or normalization,
 * so matching them is left to whoever reads the entry.
 */
package com.zensavo.gsmodappliance.data.model.kitchenware;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class KitchenwareName extends RealmObject {

    public static final String LANG = "lang";
    @SerializedName(LANG)
    private String lang;

    public static final String VALUE = "value";
    @SerializedName(VALUE)
    private String value;

    public static final String MARKET = "market";
    @SerializedName(MARKET)
    private String market;

    public KitchenwareName() {
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

}
