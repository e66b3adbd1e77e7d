/*
 * Records which profile fields changed between an old and a new analytics profile. The constructor
 * and both setters store a non-null profile and then call updateParameters. That method compares
 * the two profiles field by field and adds a before and after parameter pair only for fields that
 * differ. Appliance name, gender and excluded foods are compared with equals, and the counts and
 * the offers flag with !=.
 */
package com.zensavo.moddatatracking.beans.events.user;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.AnalyticsProfile;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

public class EventUpdateProfile extends AbsEvent {

    /**
     * Both profiles are set non-null by the constructor, so the comparisons in updateParameters
     * can read them directly.
     */
    private AnalyticsProfile mOldProfile;
    private AnalyticsProfile mNewProfile;

    public EventUpdateProfile(final AnalyticsProfile iOldProfile, final AnalyticsProfile iNewProfile) {
        if (iOldProfile == null || iNewProfile == null) {
            throw new IllegalArgumentException("The profiles can not be null");
        }

        mOldProfile = iOldProfile;
        mNewProfile = iNewProfile;
        // Parameters are computed at once, so an event built from two identical profiles carries
        // no change parameters.
        updateParameters();
    }

    @Override
    public EventType getType() {
        return EventType.UPDATEPROFILE;
    }

    /**
     * Sets the profile before the update.
     */
    public void setOldProfile(final AnalyticsProfile iOldProfile) {
        if (iOldProfile == null) {
            throw new IllegalArgumentException("The profile can not be null");
        } else {
            mOldProfile = iOldProfile;
        }
        // Replacing one side recomputes the changes against the current other side.
        updateParameters();
    }

    /**
     * Same rule as setOldProfile: null throws before the field changes, so the previous profile
     * stays in place.
     */
    public void setNewProfile(final AnalyticsProfile iNewProfile) {
        if (iNewProfile == null) {
            throw new IllegalArgumentException("The profile can not be null");
        } else {
            mNewProfile = iNewProfile;
        }
        updateParameters();
    }

    /**
     * Each changed field yields two entries; for example, adults going from 2 to 3 gives a BEFORE
     * value of "2" and an AFTER value of "3", while unchanged fields add nothing.
     */
    private void updateParameters() {
        if (mOldProfile == null || mNewProfile == null) {
            return;
        }

        // equals is called on the old profile's value, so the names are compared by content rather
        // than by identity.
        if (!mOldProfile.getApplianceName().equals(mNewProfile.getApplianceName())) {
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_APPLIANCE_NAME_BEFORE,
                     mOldProfile.getApplianceName());
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_APPLIANCE_NAME_AFTER,
                     mNewProfile.getApplianceName());
        }

        if (mOldProfile.getAdultsNumber() != mNewProfile.getAdultsNumber()) {
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_ADULTS_NUMBER_BEFORE,
                     String.valueOf(mOldProfile.getAdultsNumber()));
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_ADULTS_NUMBER_AFTER,
                     String.valueOf(mNewProfile.getAdultsNumber()));
        }

        if (mOldProfile.getChildrenNumber() != mNewProfile.getChildrenNumber()) {
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_CHILDREN_NUMBER_BEFORE,
                     String.valueOf(mOldProfile.getChildrenNumber()));
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_CHILDREN_NUMBER_AFTER,
                     String.valueOf(mNewProfile.getChildrenNumber()));
        }

        if (mOldProfile.getDefaultGuestNumber() != mNewProfile.getDefaultGuestNumber()) {
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_DEFAULT_GUEST_NUMBER_BEFORE,
                     String.valueOf(mOldProfile.getDefaultGuestNumber()));
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_DEFAULT_GUEST_NUMBER_AFTER,
                     String.valueOf(mNewProfile.getDefaultGuestNumber()));
        }

        // Both sides go through String.valueOf, so the parameters hold the string form of the
        // excluded-foods values.
        if (!mOldProfile.getExcludedFoods().equals(mNewProfile.getExcludedFoods())) {
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_EXCLUDED_FOOD_BEFORE,
                     String.valueOf(mOldProfile.getExcludedFoods()));
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_EXCLUDED_FOOD_AFTER,
                     String.valueOf(mNewProfile.getExcludedFoods()));
        }

        if (!mOldProfile.getGender().equals(mNewProfile.getGender())) {
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_GENDER_BEFORE, mOldProfile.getGender());
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_GENDER_AFTER, mNewProfile.getGender());
        }

        // The flag is stored as "true" or "false" through String.valueOf.
        if (mOldProfile.isShouldReceiveOffers() != mNewProfile.isShouldReceiveOffers()) {
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_SHOULD_RECEIVE_OFFERS_BEFORE,
                     String.valueOf(mOldProfile.isShouldReceiveOffers()));
            addParam(EventParamKey.UPDATE_PROFILE_PARAM_SHOULD_RECEIVE_OFFERS_AFTER,
                     String.valueOf(mNewProfile.isShouldReceiveOffers()));
        }
    }
}
