package com.zensavo.moddatatracking.data.beans;

import com.zensavo.moddatatracking.data.local.beans.EventSenderRealm;
import com.zensavo.moddatatracking.data.sender.Sender;

/**
 * Handle a tracking call sender.
 * In most of case a Logical/Business event as one call per sender.
 * Ex: Kibana and Google Analytics.
 * Besides a sender will have a flag witch indicate if it has been successfully sent.
 */

public class EventSender {

    private Sender.Type mSenderType;
    /**
     * Starts false; a sender is marked on only after its send succeeds, which drives
     * Event.isAlreadySent.
     */
    private boolean mFlag = false;

    public EventSender(Sender.Type senderType) {
        mSenderType = senderType;
    }

    public Sender.Type getSenderType() {
        return mSenderType;
    }

    public boolean isFlagOn() {
        return mFlag;
    }

    public void setFlagOn(boolean flag) {
        this.mFlag = flag;
    }

    /**
     * Both the type and the flag are stored so partial progress survives a reload.
     */
    public EventSenderRealm transformEventSenderToEventSenderRealm() {
        EventSenderRealm eventSenderRealm = new EventSenderRealm();
        eventSenderRealm.setSenderType(mSenderType);
        eventSenderRealm.setFlag(mFlag);
        return eventSenderRealm;
    }
}
