/*
 * Forward toolbar titles and alerts to the fragment's host activity; a missing activity, a host
 * that is not an AppCompatActivity, or a missing action bar makes the call do nothing.
 */
package com.zensavo.modcore.ui.extension

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.reactivex.Single

fun Fragment.setToolbarTitle(title : String) {
    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(title)
}

fun Fragment.setToolbarTitle(@StringRes stringResourceId : Int) {
    (activity as? AppCompatActivity)?.supportActionBar?.setTitle(resources.getString(stringResourceId))
}

fun Fragment.showOkAlert(messageResource: Message) {
    activity?.showOkAlert(messageResource)
}

fun Fragment.showRxAlert(
        messageResource: Message,
        type: RxAlertType,
        withPositiveButton: Boolean = false,
        withNegativeButton: Boolean = false,
        customPositiveButtonTextResourceId: Int? = null,
        customNegativeButtonTextResourceId: Int? = null
): Single<RxAlertState>? {
    // Returns null instead of a Single while the fragment has no activity, so callers must handle
    // that case before subscribing.
    return activity?.showRxAlert(
            messageResource,
            type,
            withPositiveButton,
            withNegativeButton,
            customPositiveButtonTextResourceId,
            customNegativeButtonTextResourceId
    )
}
