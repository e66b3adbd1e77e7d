package com.zensavo.modcore.ui.extension

import androidx.annotation.StringRes

/**
 * Text of an alert: a string resource of the showing activity, or a ready string.
 */
sealed class Message {
    /**
     * Holds a resource id, not text; the annotation lets lint check it is a string.
     */
    class ResourceId(@StringRes val resourceId: Int) : Message()
    /**
     * Shown as given, with no resource lookup.
     */
    class ResourceString(val message: String) : Message()
}

/**
 * Button pair of an Rx alert, deciding the default labels and the emitted states.
 */
enum class RxAlertType {
    YES_NO,
    OK_CANCEL
}

/**
 * Button the user tapped in an Rx alert.
 */
enum class RxAlertState {
    YES,
    NO,
    OK,
    CANCEL
}
