package com.zensavo.modnews.beans;

import io.realm.RealmObject;

/**
 * This is a one-field RealmObject that wraps a string so it can be an element of the RealmList
 * fields in the other beans.
 */
public class NewsRealmString extends RealmObject {

    private String val;

    /**
     * The key must stay equal to the field name val.
     */
    public final static String VALUE = "val";

    /**
     * Getter for the property {@link #val}
     *
     * @return Value of the property val
     */
    public String getVal() {
        return val;
    }

    /**
     * Setter for the property {@link #val}
     *
     * @param val New value for the property val
     */
    public void setVal(String val) {
        this.val = val;
    }

}
