/*
 * Base support fragment that queues a page-load event whenever it starts. Setters called before
 * onStart, for instance in onCreate or onCreateView, supply the section label, the element type,
 * and an optional label and id. onStart builds an EventMobilePageLoad from them and passes it to
 * DataTrackingApi. onStart is public here because Fragment declares it public and an override
 * cannot narrow it.
 */
package com.zensavo.moddatatracking.helpers;

import androidx.fragment.app.Fragment;

import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.beans.events.navigation.EventMobilePageLoad;

public abstract class DataTrackingTrackedSupportFragment extends Fragment {

    private String mSebAnaElementType = null;
    private String mSebAnaElementLabel = null;

    private String mSebAnaElementId = null;

    private String mSebAnaSectionLabel = null;


    @Override
    public void onStart() {
        super.onStart();
        EventMobilePageLoad eventPageLoad = null;
        // Both required values must be set; otherwise the fragment starts without any tracking
        // event.
        if (mSebAnaSectionLabel != null && mSebAnaElementType != null) {
            eventPageLoad = new EventMobilePageLoad(mSebAnaSectionLabel, mSebAnaElementType);

            if (mSebAnaElementLabel != null) {
                eventPageLoad.setParamElementLabel(mSebAnaElementLabel);
            }
            if (mSebAnaElementId != null) {
                eventPageLoad.setParamElementId(mSebAnaElementId);
            }

            // Runs on every start, so coming back to this fragment queues a new event each time.
            DataTrackingApi.getInstance().addEvent(eventPageLoad);
        }
    }

    protected String getSebAnaElementType() {
        return mSebAnaElementType;
    }

    protected void setSebAnaElementType(String mSebAnaElementType) {
        this.mSebAnaElementType = mSebAnaElementType;
    }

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
     * Stores the int as decimal text, so 12 becomes "12".
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    protected void setSebAnaElementId(int mSebAnaElementId) {
        setSebAnaElementId(String.valueOf(mSebAnaElementId));
    }

    /**
     * A null Long becomes the text "null", which onStart would then send as the id.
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
