package com.zensavo.modrecipes.ui.myfridge.summary.adapter;

/**
 * One ingredient row of the fridge summary: the ingredient's id, its name and the timestamp kept
 * with its selection, so that a deletion can be sent back for the same entry.
 */
public class MyFridgeSummaryItem {

    private final String mId;
    private final String mName;
    private final long mTimestamp;

    /**
     * Immutable: id, name and timestamp are read back unchanged when the row is deleted.
     */
    public MyFridgeSummaryItem(String id, String name, long timestamp) {
        mId = id;
        mName = name;
        mTimestamp = timestamp;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public long getTimestamp() {
        return mTimestamp;
    }
}
