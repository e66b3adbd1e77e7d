/*
 * Marks a mobile-login analytics event; it carries only its type and sets no parameters of its
 * own.
 */
package com.zensavo.moddatatracking.beans.events.user;

import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

public class EventMobileLogin extends AbsEvent {
    @Override
    public EventType getType() {
        return EventType.MOBILELOGIN;
    }
}
