/*
 * Gson model of an identifier pair; unlike the other comment beans it has setters, so code can
 * build one as well as read it from JSON.
 */
package com.zensavo.mod.comment.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * DCP identifier of an object: its source system and its functional id there.
 */
public class Identifier {

    /**
     * Both fields stay null until they are set or parsed.
     */
    @Expose
    @SerializedName("sourceSystem")
    private String sourceSystem;

    @Expose
    @SerializedName("functionalId")
    private String functionalId;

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
}
