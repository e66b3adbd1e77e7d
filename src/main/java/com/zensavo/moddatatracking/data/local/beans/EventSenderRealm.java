/*
 * Stores one sender entry of an event, holding a Sender.Type as its ordinal int and a boolean
 * flag.
 */
package com.zensavo.moddatatracking.data.local.beans;

import com.zensavo.moddatatracking.data.sender.Sender;

import io.realm.RealmObject;

public class EventSenderRealm extends RealmObject {

    // Ordinal of the Sender.Type, as Realm cannot store enums directly
    private int mSenderTypePosition;

    private boolean mFlag;

    /**
     * Indexes values() by the stored ordinal, so an unset row reads as the first constant, and
     * reordering the enum changes stored meanings.
     */
    public Sender.Type getSenderType() {
        return Sender.Type.values()[mSenderTypePosition];
    }

    public void setSenderType(Sender.Type senderType) {
        mSenderTypePosition = senderType.ordinal();
    }

    public boolean isFlag() {
        return mFlag;
    }

    public void setFlag(boolean mFlag) {
        this.mFlag = mFlag;
    }
}
