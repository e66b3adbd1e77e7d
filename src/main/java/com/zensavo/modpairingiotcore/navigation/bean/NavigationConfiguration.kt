/*
 * Holds a parcelable page flow made of a resource id, the key of the first page and the pages by
 * key. Builder.addPage links each new page to the one added before it, in both directions, and
 * makes the first added page the start. The order of addPage calls is therefore the order of the
 * flow. The pages map is parcelled inside a Bundle under ARGUMENTS_PAGES and read back with an
 * unchecked cast, with an empty map as fallback.
 */
package com.zensavo.modpairingiotcore.navigation.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.core.os.bundleOf

open class NavigationConfiguration(
    var navigationResId: Int,
    val startPageKey: String?,
    val pages: Map<String, PageConfiguration> = mutableMapOf()
) : Parcelable {

    /**
     * Reads an int, a string, then a bundle, as writeToParcel writes them; a missing bundle or a
     * value that is not a Map gives an empty map.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readBundle(NavigationConfiguration::class.java.classLoader)?.get(ARGUMENTS_PAGES) as?
                Map<String, PageConfiguration> ?: emptyMap()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(navigationResId)
        parcel.writeString(startPageKey)
        parcel.writeBundle(bundleOf(ARGUMENTS_PAGES to pages))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavigationConfiguration> {
        override fun createFromParcel(parcel: Parcel): NavigationConfiguration {
            return NavigationConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<NavigationConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    class Builder(var navigationResId: Int) {
        var startPageKey: String? = null
        /**
         * Key of the last page added, which the next addPage links to.
         */
        private var previousPageKey: String? = null
        val pagesConfiguration: MutableMap<String, PageConfiguration> = mutableMapOf()

        /**
         * Append a page to the navigation
         *
         * This method is chainable
         *
         * @param pageKey The unique key of the page
         * @param page The page configuration
         *
         * @return This navigation builder
         */
        fun addPage(pageKey: String, page: PageConfiguration): Builder {
            // A repeated key would replace a page that is already linked into the chain, so it is
            // rejected.
            if (pagesConfiguration.containsKey(pageKey)) {
                throw IllegalStateException("The navigation dictionary can't have two pages with the same key")
            }


            // Example: adding A and then B sets B.previousPageKey to A and A.nextPageKey to B. On
            // the first call there is no previous key, so A becomes startPageKey. The page objects
            // passed in are modified.
            previousPageKey?.let { 
                page.previousPageKey = it
                pagesConfiguration[it]?.nextPageKey = pageKey
            } ?: run {
                startPageKey = pageKey
            }

            pagesConfiguration[pageKey] = page
            previousPageKey = pageKey

            return this
        }

        /**
         * Generate the navigation configuration based on the page declared
         * @see [NavigationConfiguration]
         */
        fun build(): NavigationConfiguration {
            return NavigationConfiguration(this)
        }
    }

    /**
     * The builder's own mutable map is passed on, so pages added to this builder after build also
     * show up in the built configuration.
     */
    private constructor(builder: Builder) : this(builder.navigationResId, builder.startPageKey, builder.pagesConfiguration)
}
