package com.zensavo.modrecipes.ui.service

import android.app.Activity

/**
 * Listener used to know when the explain nutritional information button is clicked.
 */
interface NutritionalInformationListener {

    /**
     * Triggered when the explain nutritional information button has been clicked
     *
     * @param activity used to launch the content details
     * @param contentTypeName the name of the type of content requested
     */
    fun onKnowingMoreClicked(activity: Activity, contentTypeName: String, contentId: String, contentTitle: String)
}
