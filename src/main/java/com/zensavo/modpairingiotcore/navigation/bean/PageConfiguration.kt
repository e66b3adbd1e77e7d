package com.zensavo.modpairingiotcore.navigation.bean

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf

private const val ARGUMENTS_ERROR_PAGES = "error_pages"

/**
 * PageConfiguration object containing information of a page:
 * - The navigation action to call to reach the page.
 * - The flag to know if the page is a main step.
 * - The flag to know if the page is backable.
 * - The keys of the next, previous and error pages.
 * - An optional help link.
 * - Arguments of the action.
 */
data class PageConfiguration(
    val navigationActionId: Int,
    val isMainStep: Boolean = false,
    val isBackable: Boolean = false,
    var nextPageKey: String? = null,
    var previousPageKey: String? = null,
    val errorPagesConfiguration: Map<String, PageConfiguration> = emptyMap(),
    val helpLink: HelpLink? = null,
    val parameters: Bundle = Bundle()
) : Parcelable {

    // Error pages are stored in a nested bundle
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readBundle(PageConfiguration::class.java.classLoader)?.get(ARGUMENTS_ERROR_PAGES) as? Map<String, PageConfiguration>
            ?: emptyMap(),
        parcel.readParcelable(HelpLink::class.java.classLoader),
        parcel.readBundle(NavigationConfiguration::class.java.classLoader) ?: Bundle()
    )

    /**
     * Write order must match the private Parcel constructor's read order exactly; reordering or
     * adding a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(navigationActionId)
        // Booleans are written as 1 or 0 because the constructor reads them back as an Int
        // compared against zero.
        parcel.writeInt(if (isMainStep) 1 else 0)
        parcel.writeInt(if (isBackable) 1 else 0)
        parcel.writeString(nextPageKey)
        parcel.writeString(previousPageKey)
        // The error map is wrapped in a Bundle under one key; when reading, anything that is not a
        // Map under that key becomes an empty map.
        parcel.writeBundle(bundleOf(ARGUMENTS_ERROR_PAGES to errorPagesConfiguration))
        parcel.writeParcelable(helpLink, flags)
        // A read that yields null for the arguments is replaced by an empty Bundle, so arguments
        // is never null after unparceling.
        parcel.writeBundle(parameters)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageConfiguration> {
        override fun createFromParcel(parcel: Parcel): PageConfiguration =
            PageConfiguration(parcel)

        override fun newArray(size: Int): Array<PageConfiguration?> =
            arrayOfNulls(size)
    }
}
