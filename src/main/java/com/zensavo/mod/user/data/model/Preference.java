/*
 * Holds one user preference as a Realm object: a key, an optional appliance and product reference,
 * an ordering value, and a list of keyed parameters whose values live in PreferenceParameter.
 * Profile keeps a list of these, and ProfileMapper copies them between the local and server
 * profiles without converting them.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * A user preference: its key, optional appliance and product, its parameters and its order among
 * preferences of the same key (-1 when it has none).
 */
public class Preference extends RealmObject {

    private CoupleID identifier;
    private String key;
    private String appliance;
    private CoupleID product;
    private int order = -1;
    /**
     * Initialised empty, so a preference built with only a key iterates as having no parameters.
     * setParameters may still put null here.
     */
    private RealmList<PreferenceParameter> parameters = new RealmList<>();

    public Preference() {
    }

    public Preference(String key) {
        this.key = key;
    }

    public CoupleID getIdentifier() {
        return identifier;
    }

    public void setIdentifier(CoupleID identifier) {
        this.identifier = identifier;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAppliance() {
        return appliance;
    }

    public void setAppliance(String appliance) {
        this.appliance = appliance;
    }

    public CoupleID getProduct() {
        return product;
    }

    public void setProduct(CoupleID product) {
        this.product = product;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public RealmList<PreferenceParameter> getParameters() {
        return parameters;
    }

    public void setParameters(RealmList<PreferenceParameter> parameters) {
        this.parameters = parameters;
    }
}
