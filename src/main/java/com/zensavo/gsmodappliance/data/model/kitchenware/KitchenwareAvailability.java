/*
 * Groups the compatibilities of a kitchenware for one market; Gson fills it and Realm stores it.
 * Kitchenware reads only the first availability in its list. Equality and hashing combine the
 * market string and the compatibility list, so two availabilities match only when both agree.
 */
package com.zensavo.gsmodappliance.data.model.kitchenware;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

/**
 * Embedded class managing availability
 */
public class KitchenwareAvailability extends RealmObject
        implements com_zensavo_gsmodappliance_data_model_kitchenware_KitchenwareAvailabilityRealmProxyInterface {
    /**
     * JSON keys, spelled like the Java fields.
     */
    public static final String MARKET = "market";
    public static final String COMPATIBILITIES = "compatibilities";

    /**
     * Market Identifying the market where the kitchenware is available.
     */
    @SerializedName(MARKET)
    private String market;
    /**
     * Availability market depending on compatibilities
     */
    @SerializedName(COMPATIBILITIES)
    private RealmList<KitchenwareCompatibility> compatibilities;

    /**
     * After the proxy check the constructor clears compatibilities through the setter, so an
     * object built here starts with a null list rather than an empty one; Kitchenware.isType and
     * getApplianceGroup check for null before using it.
     */
    public KitchenwareAvailability() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setCompatibilities(null);
    }

    public String getMarket() {
        return realmGet$market();
    }

    public void setMarket(String market) {
        realmSet$market(market);
    }

    public RealmList<KitchenwareCompatibility> getCompatibilities() {
        return realmGet$compatibilities();
    }

    public void setCompatibilities(RealmList<KitchenwareCompatibility> compatibilities) {
        realmSet$compatibilities(compatibilities);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KitchenwareAvailability that = (KitchenwareAvailability) o;
        // Objects.equals lets either field be null; the lists are compared by RealmList's own
        // equals, which as a java.util.List compares elements in order using
        // KitchenwareCompatibility.equals.
        return Objects.equals(realmGet$market(), that.realmGet$market()) &&
                Objects.equals(realmGet$compatibilities(), that.realmGet$compatibilities());
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals uses, so equal objects share a hash.
        return Objects.hash(realmGet$market(), realmGet$compatibilities());
    }

    public RealmList realmGet$compatibilities() {
        return compatibilities;
    }

    public String realmGet$market() {
        return market;
    }

    public void realmSet$compatibilities(RealmList compatibilities) {
        this.compatibilities = compatibilities;
    }

    public void realmSet$market(String market) {
        this.market = market;
    }
}
