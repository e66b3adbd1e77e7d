/*
 * Realm-persisted identifier pairing a source system with a functional id. Two instances are equal
 * when both strings match, and a null matches only null. hashCode combines the same two fields, so
 * equal pairs hash alike.
 */
package com.zensavo.mod.user.data.model;

import io.realm.RealmObject;

public class CoupleID extends RealmObject {

    private String sourceSystem;
    private String functionalId;

    public CoupleID() {
    }

    public CoupleID(String sourceSystem, String functionalId) {
        this.sourceSystem = sourceSystem;
        this.functionalId = functionalId;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getFunctionalId() {
        return functionalId;
    }

    public void setFunctionalId(String functionalId) {
        this.functionalId = functionalId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CoupleID)) {
            return false;
        }

        CoupleID other = (CoupleID) obj;
        // Each field test reads: if ours is non-null, compare with equals, else require theirs to
        // be null. For example, (null, "7") equals (null, "7") but not ("S", "7").
        return !(functionalId != null ? !functionalId.equals(other.functionalId) :
                other.functionalId != null)
                && !(sourceSystem != null ? !sourceSystem.equals(other.sourceSystem) :
                other.sourceSystem != null);
    }

    @Override
    public int hashCode() {
        int result = functionalId != null ? functionalId.hashCode() : 0;
        // Uses the usual 31-multiplier combination, and a null field adds 0, so (null, null)
        // hashes to 0.
        result = 31 * result + (sourceSystem != null ? sourceSystem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CoupleID{" +
                "\n\tsourceSystem='" + sourceSystem + '\'' +
                "\n\tfunctionalId='" + functionalId + '\'' +
                "\n}";
    }
}
