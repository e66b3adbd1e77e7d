/*
 * Lists the kinds of legal content and lets each value travel inside a Parcel or Bundle, written
 * and read back by its position in the enum.
 */
package com.zensavo.mod_android_legal.objects;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Possible contents for legal.
 *
 */

public enum EnumContentType implements Parcelable {

    LEGAL_NOTICES("LEGAL_NOTICES"),
    PERSONAL_DATA("PERSONAL_DATA"),
    MODERATION_POLICY("MODERATION_POLICY"),
    TOU("TOU");

    private String contentType;

    EnumContentType(String contentType) {
        this.contentType = contentType;
    }

    public static final Creator<EnumContentType> CREATOR = new Creator<EnumContentType>() {
        @Override
        public EnumContentType createFromParcel(Parcel in) {
            // Decodes by ordinal, matching writeToParcel, so reordering or inserting constants
            // changes what already-parcelled values decode to.
            return EnumContentType.values()[in.readInt()];
        }

        @Override
        public EnumContentType[] newArray(int size) {
            return new EnumContentType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

    @Override
    public String toString() {
        // Returns the string given to the constructor, which for every constant here equals its
        // own name.
        return contentType;
    }


}
