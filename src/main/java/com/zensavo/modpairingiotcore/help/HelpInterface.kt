/*
 * Declares how an activity is asked to show one type of help content.
 */
package com.zensavo.modpairingiotcore.help

import android.app.Activity

interface HelpInterface {
    fun showHelpContent(activity: Activity, typeContent: HelpTypeContent)
}
