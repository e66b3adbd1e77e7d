/*
 * Holds the editable values of one debug operation row as nullable numbers parsed from text, so
 * blank or invalid input becomes null instead of an error. The setters take the raw field text
 * from the row's TextWatchers. The getters feed onSendOperations, which maps null to 0. clone
 * copies a row for the next line with its operation index advanced by one.
 */
package com.zensavo.cookeat.debug.page.ble.companion;

public class DebugCompanionMultiOperationsAdapterItem {

    /**
     * Null means unset or unparseable, and the same holds for every Integer field below.
     */
    private Integer mStepCount;

    private Integer mStepIndex;

    private Integer mOperationCount;

    private Integer mOperationIndex;

    /**
     * Stored exactly as typed, with no parsing in this class.
     */
    private String mMotorSpeed;

    private Integer mTemperature;

    private Integer mDuration;

    /**
     * A plain boolean, so it is false until set.
     */
    private boolean mKeepWarm;

    private Integer mKeepWarmTemperature;

    /**
     * Used only by clone, to copy all fields at once.
     */
    private DebugCompanionMultiOperationsAdapterItem(final Integer pStepCount,
                                                     final Integer pStepIndex,
                                                     final Integer pOperationCount,
                                                     final Integer pOperationIndex,
                                                     final String pMotorSpeed,
                                                     final Integer pTemperature,
                                                     final Integer pDuration,
                                                     final boolean pKeepWarm,
                                                     final Integer pKeepWarmTemperature) {
        mStepCount = pStepCount;
        mStepIndex = pStepIndex;
        mOperationCount = pOperationCount;
        mOperationIndex = pOperationIndex;
        mMotorSpeed = pMotorSpeed;
        mTemperature = pTemperature;
        mDuration = pDuration;
        mKeepWarm = pKeepWarm;
        mKeepWarmTemperature = pKeepWarmTemperature;
    }

    /**
     * Only the operation index starts at 0. Every other field starts as null or false, so a first
     * row sends 0 in every numeric field.
     */
    public DebugCompanionMultiOperationsAdapterItem() {
        mOperationIndex = 0;
    }

    public Integer getStepCount() {
        return mStepCount;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty, non-numeric, decimal or
     * out-of-int-range text, and each of these leaves the field null. For example, "7" stores 7,
     * "-7" stores -7 and "7.5" stores null.
     */
    public void setStepCount(final String pStepCount) {
        try {
            mStepCount = Integer.parseInt(pStepCount);
        } catch (NumberFormatException pE) {
            mStepCount = null;
        }
    }

    public Integer getStepIndex() {
        return mStepIndex;
    }

    public void setStepIndex(final String pStepIndex) {
        try {
            mStepIndex = Integer.parseInt(pStepIndex);
        } catch (NumberFormatException pE) {
            mStepIndex = null;
        }
    }

    public Integer getOperationCount() {
        return mOperationCount;
    }

    public void setOperationCount(final String pOperationCount) {
        try {
            mOperationCount = Integer.parseInt(pOperationCount);
        } catch (NumberFormatException pE) {
            mOperationCount = null;
        }
    }

    public Integer getOperationIndex() {
        return mOperationIndex;
    }

    public void setOperationIndex(final String pOperationIndex) {
        try {
            mOperationIndex = Integer.parseInt(pOperationIndex);
        } catch (NumberFormatException pE) {
            mOperationIndex = null;
        }
    }

    public String getMotorSpeed() {
        return mMotorSpeed;
    }

    /**
     * Unlike the numeric setters, this keeps any text, including an empty string.
     */
    public void setMotorSpeed(final String pMotorSpeed) {
        mMotorSpeed = pMotorSpeed;
    }

    public Integer getTemperature() {
        return mTemperature;
    }

    public void setTemperature(final String pTemperature) {
        try {
            mTemperature = Integer.parseInt(pTemperature);
        } catch (NumberFormatException pE) {
            mTemperature = null;
        }
    }

    public Integer getDuration() {
        return mDuration;
    }

    public void setDuration(final String pDuration) {
        try {
            mDuration = Integer.parseInt(pDuration);
        } catch (NumberFormatException pE) {
            mDuration = null;
        }
    }

    public boolean isKeepWarm() {
        return mKeepWarm;
    }

    public void setKeepWarm(final boolean pKeepWarm) {
        mKeepWarm = pKeepWarm;
    }

    public Integer getKeepWarmTemperature() {
        return mKeepWarmTemperature;
    }

    public void setKeepWarmTemperature(final String pKeepWarmTemperature) {
        try {
            mKeepWarmTemperature = Integer.parseInt(pKeepWarmTemperature);
        } catch (NumberFormatException pE) {
            mKeepWarmTemperature = null;
        }
    }

    @Override
    public DebugCompanionMultiOperationsAdapterItem clone() {
        // Copies every field into a new instance, and since Integer and String values are
        // immutable, sharing them links no two rows. The operation index goes up by one, or
        // becomes 1 when it is null. Copying a row with index 4 gives 5, and copying one whose
        // index text was cleared gives 1.
        return new DebugCompanionMultiOperationsAdapterItem(
                this.mStepCount,
                this.mStepIndex,
                this.mOperationCount,
                this.mOperationIndex == null ? 1 : this.mOperationIndex + 1,
                this.mMotorSpeed,
                this.mTemperature,
                this.mDuration,
                this.mKeepWarm,
                this.mKeepWarmTemperature);
    }
}
