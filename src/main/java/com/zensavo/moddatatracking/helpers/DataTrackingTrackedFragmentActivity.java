/*
 * Base FragmentActivity that queues a page-load event on every start. The setters store up to four
 * values, and onStart turns them into an EventMobilePageLoad passed to DataTrackingApi.addEvent.
 * The setters must run before onStart, for example in onCreate, for the first event to carry them.
 * Each later restart adds another event with the values current at that time.
 */
package com.zensavo.moddatatracking.helpers;

import androidx.fragment.app.FragmentActivity;

import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.beans.events.navigation.EventMobilePageLoad;

public abstract class DataTrackingTrackedFragmentActivity extends FragmentActivity {
    private String mSebAnaElementType = null;
    private String mSebAnaElementLabel = null;

    private String mSebAnaElementId = null;

    private String mSebAnaSectionLabel = null;

    @Override
    protected void onStart() {
        super.onStart();
        EventMobilePageLoad eventPageLoad = null;
        // No event unless both section label and element type are set; the two optional fields
        // alone never trigger one.
        if (mSebAnaSectionLabel != null && mSebAnaElementType != null) {
            eventPageLoad = new EventMobilePageLoad(mSebAnaSectionLabel, mSebAnaElementType);

            // Optional params are attached only when non-null, so an unset label or id is left out
            // of the event.
            if (mSebAnaElementLabel != null) {
                eventPageLoad.setParamElementLabel(mSebAnaElementLabel);
            }
            if (mSebAnaElementId != null) {
                eventPageLoad.setParamElementId(mSebAnaElementId);
            }

            DataTrackingApi.getInstance().addEvent(eventPageLoad);
        }

    }

    @SuppressWarnings("WeakerAccess")
    protected String getSebAnaElementType() {
        return mSebAnaElementType;
    }

    @SuppressWarnings("WeakerAccess")
    protected void setSebAnaElementType(String mSebAnaElementType) {
        this.mSebAnaElementType = mSebAnaElementType;
    }

    @SuppressWarnings("WeakerAccess")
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
     * Converts the int to its decimal text, so 7 becomes "7", and stores it through the String
     * setter.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    protected void setSebAnaElementId(int mSebAnaElementId) {
        setSebAnaElementId(String.valueOf(mSebAnaElementId));
    }

    /**
     * String.valueOf turns a null Long into the text "null". That text passes the null check in
     * onStart and is sent as the id.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    protected void setSebAnaElementId(Long mSebAnaElementId) {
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
