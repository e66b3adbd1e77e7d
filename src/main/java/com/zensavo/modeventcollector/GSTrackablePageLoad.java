/*
 * Pairs a screen's page load event with the collector that receives it.
 */
package com.zensavo.modeventcollector;

import com.zensavo.modeventcollector.events.GSPageLoadEvent;

public interface GSTrackablePageLoad {

    GSPageLoadEvent createPageLoadEvent();

    GSEventCollector getEventCollector();
}
