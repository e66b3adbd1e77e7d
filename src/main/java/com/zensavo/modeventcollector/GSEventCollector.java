/*
 * Abstract sink that receives generic events and page load events; subclasses decide where each
 * one goes.
 */
package com.zensavo.modeventcollector;

import com.zensavo.modeventcollector.events.GSEvent;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

public abstract class GSEventCollector {

    public abstract void collectEvent(GSEvent pEvent);

    public abstract void collectPageLoad(GSPageLoadEvent pPageLoadEvent);
}
