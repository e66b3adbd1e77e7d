package com.zensavo.modeventcollector.ui;

import androidx.fragment.app.DialogFragment;

import com.zensavo.modeventcollector.GSTrackablePageLoad;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

/**
 * This class is a one implementation way of {@link GSTrackablePageLoad}.
 * If you do not want to extend from this class, you can directly implement the
 * GSTrackablePageLoad.createPageLoadEvent() and GSTrackablePageLoad.getEventCollector() methods.
 * Every Fragments that extends this class will be traced with PageLoadEvent.
 */

public abstract class GSTrackablePageLoadDialogFragment extends DialogFragment implements GSTrackablePageLoad {

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume of the dialog, so showing it again logs another page load. Nothing
        // is collected when the event or the collector is null.
        GSPageLoadEvent pageLoadEvent = createPageLoadEvent();
        if (getEventCollector() != null && pageLoadEvent != null) {
            getEventCollector().collectPageLoad(pageLoadEvent);
        }
    }
}
