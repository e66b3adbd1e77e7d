/*
 * Holds a capacity as a quantity and a unit, stored by Realm and comparable so that capacities
 * sort by quantity alone.
 */
package com.zensavo.gsmodappliance.data.model.appliance;

import io.realm.RealmObject;
import io.realm.com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ApplianceCapacity extends RealmObject implements Comparable<ApplianceCapacity>,
        com_zensavo_gsmodappliance_data_model_appliance_ApplianceCapacityRealmProxyInterface {

    private float quantity;

    private String unit;

    public static final String QUANTITY = "quantity";

    public static final String UNIT = "unit";

    public ApplianceCapacity() {
        // Only a Realm proxy instance binds its object context here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Convenience constructor that runs the same proxy check before setting both values through
     * the accessors.
     */
    public ApplianceCapacity(float quantity, String unit) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$quantity(quantity);
        realmSet$unit(unit);
    }

    public float getQuantity() {
        return realmGet$quantity();
    }

    public ApplianceCapacity setQuantity(float quantity) {
        realmSet$quantity(quantity);
        return this;
    }

    public String getUnit() {
        return realmGet$unit();
    }

    public ApplianceCapacity setUnit(String unit) {
        realmSet$unit(unit);
        return this;
    }

    @Override
    public int compareTo(ApplianceCapacity another) {
        // Orders by quantity only and ignores unit, so 500 mL sorts after 2 L; Float.compare puts
        // NaN last and -0.0 before 0.0, and a null argument throws.
        return Float.compare(realmGet$quantity(), another.getQuantity());
    }

    @Override
    public float realmGet$quantity() {
        return quantity;
    }

    @Override
    public String realmGet$unit() {
        return unit;
    }

    @Override
    public void realmSet$quantity(float quantity) {
        this.quantity = quantity;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }
}
