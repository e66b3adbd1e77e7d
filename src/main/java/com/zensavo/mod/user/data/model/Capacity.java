/*
 * Realm-persisted amount paired with the unit it is measured in.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmObject;

public class Capacity extends RealmObject {
    /**
     * A boxed Float lets an unset quantity stay null instead of zero.
     */
    private Float quantity;
    private String unit;

    public Capacity() {
    }

    public Float getQuantity() {
        return quantity;
    }

    public void setQuantity(Float quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
