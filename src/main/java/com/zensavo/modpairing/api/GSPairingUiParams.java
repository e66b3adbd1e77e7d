/*
 * Carries the texts and subviews that configure the pairing screens: discovery, appliance action,
 * progress, completion, failure, cancel and incompatibility, plus the appliance name and help
 * HTML. Values are set on the nested Builder and copied into a new instance by build, and the
 * class has only getters, so its fields keep their built values. Most texts exist both as a String
 * and as a resource id in separate fields; nothing here chooses between them or checks that either
 * is set, so that choice is left to the code reading the params.
 */
package com.zensavo.modpairing.api;

import com.zensavo.modpairing.api.beans.subview.AbsGSPairingAnimatedSubview;
import com.zensavo.modpairing.api.beans.subview.GSPairingSubview;
import com.zensavo.modpairing.ui.widgets.GSConnectionView;

public class GSPairingUiParams {
    /**
     * Unset String and subview fields are null and unset resource ids are 0, a value Android never
     * assigns to a resource.
     */
    private String mApplianceName;
    private int mApplianceNameResId;
    private String mHelpPairingHtml;
    private String mDiscoverStepMessage;
    private int mDiscoverStepMessageResId;
    private AbsGSPairingAnimatedSubview mDiscoverStepSubview;
    private String mApplianceActionStepMessage;
    private int mApplianceActionStepMessageResId;
    /**
     * Format arguments for the appliance action resource id; null unless the two-argument setter
     * was used.
     */
    private Object[] mApplianceActionStepMessageResIdArgs;
    private AbsGSPairingAnimatedSubview mApplianceActionStepSubview;
    private String mCompleteStepMessage;
    private int mCompleteStepMessageResId;
    private String mFailStepMessage;
    private int mFailStepMessageResId;
    private String mCancelStepMessage;
    private int mCancelStepMessageResId;
    private String mIncompatibleStepMessage;
    private int mIncompatibleStepMessageResId;
    private GSPairingSubview<GSConnectionView> mProgressStepSubview;

    /**
     * Copies each Builder field one by one; a null builder throws NullPointerException. Later
     * setter calls on the same builder do not change an instance already built, though the
     * arguments array and subview objects remain shared references.
     */
    public GSPairingUiParams(final Builder builder) {
        mApplianceName = builder.applianceName;
        mApplianceNameResId = builder.applianceNameResId;
        mHelpPairingHtml = builder.helpPairingHtml;
        mDiscoverStepMessage = builder.discoverStepMessage;
        mDiscoverStepMessageResId = builder.discoverStepMessageResId;
        mDiscoverStepSubview = builder.discoverStepSubview;
        mApplianceActionStepMessage = builder.applianceActionStepMessage;
        mApplianceActionStepMessageResId = builder.applianceActionStepMessageResId;
        mApplianceActionStepMessageResIdArgs = builder.applianceActionStepMessageResIdArgs;
        mApplianceActionStepSubview = builder.applianceActionStepSubview;
        mCompleteStepMessage = builder.completeStepMessage;
        mCompleteStepMessageResId = builder.completeStepMessageResId;
        mFailStepMessage = builder.failStepMessage;
        mFailStepMessageResId = builder.failStepMessageResId;
        mCancelStepMessage = builder.cancelStepMessage;
        mCancelStepMessageResId = builder.cancelStepMessageResId;
        mIncompatibleStepMessage = builder.incompatibleStepMessage;
        mIncompatibleStepMessageResId = builder.incompatibleStepMessageResId;
        mProgressStepSubview = builder.progressStepSubview;
    }


    /**
     * Null unless setApplianceName(String) was called; the int overload fills
     * getApplianceNameResId instead.
     */
    public String getApplianceName() {
        return mApplianceName;
    }

    public int getApplianceNameResId() {
        return mApplianceNameResId;
    }

    public String getHelpPairingHtml() {
        return mHelpPairingHtml;
    }

    /**
     * Null unless setDiscoverStepMessage(String) was called; the resource id form is read through
     * getDiscoverStepMessageResId.
     */
    public String getDiscoverStepMessage() {
        return mDiscoverStepMessage;
    }

    public int getDiscoverStepMessageResId() {
        return mDiscoverStepMessageResId;
    }

    public AbsGSPairingAnimatedSubview getDiscoverStepSubview() {
        return mDiscoverStepSubview;
    }

    public String getApplianceActionStepMessage() {
        return mApplianceActionStepMessage;
    }

    public int getApplianceActionStepMessageResId() {
        return mApplianceActionStepMessageResId;
    }

    /**
     * Null when only the single-argument setApplianceActionStepMessage was used, and empty when
     * the varargs form got no extra arguments.
     */
    public Object[] getApplianceActionStepMessageResIdArgs() {
        return mApplianceActionStepMessageResIdArgs;
    }

    public AbsGSPairingAnimatedSubview getApplianceActionStepSubview() {
        return mApplianceActionStepSubview;
    }

    public String getCompleteStepMessage() {
        return mCompleteStepMessage;
    }

    public int getCompleteStepMessageResId() {
        return mCompleteStepMessageResId;
    }

    public String getFailStepMessage() {
        return mFailStepMessage;
    }

    public int getFailStepMessageResId() {
        return mFailStepMessageResId;
    }

    public String getCancelStepMessage() {
        return mCancelStepMessage;
    }

    public int getCancelStepMessageResId() {
        return mCancelStepMessageResId;
    }

