/*
 * Builds the button-touched tracking event, with setters that store the touched element's label
 * and the action under their own keys in the base event's parameters.
 */
package com.zensavo.moddatatracking.beans.events.feedback;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

public class ButtonTouchInside extends AbsEvent {
    @Override
    public EventType getType() {
        return EventType.BUTTONTOUCHEDINSIDE;
    }

    public void setParamLinkedElementLabel(String linkedElementLabel) {
        addParam(EventParamKey.BUTTON_LINKED_ELEMENT_LABEL, linkedElementLabel);
    }

    public void setParamAction(String action) {
        addParam(EventParamKey.BUTTON_ACTION, action);
    }
}
