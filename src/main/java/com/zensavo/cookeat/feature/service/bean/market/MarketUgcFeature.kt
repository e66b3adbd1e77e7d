/*
 * UGC switch, off by default; its two URLs and report email default to empty.
 */
package com.zensavo.cookeat.feature.service.bean.market

/**
 * Feature for UGC
 *
 */
class MarketUgcFeature {
    var isEnabled: Boolean = false
    var createRecipeUrl: String = ""
    var reportRecipeEmail: String = ""
    var editRecipeUrl: String = ""
}
