/*
 * Realm-persisted household identified by a CoupleID and owning a list of products. Equality and
 * hashCode use only the identifier, so two households with the same identifier but different
 * products are equal.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class Household extends RealmObject {

    private CoupleID identifier;
    private RealmList<Product> products;

    /**
     * Starting with an empty RealmList means getProducts returns null only if setProducts was
     * given null.
     */
    public Household() {
        products = new RealmList<>();
    }

    public CoupleID getIdentifier() {
        return identifier;
    }

    public void setIdentifier(CoupleID identifier) {
        this.identifier = identifier;
    }

    /**
     * Returns the held list itself, so a caller's changes alter this household's products.
     */
    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(RealmList<Product> products) {
        this.products = products;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Household)) {
            return false;
        }

        Household household = (Household) obj;
        return !(identifier != null ? !identifier.equals(household.identifier) :
                household.identifier != null);
    }

    @Override
    public int hashCode() {
        return identifier != null ? identifier.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Household{" +
                "\n\tidentifier=" + identifier + '\'' +
                "\n\tproducts=" + products + '\'' +
                "\n}";
    }
}
