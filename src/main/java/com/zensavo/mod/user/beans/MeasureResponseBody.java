/*
 * Maps a measures response from JSON, where meta, objects and deleted become metadata, measures
 * and deleted ids. Each getter returns a new empty value when its field is null, so callers never
 * get null.
 */
package com.zensavo.mod.user.beans;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for response to measures.
 *
 */
public class MeasureResponseBody {

    @SerializedName("meta")
    private Metadata metadata;

    @SerializedName("objects")
    private List<Measure> measures;

    @SerializedName("deleted")
    private List<String> deleted;

    public List<String> getDeleted() {
        // The empty list is a fresh instance on each call, so items added to it are not stored.
        return deleted == null ? new ArrayList<String>() : deleted;
    }

    public void setDeleted(List<String> deleted) {
        this.deleted = deleted;
    }

    public Metadata getMetadata() {
        // A default Metadata is built anew on each call and is not kept in the field.
        return metadata == null ? new Metadata() : metadata;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public List<Measure> getMeasures() {
        return measures == null ? new ArrayList<Measure>() : measures;
    }

    public void setMeasures(List<Measure> measures) {
        this.measures = measures;
    }
}
