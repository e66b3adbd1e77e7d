package com.zensavo.modpairingiotwithwebview.ui

import com.zensavo.modpairingiotcore.ui.PairingIotFragment

/**
 * Blueprint of a screen where the design is WebView based.
 * Every screen in this library that has a webView should extend this class.
 */
abstract class AbsWithWebViewBaseFragment : PairingIotFragment() {

    /**
     * WebView screens show no forward arrow on the action button.
     */
    override fun hasNextArrowOnActionButton(): Boolean = false

}
