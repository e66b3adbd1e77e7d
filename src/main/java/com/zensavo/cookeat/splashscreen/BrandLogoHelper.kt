package com.zensavo.cookeat.splashscreen

import androidx.annotation.DrawableRes
import com.zensavo.cookeat.R
import java.util.Locale

/**
 * Gives the logo drawable of a brand key (the theme keys of the feature service and the brands of
 * market.json); an unknown brand gets the app's own logo.
 */
object BrandLogoHelper {

    /**
     * Matching ignores case with Locale.ROOT, so a device locale such as Turkish can't change the
     * letters; a null key gives the default logo.
     */
    @JvmStatic
    @DrawableRes
    fun getBrandLogo(brandKey: String?): Int =
            when (brandKey?.toUpperCase(Locale.ROOT)) {
                "COOKEAT" -> R.drawable.brand_logo_cookeat
                "MOULINEX" -> R.drawable.brand_logo_moulinex
                "TEFAL", "T-FAL" -> R.drawable.brand_logo_tefal
                "KRUPS" -> R.drawable.brand_logo_krups
                "NUTRI" -> R.drawable.brand_logo_nutri
                "OBH" -> R.drawable.brand_logo_obh
                else -> R.drawable.brand_logo_default
            }
}
