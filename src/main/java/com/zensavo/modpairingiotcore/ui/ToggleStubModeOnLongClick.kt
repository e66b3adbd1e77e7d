/*
 * Long-press listener that flips the activity's persisted stub mode, shows the new value in a
 * short toast, and consumes the event by returning true.
 */
package com.zensavo.modpairingiotcore.ui

import android.view.View
import android.widget.Toast

internal class ToggleStubModeOnLongClick(private val activity: PairingIotActivity) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        activity.stubDataManager.toggleStubModeEnabled()
        Toast.makeText(activity, "Stub mode enabled : ${activity.stubDataManager.isStubModeEnabled}", Toast.LENGTH_SHORT).show()
        return true
    }
}
