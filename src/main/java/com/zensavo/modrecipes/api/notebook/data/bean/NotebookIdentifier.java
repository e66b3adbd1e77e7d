/*
 * Holds the pair of functional id and source system that Notebook uses as its identity. Gson maps
 * both from JSON, and Realm stores the object linked from a notebook.
 */
package com.zensavo.modrecipes.api.notebook.data.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.util.Objects;

/**
 * NotebookIdentifier bean. Exposes the minimum to identify a notebook : The functionalId, and the
 * source system
 */

public class NotebookIdentifier extends RealmObject
{
    /**
     * The FunctionnalId of the notebook
     */
    @SerializedName("functionalId")
    @Expose
    private String functionalId;
    
    /**
     * The system of the notebook
     */
    @SerializedName("sourceSystem")
    @Expose
    private String sourceSystem;
    
    public String getFunctionalId()
    {
        return functionalId;
    }
    
    public void setFunctionalId(String functionalId)
    {
        this.functionalId = functionalId;
    }
    
    public String getSourceSystem()
    {
        return sourceSystem;
    }
    
    public void setSourceSystem(String sourceSystem)
    {
        this.sourceSystem = sourceSystem;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        boolean result = false;
        if (this == obj)
        {
            result = true;
        }
        else if (obj != null && getClass() == obj.getClass())
        {
            NotebookIdentifier identifier = (NotebookIdentifier) obj;
            // Both fields must match, compared null-safely. Functional id "42" from two different
            // source systems gives two distinct identifiers, and two identifiers with both fields
            // null are equal.
            result = Objects.equals(functionalId, identifier.functionalId)
                && Objects.equals(sourceSystem, identifier.sourceSystem);
        }
        return result;
    }
    
    @Override
    public int hashCode()
    {
        // Built from the same two fields as equals, so equal identifiers always share a hash code.
        return Objects.hash(functionalId, sourceSystem);
    }
}
