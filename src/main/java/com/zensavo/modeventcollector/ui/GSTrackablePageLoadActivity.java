package com.zensavo.modeventcollector.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.zensavo.modeventcollector.GSTrackablePageLoad;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

/**
 * This class is a one implementation way of {@link GSTrackablePageLoad}.
 * If you do not want to extend from this class, you can directly implement the
 * GSTrackablePageLoad.createPageLoadEvent() and GSTrackablePageLoad.getEventCollector() methods.
 * Every Activities that extends this class will be traced with PageLoadEvent.
 */

public abstract class GSTrackablePageLoadActivity extends AppCompatActivity implements GSTrackablePageLoad {

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen logs a new page load. Skipped when
        // either the event or the collector is null; subclasses may return null to opt out.
        GSPageLoadEvent pageLoadEvent = createPageLoadEvent();
        if (getEventCollector() != null && pageLoadEvent != null) {
            getEventCollector().collectPageLoad(pageLoadEvent);
        }
    }
}
