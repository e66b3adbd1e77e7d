/*
 * Realm-persisted record of a connected thing: its functional id, its thing type and the source it
 * comes from. All are plain strings set through the setters.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmObject;

public class Iot extends RealmObject {
    private String functionalId;
    private String thingType;
    private String source;

    /**
     * This is the only constructor; Realm uses it, and the fields start null.
     */
    public Iot() {
    }

    public String getFunctionalId() {
        return functionalId;
    }

    public void setFunctionalId(String functionalId) {
        this.functionalId = functionalId;
    }

    public String getThingType() {
        return thingType;
    }

    public void setThingType(String thingType) {
        this.thingType = thingType;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
