/*
 * Holds the email and password entered in the sign-in form, so they can be written to a Parcel and
 * rebuilt from it. CREATOR rebuilds an instance through the protected Parcel constructor, and the
 * setters let the form update the same object in place.
 */
package com.zensavo.moduser.ui.view.legacy.signin;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sign-in form data (email and password), kept across recreation as a Parcelable.
 */
public class SignInRequest implements Parcelable {

    /**
     * Android finds this field by its name, CREATOR, to rebuild instances, so it has to stay
     * public and static.
     */
    public static final Creator<SignInRequest> CREATOR = new Creator<SignInRequest>() {
        @Override
        public SignInRequest createFromParcel(Parcel in) {
            return new SignInRequest(in);
        }

        @Override
        public SignInRequest[] newArray(int size) {
            return new SignInRequest[size];
        }
    };

    private String mEmail;
    private String mPassword;

    public SignInRequest(String email, String password) {
        mEmail = email;
        mPassword = password;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected SignInRequest(Parcel in) {
        mEmail = in.readString();
        mPassword = in.readString();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null email or password is written as null and read back as null.
        dest.writeString(mEmail);
        dest.writeString(mPassword);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }
}
