/*
 * Describes a press inside the feedback UI as a GSEvent of a fixed type, storing a caller-set uuid
 * and an action label in the inherited map under the keys uuid and action.
 */
package com.zensavo.modappfeedback.analytics;

import com.zensavo.modeventcollector.events.GSEvent;

/**
 * Event use when a button on the Feedback UI is pressed.
 */
public class FeedbackButtonEvent extends GSEvent {

    public static final String TYPE = "BUTTON_TOUCHED_INSIDE_FEEDBACK";
    private static final String APP_FEEDBACK_UUID = "uuid";
    private static final String APP_FEEDBACK_ACTION = "action";

    public FeedbackButtonEvent() {
        super(TYPE);
    }

    public String getFeedBackEventId() {
        return mMap.get(APP_FEEDBACK_UUID);
    }

    public void setFeedBackEventId(String id) {
        mMap.put(APP_FEEDBACK_UUID, id);
    }

    public String getAppFeedbackAction() {
        return mMap.get(APP_FEEDBACK_ACTION);
    }

    /**
     * The enum's label, not its constant name, is stored, so MED becomes neutral_rating; value
     * must not be null since toString is called on it.
     */
    public void setAppFeedbackAction(ActionValue value) {
        mMap.put(APP_FEEDBACK_ACTION, value.toString());
    }

    public enum ActionValue {
        GOOD("good_rating"),
        MED("neutral_rating"),
        BAD("bad_rating"),
        REDIRECTED_TO_STORE("redirected_to_store"),
        FEEDBACK_ITEM_DISMISSED("feedback_item_dismissed"),
        FEEDBACK_SEND_BY_MAIL("feedback_send_by_mail"),
        FEEDBACK_CANCELED("feedback_canceled");
        private final String mStringValue;

        ActionValue(String stringValue) {
            mStringValue = stringValue;
        }

        /**
         * Returning the label keeps string conversion of any constant equal to the text stored in
         * the event.
         */
        @Override
        public String toString() {
            return mStringValue;
        }
    }
}
