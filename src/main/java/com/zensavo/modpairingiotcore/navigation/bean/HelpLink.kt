/*
 * Parcelable link to a help text resource, optionally tagged with the type of help content to
 * show. The type is written as its enum ordinal, and TYPE_CONTENT_ORDINAL_DEFAULT stands for null.
 * The parcel constructor reads the two ints back in the order writeToParcel writes them.
 */
package com.zensavo.modpairingiotcore.navigation.bean

import android.os.Parcel
import android.os.Parcelable

import com.zensavo.modpairingiotcore.help.HelpTypeContent

data class HelpLink(var textResourceId: Int,
                    var typeContent: HelpTypeContent? = null) : Parcelable {
    /**
     * Reads textResourceId first, then the ordinal; the sentinel maps back to a null typeContent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        with(parcel.readInt()) { if (this != TYPE_CONTENT_ORDINAL_DEFAULT) HelpTypeContent.values()[this] else null }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(textResourceId)
        // Null is written as -1 because no real ordinal is negative.
        parcel.writeInt(typeContent?.ordinal ?: TYPE_CONTENT_ORDINAL_DEFAULT)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpLink> {
        override fun createFromParcel(parcel: Parcel): HelpLink {
            return HelpLink(parcel)
        }

        override fun newArray(size: Int): Array<HelpLink?> {
            return arrayOfNulls(size)
        }
    }
}
