/*
 * Formats durations and temperatures as styled dashboard text: each value is first rendered
 * through a string resource, then cut into runs of digits and non-digits, so digit runs get the
 * title text appearance while the other runs get the footnote appearance in a lighter content
 * colour.
 */
package com.zensavo.cookeat.utils

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan

import com.zensavo.cookeat.R
import com.zensavo.modchartev2.CharteUtils

import java.util.concurrent.TimeUnit

object DashboardUtils {
    private const val SPLIT_DIGIT_CHAR_REGEX = "(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)"

    @JvmStatic
    fun formatDashboardTime(context: Context, millis: Long): CharSequence {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        // Minutes are the remainder after whole hours; for example 3,725,000 ms gives 1 hour, 62 -
        // 60 = 2 minutes and 3,725 % 60 = 5 seconds.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60

        val builder = StringBuilder()

        // From one hour up the seconds are dropped and the hour-minute resource is used; below an
        // hour, minutes and seconds are shown.
        if (hours > 0) {
            builder.append(context.getString(R.string.common_dashboardcontainer_unit_hour_minute, hours, minutes))
        } else {
            builder.append(context.getString(R.string.common_dashboardcontainer_unit_minute_second, minutes, seconds))
        }

        return applyDashboardDigitDisplayStyle(context, builder.toString())
    }

    @JvmStatic
    fun formatDashboardTemperature(context: Context, temperature: Int): CharSequence {
        val temp = context.getString(R.string.common_dashboardcontainer_temperature_unit_metric, temperature)
        return applyDashboardDigitDisplayStyle(context, temp)
    }

    private fun applyDashboardDigitDisplayStyle(context: Context, time: String): CharSequence {
        val styledText = SpannableStringBuilder()

        // The regex splits at each boundary between a digit and a non-digit without consuming
        // characters, so "12 min" becomes "12" and " min"; trailing empty pieces are dropped.
        for (subString in time.split(SPLIT_DIGIT_CHAR_REGEX.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
            val subEditable = SpannableString(subString)
            val length = subString.length

            if (TextUtils.isDigitsOnly(subString)) {
                subEditable.setSpan(TextAppearanceSpan(context, R.style.GS_Widget_Text_Title2), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                subEditable.setSpan(TextAppearanceSpan(context, R.style.GS_Widget_Text_Footnote), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                subEditable.setSpan(ForegroundColorSpan(CharteUtils.getColor(context, R.attr.gs_content_color_light)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            styledText.append(subEditable)
        }

        return styledText
    }
}
