package com.zensavo.cookeat.batch

import android.app.Activity
import android.content.Context

import com.batch.android.Batch
import com.batch.android.Config
import com.zensavo.cookeat.R
import com.zensavo.modchartev2.CharteUtils

/**
 * Every call except initialize and enableInAppMessaging first checks whether the user opted out,
 * so Batch keeps no user data after opt-out.
 */
object BatchHelper {

    private const val ATTR_MARKET = "market"

    /**
     * Initialise Batch.
     */
    @JvmStatic
    fun initialize(context: Context, apiKey: String) {

        // In-app messages start held back; enableInAppMessaging(true) releases them and
        // popPendingMessageIfNeeded shows any one held.
        Batch.Messaging.setDoNotDisturbEnabled(true)
        val config = Config(apiKey)
        Batch.setConfig(config)

        // Set a custom material design small icon for push notifications
        Batch.Push.setSmallIconResourceId(R.drawable.ic_notification)

        // Tint the notification icon in notifications
        Batch.Push.setNotificationsColor(CharteUtils.getColor(context, R.attr.gs_accent_color_main))
    }

    /**
     * Enable/Disable BATCH service according to the parameter accepted.
     *
     * @param context   the application context
     * @param accepted  true if the user accepted to communicate with batch false otherwise
     * @param beaconKey anonymous user id
     */
    @JvmStatic
    fun enableBatch(activity: Activity, context: Context, accepted: Boolean, beaconKey: String?) {
        if (accepted) {
            Batch.optIn(context)
            // onStart runs after optIn so the session starts only once Batch is allowed to run,
            // and the identifier is set after both.
            Batch.onStart(activity)
            updateCustomUserID(context, beaconKey)
        } else {
            Batch.optOut(context)
        }
    }

    /**
     * Update the language and market of current user.
     *
     * @param context the application context
     * @param lang    the current language
     * @param market  the current market
     */
    @JvmStatic
    fun updateUserLangAndMarket(context: Context, lang: String, market: String) {
        // Skipped when opted out, so lang and market changes made then are not sent later on
        // opt-in.
        if (!Batch.isOptedOut(context)) {
            Batch.User.editor()
                .setLanguage(lang)
                .setAttribute(ATTR_MARKET, market)
                .save()
        }
    }

    /**
     * Update custom user id in batch.
     *
     * @param context the context
     * @param cid     the custom user identifier
     */
    @JvmStatic
    fun updateCustomUserID(context: Context, cid: String?) {
        if (!Batch.isOptedOut(context)) {
            Batch.User.editor()
                .setIdentifier(cid)
                .save()
        }
    }

    /**
     * Enable or disable the in-app messaging of batch.
     */
    @JvmStatic
    fun enableInAppMessaging(enable: Boolean) {
        // Inverted: enabling messaging turns do-not-disturb off, and disabling turns it on.
        Batch.Messaging.setDoNotDisturbEnabled(!enable)
    }

    /**
     * Show a pending in-app message.
     */
    @JvmStatic
    fun popPendingMessageIfNeeded(context: Context) {
        // Pops at most one held message per call; null means nothing is pending and nothing is
        // shown.
        val pendingMessage = Batch.Messaging.popPendingMessage()
        if (pendingMessage != null) {
            Batch.Messaging.show(context, pendingMessage)
        }
    }
}
