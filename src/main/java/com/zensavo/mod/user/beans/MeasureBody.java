/*
 * Wraps a list of measures under the name collection, starting empty; setCollection replaces the
 * list reference as given.
 */
package com.zensavo.mod.user.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * MeasureBody
 */
public class MeasureBody {

    private List<Measure> collection = new ArrayList<>();

    public MeasureBody() {
    }

    public List<Measure> getCollection() {
        return collection;
    }

    public void setCollection(List<Measure> collection) {
        this.collection = collection;
    }
}
