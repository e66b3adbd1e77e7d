package com.zensavo.moddatatracking.helpers;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavo.moddatatracking.DataTrackingApi;
import com.zensavo.moddatatracking.beans.events.navigation.EventMobilePageLoad;

/**
 * Helper one can choose to extend from instead of use basic {@link AppCompatActivity}. It extends AppCompatActivity and implements automatic
 * tracking when {@link #onStart()} is invoked in sub classes.
 * <p>
 * One need to define
 * <ul>
 *     <li>{@link #setSebAnaElementType(String)} before activity launch</li>
 *     <li>{@link #setSebAnaSectionLabel(String)} before activity launch</li>
 *     <li>{@link #setSebAnaElementId(String)} before activity launch (optional)</li>
 *     <li>{@link #setSebAnaElementLabel(String)} before activity launch (optional)</li>
 * </ul>
 *
 * <p>
 * Example of use with mandatory params:
 * <code>
 * <pre>
 * public class MyActivity extends DataTrackingTrackedAppCompatActivity {
 *
 * @Override
 * protected void onCreate(Bundle savedInstanceState) {
 * super.onCreate(savedInstanceState);
 *
 * setSebAnaSectionLabel("manage-person");
 * setSebAnaElementType("add-allergy");
 * }
 *
 * </pre>
 */
public class DataTrackingTrackedAppCompatActivity extends AppCompatActivity {
    /**
     * Values must be set before onStart (for example in onCreate) to be part of the event for that
     * start.
     */
    private String mSebAnaElementType = null;
    private String mSebAnaElementLabel = null;

    private String mSebAnaElementId = null;

    private String mSebAnaSectionLabel = null;

    @Override
    protected void onStart() {
        super.onStart();
        EventMobilePageLoad eventPageLoad = null;
        // Section label and element type are both mandatory; without them no event is queued at
        // all.
        if (mSebAnaSectionLabel != null && mSebAnaElementType != null) {
            eventPageLoad = new EventMobilePageLoad(mSebAnaSectionLabel, mSebAnaElementType);

            if (mSebAnaElementLabel != null) {
                // Optional fields are added only when non-null, so an unset label or id is omitted
                // rather than sent empty.
                eventPageLoad.setParamElementLabel(mSebAnaElementLabel);
            }
            if (mSebAnaElementId != null) {
                eventPageLoad.setParamElementId(mSebAnaElementId);
            }

            // Runs on every onStart, so returning to this activity from another screen queues a
            // new event.
            DataTrackingApi.getInstance().addEvent(eventPageLoad);
        }

    }

    @SuppressWarnings("WeakerAccess")
    protected String getSebAnaElementType() {
        return mSebAnaElementType;
    }

    protected void setSebAnaElementType(String mSebAnaElementType) {
        this.mSebAnaElementType = mSebAnaElementType;
    }

    @SuppressWarnings("WeakerAccess")
    protected String getSebAnaElementLabel() {
        return mSebAnaElementLabel;
    }

    protected void setSebAnaElementLabel(String mSebAnaElementLabel) {
        this.mSebAnaElementLabel = mSebAnaElementLabel;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    protected String getSebAnaElementId() {
        return mSebAnaElementId;
    }

    protected void setSebAnaElementId(String mSebAnaElementId) {
        this.mSebAnaElementId = mSebAnaElementId;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    protected void setSebAnaElementId(int mSebAnaElementId) {
        setSebAnaElementId(String.valueOf(mSebAnaElementId));
    }

    /**
     * String.valueOf on a null Long yields "null", which is then sent as the id.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    protected void setSebAnaElementId(Long mSebAnaElementId) {
        setSebAnaElementId(String.valueOf(mSebAnaElementId));
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    protected String getSebAnaSectionLabel() {
        return mSebAnaSectionLabel;
    }

    protected void setSebAnaSectionLabel(String mSebAnaSectionLabel) {
        this.mSebAnaSectionLabel = mSebAnaSectionLabel;
    }
}
