/*
 * Describes a display of the feedback item as a GSEvent whose inherited map holds element_type,
 * fixed to feedback_item, and a display condition given by the caller.
 */
package com.zensavo.modappfeedback.analytics;

import com.zensavo.modeventcollector.events.GSEvent;

/**
 * Event used to track when the feedback item is shown to the user
 */
public class FeedbackDisplayEvent extends GSEvent {

    public static final String TYPE = "DISPLAY_ELEMENT_FEEDBACK";
    private static final String ELEMENT_TYPE = "element_type";
    private static final String ELEMENT_TYPE_VALUE = "feedback_item";
    private static final String DISPLAY_CONDITION = "display_condition";

    public FeedbackDisplayEvent(String mCondition) {
        super(TYPE);
        // Both entries are filled at construction so the event carries them without further calls;
        // the public setters can still overwrite either one.
        setFeedBackElementType(ELEMENT_TYPE_VALUE);
        setFeedBackDisplayCondition(mCondition);
    }

    public String getFeedBackElementType() {
        return mMap.get(ELEMENT_TYPE);
    }

    public void setFeedBackElementType(String type) {
        mMap.put(ELEMENT_TYPE, type);
    }

    public String getFeedBackDisplayCondition() {
        return mMap.get(DISPLAY_CONDITION);
    }

    public void setFeedBackDisplayCondition(String condition) {
        mMap.put(DISPLAY_CONDITION, condition);
    }
}
