/*
 * Shows a daily tip card and opens its link when tapped. bind puts the placeholder in place,
 * starts the image load, and fills the title and banner. The click listener asks Firebase Dynamic
 * Links to resolve the tip's link. On success it hands the resolved URI to NavigationManager and
 * sends an analytics event; any other outcome is only logged.
 */
package com.zensavo.cookeat.inspiration.block.recommendation

import android.app.Activity
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.zensavo.cookeat.R
import com.zensavo.cookeat.analytics.AnalyticsUtils
import com.zensavo.cookeat.inspiration.block.recommendation.data.DailyTip
import com.zensavo.cookeat.inspiration.block.recommendation.widget.BannerWidget
import com.zensavo.cookeat.uiblock.block.BlockViewHolder
import com.zensavo.modimageloader.api.GSImageLoaderManager
import com.zensavo.modimageloader.bean.Resolution
import com.zensavo.modnavigation.service.NavigationManager

import timber.log.Timber

class DailyTipViewHolder(itemView: View) : BlockViewHolder(itemView) {

    private val cardView: CardView = itemView.findViewById(R.id.cv_suggestion_daily_tip_root)
    private val banner: BannerWidget = itemView.findViewById(R.id.sb_daily_tip_banner)
    private val imageView: ImageView = itemView.findViewById(R.id.iv_suggestion_daily_tip_image)
    private val title: TextView = itemView.findViewById(R.id.tv_suggestion_daily_tip_name)

    fun bind(dailyTip: DailyTip) {
        // The placeholder is set before the load starts, so it shows until the loader supplies the
        // tip image.
        imageView.setImageResource(R.drawable.img_inspiration_block_placeholder)
        GSImageLoaderManager.getInstance().loadImage(itemView.context, imageView,
                dailyTip.imageUrl, Resolution.ResolutionType.FULL)
        title.text = dailyTip.title
        // The banner is always put in the single-appliance state, whatever it showed before.
        banner.setMultiApplianceState(BannerWidget.ApplianceState.ONE_APPLIANCE)
        banner.setBannerTitleText(dailyTip.header)
        cardView.setOnClickListener { v ->
            val deepLink = Uri.parse(dailyTip.link)

            // This cast requires the view's context to be an Activity; any other context throws
            // ClassCastException when the card is tapped.
            val context = v.context as Activity
            FirebaseDynamicLinks.getInstance().getDynamicLink(deepLink)
                    .addOnSuccessListener(context) { pendingDynamicLinkData ->
                        if (pendingDynamicLinkData != null) {
                            val finalDeepLink = pendingDynamicLinkData.link
                            // Navigation and the analytics event happen only when Firebase returns
                            // a resolved link; a null result or a null link falls through to the
                            // error log below.
                            if (finalDeepLink != null) {
                                Timber.d("Final deep link %s", finalDeepLink)
                                NavigationManager.getInstance().goToUri(context, finalDeepLink)
                                AnalyticsUtils.sendInspirationBlockDailyCardEvent()
                                return@addOnSuccessListener
                            }
                        }
                        Timber.e(IllegalStateException("PendingDynamicLinkData don't have a valid dynamicLink"))
                    }
                    .addOnFailureListener(context) { e -> Timber.e(e) }
        }
    }
}