    public int getIncompatibleStepMessageResId() {
        return mIncompatibleStepMessageResId;
    }

    public String getIncompatibleStepMessage() {
        return mIncompatibleStepMessage;
    }

    /**
     * Shown at the progress step; null if the builder never received one.
     */
    public GSPairingSubview<GSConnectionView> getProgressStepSubview() {
        return mProgressStepSubview;
    }

    /**
     * Each setter stores one value and returns the builder, so calls can be chained in any order.
     */
    public static class Builder {
        private String applianceName;
        private int applianceNameResId;
        private String helpPairingHtml;
        private String discoverStepMessage;
        private int discoverStepMessageResId;
        private AbsGSPairingAnimatedSubview discoverStepSubview;
        private String applianceActionStepMessage;
        private int applianceActionStepMessageResId;
        private Object[] applianceActionStepMessageResIdArgs;
        private AbsGSPairingAnimatedSubview applianceActionStepSubview;
        private String completeStepMessage;
        private int completeStepMessageResId;
        private String failStepMessage;
        private int failStepMessageResId;
        private String cancelStepMessage;
        private int cancelStepMessageResId;
        private String incompatibleStepMessage;
        private int incompatibleStepMessageResId;
        private GSPairingSubview<GSConnectionView> progressStepSubview;

        public Builder setApplianceName(final String applianceName) {
            this.applianceName = applianceName;
            return this;
        }

        /**
         * Overloads with the same name write different fields: setApplianceName("Oven") then
         * setApplianceName(42) leaves applianceName "Oven" and applianceNameResId 42, since
         * neither overload clears the other.
         */
        public Builder setApplianceName(final int applianceNameResId) {
            this.applianceNameResId = applianceNameResId;
            return this;
        }

        /**
         * Stores the value later returned by getHelpPairingHtml; the setter name differs from the
         * field and getter.
         */
        public Builder setHelpPairingData(final String helpPairingHtml) {
            this.helpPairingHtml = helpPairingHtml;
            return this;
        }

        public Builder setDiscoverStepMessage(final String discoverStepMessage) {
            this.discoverStepMessage = discoverStepMessage;
            return this;
        }

        public Builder setDiscoverStepMessage(final int discoverStepMessageResId) {
            this.discoverStepMessageResId = discoverStepMessageResId;
            return this;
        }

        public Builder setDiscoverStepSubview(final AbsGSPairingAnimatedSubview discoverStepSubview) {
            this.discoverStepSubview = discoverStepSubview;
            return this;
        }

        public Builder setApplianceActionStepMessage(final String applianceActionStepMessage) {
            this.applianceActionStepMessage = applianceActionStepMessage;
            return this;
        }

        /**
         * Leaves arguments from an earlier call in place: calling the two-argument form with (id,
         * "A") and then this one with another id keeps ["A"] as the arguments.
         */
        public Builder setApplianceActionStepMessage(final int applianceActionStepMessageResId) {
            this.applianceActionStepMessageResId = applianceActionStepMessageResId;
            return this;
        }

        /**
         * Called with no extra arguments, Java passes an empty array, not null; passing an
         * existing Object[] stores that array itself, so later edits by the caller change what the
         * params return.
         */
        public Builder setApplianceActionStepMessage(final int applianceActionStepMessageResId,
                                                     Object... applianceActionStepMessageResIdArgs) {
            this.applianceActionStepMessageResId = applianceActionStepMessageResId;
            this.applianceActionStepMessageResIdArgs = applianceActionStepMessageResIdArgs;
            return this;
        }

        public Builder setApplianceActionStepSubview(final AbsGSPairingAnimatedSubview applianceActionStepSubview) {
            this.applianceActionStepSubview = applianceActionStepSubview;
            return this;
        }

        public Builder setCompleteStepMessage(final String completeStepMessage) {
            this.completeStepMessage = completeStepMessage;
            return this;
        }

        public Builder setCompleteStepMessage(final int completeStepMessageResId) {
            this.completeStepMessageResId = completeStepMessageResId;
            return this;
        }

        public Builder setFailStepMessage(final String failStepMessage) {
            this.failStepMessage = failStepMessage;
            return this;
        }

        public Builder setFailStepMessage(final int failStepMessageResId) {
            this.failStepMessageResId = failStepMessageResId;
            return this;
        }

        public Builder setCancelStepMessage(final String cancelStepMessage) {
            this.cancelStepMessage = cancelStepMessage;
            return this;
        }

        public Builder setCancelStepMessage(final int cancelStepMessageResId) {
            this.cancelStepMessageResId = cancelStepMessageResId;
            return this;
        }

        public Builder setIncompatibleStepMessage(final String incompatibleStepMessage) {
            this.incompatibleStepMessage = incompatibleStepMessage;
            return this;
        }

        public Builder setIncompatibleStepMessage(final int incompatibleStepMessageResId) {
            this.incompatibleStepMessageResId = incompatibleStepMessageResId;
            return this;
        }

        /**
         * The only step subview typed to GSConnectionView; the discovery and appliance action
         * steps take AbsGSPairingAnimatedSubview.
         */
        public Builder setProgressStepSubview(final GSPairingSubview<GSConnectionView> progressStepSubview) {
            this.progressStepSubview = progressStepSubview;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several params that differ only in what was set between calls.
         */
        public GSPairingUiParams build() {
            return new GSPairingUiParams(this);
        }
    }
}
