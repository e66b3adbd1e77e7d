/*
 * Base activity that records a page-load event each time it starts. Subclasses fill the four
 * fields through the setters, usually in onCreate. onStart reads them to build an
 * EventMobilePageLoad and queue it with DataTrackingApi.getInstance().addEvent. Values set after
 * onStart only show up from the next start.
 */
package com.zensavo.moddatatracking.helpers;

import android.app.Activity;

import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.beans.events.navigation.EventMobilePageLoad;

public abstract class DataTrackingTrackedActivity extends Activity {
    private String mSebAnaElementType = null;
    private String mSebAnaElementLabel = null;

    private String mSebAnaElementId = null;

    private String mSebAnaSectionLabel = null;

    @Override
    protected void onStart() {
        super.onStart();
        EventMobilePageLoad eventPageLoad = null;
        // Section label and element type are both required; if either is still null no event is
        // created, so leaving them unset turns tracking off for this screen.
        if (mSebAnaSectionLabel != null && mSebAnaElementType != null) {
            eventPageLoad = new EventMobilePageLoad(mSebAnaSectionLabel, mSebAnaElementType);

            // Label and id are optional and are added only when set.
            if (mSebAnaElementLabel != null) {
                eventPageLoad.setParamElementLabel(mSebAnaElementLabel);
            }
            if (mSebAnaElementId != null) {
                eventPageLoad.setParamElementId(mSebAnaElementId);
            }

            DataTrackingApi.getInstance().addEvent(eventPageLoad);
        }

    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    protected String getSebAnaElementType() {
        return mSebAnaElementType;
    }

    @SuppressWarnings("WeakerAccess")
    protected void setSebAnaElementType(String mSebAnaElementType) {
        this.mSebAnaElementType = mSebAnaElementType;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    protected String getSebAnaElementLabel() {
        return mSebAnaElementLabel;
    }

    @SuppressWarnings("WeakerAccess")
    protected void setSebAnaElementLabel(String mSebAnaElementLabel) {
        this.mSebAnaElementLabel = mSebAnaElementLabel;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    protected String getSebAnaElementId() {
        return mSebAnaElementId;
    }

    @SuppressWarnings("WeakerAccess")
    protected void setSebAnaElementId(String mSebAnaElementId) {
        this.mSebAnaElementId = mSebAnaElementId;
    }

    /**
     * String.valueOf turns a null Long into the text "null". That text is non-null, so onStart
     * sends it as the id.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    protected void setSebAnaElementId(Long mSebAnaElementId) {
        setSebAnaElementId(String.valueOf(mSebAnaElementId));
    }

    /**
     * The int is stored as its decimal text, so 42 becomes "42".
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    protected void setSebAnaElementId(int mSebAnaElementId) {
        setSebAnaElementId(String.valueOf(mSebAnaElementId));
    }

    @SuppressWarnings({"WeakerAccess", "SameParameterValue", "unused"})
    protected String getSebAnaSectionLabel() {
        return mSebAnaSectionLabel;
    }

    @SuppressWarnings("WeakerAccess")
    protected void setSebAnaSectionLabel(String mSebAnaSectionLabel) {
        this.mSebAnaSectionLabel = mSebAnaSectionLabel;
    }


}
