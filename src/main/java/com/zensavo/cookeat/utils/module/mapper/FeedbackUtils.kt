package com.zensavo.cookeat.utils.module.mapper

import android.app.Activity
import android.os.Bundle

import com.zensavo.cookeat.R
import com.zensavo.modappfeedback.ui.fragments.BaseFeedbackFragment
import com.zensavo.modappfeedback.ui.fragments.FeedbackDialogBuilder
import com.zensavo.modappfeedback.utils.FeedbackConstants

import java.util.Locale

import kotlin.jvm.JvmStatic

/**
 * Builds the app feedback dialog with market, locale and contact email normalised.
 */
object FeedbackUtils {

    private const val MARKET_GS_PREFIX = "GS_"

    /**
     * Create a feedback dialog.
     *
     * @param activity activity finished when the close button is clicked
     * @param userMarket the current market; its "GS_" prefix is removed before being sent
     * @param userLocale the locale, sent upper-cased
     * @param email the email address; the default feedback address is used when blank
     * @param args the args to send as log/data
     * @param withCloseButton enable the closing button or not
     * @return [FeedbackDialogBuilder]
     */
    @JvmStatic
    fun createFeedbackDialog(
        activity: Activity,
        userMarket: String,
        userLocale: String,
        email: String,
        args: Bundle,
        withCloseButton: Boolean
    ): FeedbackDialogBuilder {
        // A blank or whitespace-only email falls back to the default feedback address.
        val mail = if (email.isBlank()) activity.getString(R.string.feedback_email) else email
        val builder = FeedbackDialogBuilder()
            .withFeedbackType(FeedbackConstants.FeedbackType.APP_FEEDBACK)
            .withArgs(args)
            .withEmailAddress(mail)
            .withUserMarket(userMarket.replace(MARKET_GS_PREFIX, ""))
            .withUserLocale(userLocale.toUpperCase(Locale.ROOT))

        // Without the close button, no exit listener is set and the activity is never finished by
        // the dialog.
        if (withCloseButton) {
            builder.withOnCloseButtonClick(object : BaseFeedbackFragment.OnExitFeedbackListener {
                override fun onExitFeedbackEvent() {
                    activity.finish()
                }
            })
        }

        return builder
    }
}
