/*
 * Helpers on activities that place fragments into a container view and show Anko appcompat alert
 * dialogs. Alert text comes from a Message, which getMessageFromResource turns into a string,
 * either from a resource id or taken as given. showRxAlert wraps the dialog in a Single that emits
 * the RxAlertState of the button pressed, so callers get the user's choice by subscribing.
 */
package com.zensavo.modcore.ui.extension

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import io.reactivex.Single
import org.jetbrains.anko.alert
import org.jetbrains.anko.appcompat.v7.appcompat

/**
 * Adds on top of whatever already sits in frameId; commit() schedules the transaction rather than
 * running it at once.
 */
fun AppCompatActivity.addFragment(fragment : Fragment, frameId : Int){
    supportFragmentManager.beginTransaction().add(frameId, fragment).commit()
}

/**
 * Unlike addFragment, replace removes the fragments already in frameId before adding this one.
 */
fun AppCompatActivity.replaceFragment(fragment : Fragment, frameId : Int){
    supportFragmentManager.beginTransaction().replace(frameId, fragment).commit()
}

/**
 * Shows a one-button dialog; nothing is reported back to the caller.
 */
fun Activity.showOkAlert(messageResource: Message) {
    alert(appcompat) {
        message = getMessageFromResource(messageResource)
        positiveButton(android.R.string.yes) {}
    }.show()
}

fun Activity.showRxAlert(
        messageResource: Message,
        type: RxAlertType,
        withPositiveButton: Boolean = false,
        withNegativeButton: Boolean = false,
        customPositiveButtonTextResourceId: Int? = null,
        customNegativeButtonTextResourceId: Int? = null
): Single<RxAlertState> {
    // The dialog is built inside create, so each subscription shows its own dialog, and the Single
    // emits only from a button handler; with both button flags false it never emits. Example:
    // OK_CANCEL with withPositiveButton and a custom positive resource labels the button with that
    // resource and still emits OK.
    return Single.create { emitter ->
        alert(appcompat) {
            message = getMessageFromResource(messageResource)

            if (withPositiveButton) {
                if (customPositiveButtonTextResourceId == null) {
                    when (type) {
                        RxAlertType.YES_NO -> positiveButton(android.R.string.yes) {
                            emitter.onSuccess(RxAlertState.YES)
                        }
                        RxAlertType.OK_CANCEL -> positiveButton(android.R.string.ok) {
                            emitter.onSuccess(RxAlertState.OK)
                        }
                    }
                } else {
                    positiveButton(customPositiveButtonTextResourceId) {
                        emitter.onSuccess(when (type) {
                            RxAlertType.YES_NO -> RxAlertState.YES
                            RxAlertType.OK_CANCEL -> RxAlertState.OK
                        })
                    }
                }
            }

            if (withNegativeButton) {
                if (customNegativeButtonTextResourceId == null) {
                    when (type) {
                        RxAlertType.YES_NO -> negativeButton(android.R.string.no) {
                            emitter.onSuccess(RxAlertState.NO)
                        }
                        RxAlertType.OK_CANCEL -> negativeButton(android.R.string.cancel) {
                            emitter.onSuccess(RxAlertState.CANCEL)
                        }
                    }
                } else {
                    negativeButton(customNegativeButtonTextResourceId) {
                        emitter.onSuccess(when (type) {
                            RxAlertType.YES_NO -> RxAlertState.NO
                            RxAlertType.OK_CANCEL -> RxAlertState.CANCEL
                        })
                    }
                }
            }

        }.show()
    }
}

private fun Activity.getMessageFromResource(messageResource: Message) = when (messageResource) {
    is Message.ResourceId -> getString(messageResource.resourceId)
    is Message.ResourceString -> messageResource.message
}
