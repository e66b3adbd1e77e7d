package com.zensavo.cookeat.addons.optigrill.remotecontrol

import android.view.View

/**
 * Click listener that deliberately does nothing.
 */
internal object NoOpClickListener : View.OnClickListener {
    /**
     * Left empty on purpose, so that clicks on the view do nothing.
     */
    override fun onClick(view: View?) {

    }
}
