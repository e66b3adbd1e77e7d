/*
 * Holds the values entered on a sign-up form (nickname, email, password and two consent flags) so
 * they can be passed between Android components through a Parcel. The Parcel constructor and
 * writeToParcel must stay in step, field by field and in the same order. createProfile turns the
 * stored values into a DcpProfile to send for account creation.
 */
package com.zensavo.moduser.ui.view.legacy.signup;

import android.os.Parcel;
import android.os.Parcelable;

import com.zensavo.mod.user.beans.DcpProfile;
import com.zensavo.mod.user.beans.User;
import com.zensavo.mod.user.helpers.net.UserPreferencesUtils;

public class SignUpRequest implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<SignUpRequest> CREATOR = new Creator<SignUpRequest>() {
        @Override
        public SignUpRequest createFromParcel(Parcel in) {
            return new SignUpRequest(in);
        }

        @Override
        public SignUpRequest[] newArray(int size) {
            return new SignUpRequest[size];
        }
    };

    private String mNickname;
    private String mEmail;
    private String mPassword;
    private boolean mEnableBrandInfoPref;
    private boolean mEnableTermsOfUsePref;

    /**
     * The brand-info flag is not a parameter, so it stays false until setEnableBrandInfoPref is
     * called.
     */
    public SignUpRequest(String nickname, String email, String password, boolean enableTermsOfUsePref) {
        mNickname = nickname;
        mEmail = email;
        mPassword = password;
        mEnableTermsOfUsePref = enableTermsOfUsePref;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, then two bytes. Any byte
     * other than 0 counts as true.
     */
    protected SignUpRequest(Parcel in) {
        mNickname = in.readString();
        mEmail = in.readString();
        mPassword = in.readString();
        mEnableBrandInfoPref = in.readByte() != 0;
        mEnableTermsOfUsePref = in.readByte() != 0;
    }

    public String getNickname() {
        return mNickname;
    }

    public void setNickname(String nickname) {
        mNickname = nickname;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public boolean isEnableBrandInfoPref() {
        return mEnableBrandInfoPref;
    }

    public void setEnableBrandInfoPref(boolean enableBrandInfoPref) {
        mEnableBrandInfoPref = enableBrandInfoPref;
    }

    public boolean isEnableTermsOfUsePref() {
        return mEnableTermsOfUsePref;
    }

    public void setEnableTermsOfUsePref(boolean enableTermsOfUsePref) {
        mEnableTermsOfUsePref = enableTermsOfUsePref;
    }

    /**
     * Passes only email and password to DcpProfile, with null for the other optional values,
     * gender UNDEFINED and the "STANDARD" type. It then sets the nickname, a default guest count
     * of 4 and the opt-in from the brand-info flag. The terms-of-use flag is not copied into the
     * profile. Because the method is final, subclasses cannot change how the profile is built.
     */
    public final DcpProfile createProfile() {
        DcpProfile profile = new DcpProfile(mEmail, mPassword, null, null, null, User.GENDER.UNDEFINED,
                null, null, null, "STANDARD");
        profile.setNickname(mNickname);

        // Default number of guests
        UserPreferencesUtils.setGuestsNumber(profile, 4D);

        UserPreferencesUtils.setSebOptin(profile, mEnableBrandInfoPref);

        return profile;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNickname);
        dest.writeString(mEmail);
        dest.writeString(mPassword);
        // Each boolean is written as a single byte, 1 or 0, which matches what the Parcel
        // constructor reads back.
        dest.writeByte((byte) (mEnableBrandInfoPref ? 1 : 0));
        dest.writeByte((byte) (mEnableTermsOfUsePref ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and bytes and no file descriptors.
        return 0;
    }
}
