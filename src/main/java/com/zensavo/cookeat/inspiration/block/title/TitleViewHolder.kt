/*
 * Renders the welcome title as HTML. bind picks a cooking-time hint from the hour, HTML-escapes
 * the nickname, bolds both, and chooses one of four string templates depending on which parts are
 * present. Newline characters in the chosen template become <br> tags before the text is parsed
 * into styled text.
 */
package com.zensavo.cookeat.inspiration.block.title

import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat
import com.zensavo.cookeat.R
import com.zensavo.cookeat.uiblock.block.BlockViewHolder

class TitleViewHolder(itemView: View) : BlockViewHolder(itemView) {

    val title: TextView = itemView.findViewById(R.id.tv_recommendation_title)

    // Welcome titles
    @StringRes val titleDefault: Int = R.string.common_inspiration_welcome_title
    @StringRes val titleName: Int = R.string.common_inspiration_welcome_title_with_nickname
    @StringRes val titleTime: Int = R.string.common_inspiration_welcome_title_with_time
    @StringRes val titleWithNicknameAndTime: Int = R.string.common_inspiration_welcome_title_with_nickname_and_time

    // When to cook hints
    @StringRes val noon: Int = R.string.common_inspiration_welcome_title_noon
    @StringRes val tonight: Int = R.string.common_inspiration_welcome_title_tonight

    fun bind(userName: String?, hourOfDay: Int) {

        // When To Cook tip
        val welcomeTime = buildWelcomeTime(hourOfDay)

        // Title
        val escapedUserName: String? = if (userName != null) TextUtils.htmlEncode(userName) else null
        // Escaping comes before bolding, so markup typed in a nickname shows as text while the
        // added <b> tags are still parsed.
        title.text = buildTitle(escapedUserName?.bold(), welcomeTime?.bold()).htmlFormat()
    }

    private fun buildWelcomeTime(hourOfDay: Int): String? {
        // Both ranges are inclusive: hour 13 gives the noon hint, 14 to 16 give none, 21 gives
        // tonight and 22 gives none.
        return when (hourOfDay) {
            in 9..13 -> itemView.context.getString(noon)
            in 17..21 -> itemView.context.getString(tonight)
            else -> null
        }
    }

    private fun buildTitle(userName: String?, time: String?): String {
        val title: String = when {
            // An empty nickname arrives here as "<b></b>", which is not empty, so only a null
            // nickname counts as missing.
            userName.isNullOrEmpty() && time.isNullOrEmpty() -> itemView.context.getString(titleDefault)
            // For example, with no nickname at hour 12, the time template is filled with the
            // bolded noon hint.
            userName.isNullOrEmpty() -> itemView.context.getString(titleTime).format(time)
            time.isNullOrEmpty() -> itemView.context.getString(titleName).format(userName)
            else -> itemView.context.getString(titleWithNicknameAndTime).format(userName, time)
        }
        // The regex matches real newline characters, which HTML parsing would otherwise collapse
        // into spaces.
        return title.replace("\\n".toRegex(), "<br>")
    }

    private fun String.bold(): String {
        return "<b>$this</b>"
    }

    private fun String.htmlFormat(): Spanned {
        return HtmlCompat.fromHtml(this, 1)
    }
}
