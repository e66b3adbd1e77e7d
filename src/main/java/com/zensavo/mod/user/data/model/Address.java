/*
 * Realm-persisted postal address made of two free-text lines, a zip code and a city. All four are
 * plain strings with no validation or formatting.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmObject;

public class Address extends RealmObject {
    private String firstLine;

    private String secondLine;
    private String zipCode;
    private String city;

    /**
     * No-argument constructor used by Realm; the fields start null and are filled through the
     * setters.
     */
    public Address() {
    }

    public String getFirstLine() {
        return firstLine;
    }

    public void setFirstLine(String firstLine) {
        this.firstLine = firstLine;
    }

    public String getSecondLine() {
        return secondLine;
    }

    public void setSecondLine(String secondLine) {
        this.secondLine = secondLine;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
