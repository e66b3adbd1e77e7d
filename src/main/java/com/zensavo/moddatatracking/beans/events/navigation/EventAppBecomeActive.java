/*
 * Builds the app-became-active tracking event; its type value is stored through addParam in the
 * constructor, so each instance carries it from creation.
 */
package com.zensavo.moddatatracking.beans.events.navigation;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

public class EventAppBecomeActive extends AbsEvent {

    public EventAppBecomeActive(String type) {
        super();
        addParam(EventParamKey.APP_BECOME_ACTIVE_TYPE, type);
    }

    @Override
    public EventType getType() {
        return EventType.APPBECOMEACTIVE;
    }
}
