/*
 * Builds the set of editable account fields sent when a user's profile is updated.
 * createFromProfile reads each field from a loaded Profile and replaces missing values with
 * fallbacks: empty text becomes "", an unknown gender becomes UNDEFINED, and a non-positive guest
 * count becomes the caller's default. It stores the results through the setters. After that the
 * object is a plain mutable bean that callers read and change through its getters and setters.
 */
package com.zensavo.moduser.ui.view.legacy.info;

import com.zensavo.mod.user.beans.User;
import com.zensavo.mod.user.data.model.Profile;
import com.zensavo.mod.user.helpers.StringUtils;

public class UserUpdateRequest {

    private String mEmail;
    private String mNickname;
    private String mFirstName;
    private String mLastName;
    private User.GENDER mGender;
    /**
     * Guest count; when built by createFromProfile it is the profile's count if above zero,
     * otherwise the default passed in.
     */
    private int mYieldValue;
    private boolean mBrandOptIn;

    /**
     * No field set here is null except possibly the strings' fallbacks, which are "" here; callers
     * can still overwrite any field afterwards through the setters.
     */
    public static UserUpdateRequest createFromProfile(Profile profile, int defaultGuestsNumber) {
        UserUpdateRequest result = new UserUpdateRequest();
        String email = fillOrDefault(profile.getEmail(), "");
        String nickname = fillOrDefault(profile.getNickname(), "");
        String firstName = fillOrDefault(profile.getFirstName(), "");
        String lastName = fillOrDefault(profile.getLastName(), "");
        // findByValue may give null for a value it does not recognise, so the fallback below keeps
        // the gender non-null.
        User.GENDER gender = User.GENDER.findByValue(profile.getGender());
        if (gender == null) {
            gender = User.GENDER.UNDEFINED;
        }
        // Example: profile guests 0 with default 4 gives 4; profile guests 6 gives 6 whatever the
        // default.
        int yieldValue = (profile.getGuestsNumber() > 0) ? profile.getGuestsNumber() : defaultGuestsNumber;
        result.setEmail(email);
        result.setNickname(nickname);
        result.setFirstName(firstName);
        result.setLastName(lastName);
        result.setGender(gender);
        result.setYieldValue(yieldValue);
        // The brand opt-in flag is copied as-is from the profile's getSebOptin.
        result.setBrandOptIn(profile.getSebOptin());
        return result;
    }

    /**
     * Returns defaultValue whenever StringUtils.isEmpty judges value empty, otherwise value
     * unchanged.
     */
    private static String fillOrDefault(String value, String defaultValue) {
        return StringUtils.isEmpty(value) ? defaultValue : value;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    public User.GENDER getGender() {
        return mGender;
    }

    public void setGender(User.GENDER gender) {
        mGender = gender;
    }

    public int getYieldValue() {
        return mYieldValue;
    }

    public void setYieldValue(int yieldValue) {
        mYieldValue = yieldValue;
    }

    public boolean hasBrandOptIn() {
        return mBrandOptIn;
    }

    public void setBrandOptIn(boolean brandOptIn) {
        this.mBrandOptIn = brandOptIn;
    }
}
