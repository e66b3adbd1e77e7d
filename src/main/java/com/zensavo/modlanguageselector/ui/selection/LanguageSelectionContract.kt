/*
 * Pairs a view and a presenter for the region list. The presenter starts, pauses, refreshes the
 * regions and handles clicks. The view shows the list, shows the no-connectivity and no-data
 * dialogs, and reports whether it is active.
 */
package com.zensavo.modlanguageselector.ui.selection

import com.zensavo.modlanguageselector.ui.selection.beans.Region

interface LanguageSelectionContract {
    interface View {
        fun setPresenter(presenter: Presenter)
        fun updateRegionsList(regionList: List<Region>)
        fun displayDialogFragmentNoConnectivity()
        fun displayDialogNoDataAvailable()
        fun isActive(): Boolean
    }

    interface Presenter {
        fun start()
        fun pause()
        fun refreshRegionsList()
        fun onRegionItemClick(selectedRegion: Region, isConnected: Boolean)
        fun onUserDismissNoDataDialog()
    }
}
