package com.zensavo.mod.comment.analytics.events;

import com.zensavo.modeventcollector.events.GSEvent;

/**
 * Event sent when a button of the comment screens is touched; the action names the button.
 */
public class CommentButtonEvent extends GSEvent {
    public static final String TYPE = "BUTTON_TOUCHED_INSIDE_COMMENT";

    private static final String ACTION = "action";

    public CommentButtonEvent(String action) {
        super(TYPE);
        // Stored in the event's map under "action", where getAction reads it back.
        mMap.put(ACTION, action);
    }

    public String getAction() {
        return mMap.get(ACTION);
    }
}
