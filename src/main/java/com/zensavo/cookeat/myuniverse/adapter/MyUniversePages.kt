/*
 * Lists the My Universe pages; each constant supplies a fixed index, 0 or 1, and the page-load
 * event, with its category and page name, for that page.
 */
package com.zensavo.cookeat.myuniverse.adapter

import com.zensavo.modeventcollector.events.GSPageLoadEvent

enum class MyUniversePages {
    NOTEBOOK {
        override fun getIndex() = 0
        override fun getPageLoadEvent() = GSPageLoadEvent("ACCOUNT", "Account_My_Universe")
    },
    MY_CREATION {
        override fun getIndex() = 1
        override fun getPageLoadEvent() = GSPageLoadEvent("ACCOUNT", "Account_My_Creations")
    };

    abstract fun getIndex(): Int
    abstract fun getPageLoadEvent(): GSPageLoadEvent
}
