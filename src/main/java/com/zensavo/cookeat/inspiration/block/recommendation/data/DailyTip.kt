/*
 * Value holding one tip's title, header, link and chosen image URL.
 */
package com.zensavo.cookeat.inspiration.block.recommendation.data

data class DailyTip(
        val title: String,
        val header: String,
        val link: String,
        val imageUrl: String)
