/*
 * Persists one tracking event as a Realm object: its id, type, date, library version and ssid,
 * three per-destination sent flags, links to context, flag and user objects, and lists of
 * parameter and sender rows. The default constructor gives each event a random UUID as primary
 * key. getParametersEventParam and getEventSender turn the stored rows back into a map keyed by
 * EventParamKey and a list of EventSender objects.
 */
package com.zensavo.moddatatracking.data.local.beans;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.data.beans.EventSender;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EventRealm extends RealmObject {

    /**
     * String copies of the id and date field names; they must match the declared fields, so
     * renaming either field means updating these too.
     */
    public static final String ID = "mEventId";
    public static final String DATE  = "mEventDate";

    /**
     * Primary key, so each stored event needs a distinct id; the no-argument constructor fills it
     * with a random UUID string.
     */
    @PrimaryKey
    private String mEventId;
    private String mEventType;
    private String mEventDate;
    private String mEventLibVersion;
    private String mEventSsid;
    /**
     * These three flags start false in both constructors and are set separately, so an event can
     * be marked sent on one destination and not yet on the others.
     */
    private boolean mIsAlreadySentOnSebAnalytics;
    private boolean mIsAlreadySentOnKibana;
    private boolean mIsAlreadySentOnGoogleAna;
    private EventContextRealm mEventContext;
    private EventFlagRealm mEventFlags;
    private EventUserRealm mEventUser;
    private RealmList<EventParamRealm> mEventParam;
    private RealmList<EventSenderRealm> mEventSender;


    public EventRealm() {
        this.mIsAlreadySentOnSebAnalytics = false;
        this.mIsAlreadySentOnKibana = false;
        this.mIsAlreadySentOnGoogleAna = false;
        this.mEventId = UUID.randomUUID().toString();
    }

    /**
     * Takes the id from the caller instead of generating one, and sets the same false defaults;
     * passing an id already stored reuses that primary key.
     */
    public EventRealm(String eventId) {
        this.mIsAlreadySentOnSebAnalytics = false;
        this.mIsAlreadySentOnKibana = false;
        this.mIsAlreadySentOnGoogleAna = false;
        this.mEventId = eventId;
    }

    public String getEventId() {
        return mEventId;
    }

    public String getEventType() {
        return mEventType;
    }

    public void setEventType(String mEventType) {
        this.mEventType = mEventType;
    }

    public String getEventDate() {
        return mEventDate;
    }

    public void setEventDate(String mEventDate) {
        this.mEventDate = mEventDate;
    }

    public String getEventLibVersion() {
        return mEventLibVersion;
    }

    public void setEventLibVersion(String mEventLibVersion) {
        this.mEventLibVersion = mEventLibVersion;
    }

    public String getEventSsid() {
        return mEventSsid;
    }

    public void setEventSsid(String eventSsid) {
        this.mEventSsid = eventSsid;
    }

    public boolean isAlreadySentOnSebAnalytics() {
        return mIsAlreadySentOnSebAnalytics;
    }

    public void setAlreadySentOnSebAnalytics(boolean isAlreadySentOnSebAnalytics) {
        this.mIsAlreadySentOnSebAnalytics = isAlreadySentOnSebAnalytics;
    }

    public boolean isAlreadySentOnKibana() {
        return mIsAlreadySentOnKibana;
    }

    public void setAlreadySentOnKibana(boolean isAlreadySentOnKibana) {
        this.mIsAlreadySentOnKibana = isAlreadySentOnKibana;
    }

    public boolean isAlreadySentOnGoogleAna() {
        return mIsAlreadySentOnGoogleAna;
    }

    public void setAlreadySentOnGoogleAna(boolean isAlreadySentOnGoogleAna) {
        this.mIsAlreadySentOnGoogleAna = isAlreadySentOnGoogleAna;
    }

    public EventContextRealm getEventContext() {
        return mEventContext;
    }

    public void setEventContext(EventContextRealm eventContext) {
        this.mEventContext = eventContext;
    }

    public EventFlagRealm getEventFlags() {
        return mEventFlags;
    }

    public void setEventFlags(EventFlagRealm mEventFlags) {
        this.mEventFlags = mEventFlags;
    }

    public EventUserRealm getEventUser() {
        return mEventUser;
    }

    public void setEventUser(EventUserRealm eventUser) {
        this.mEventUser = eventUser;
    }

    public RealmList<EventParamRealm> getEventParam() {
        return mEventParam;
    }

    public void setEventParam(RealmList<EventParamRealm> mEventParam) {
        this.mEventParam = mEventParam;
    }

    /**
     * Returns the live RealmList itself, unlike getEventSender, which builds plain EventSender
     * copies.
     */
    public RealmList<EventSenderRealm> getEventSenderRealm() {
        return mEventSender;
    }

    /**
     * Builds a new HashMap on each call, converting each stored name through
     * EventParamKey.fromStringValue; when two rows map to the same key, the later row in list
     * order wins, e.g. ("a","1") then ("a","2") gives "2".
     */
    public Map<EventParamKey, String> getParametersEventParam() {
        Map<EventParamKey, String> params = new HashMap<>();
        for (EventParamRealm param : mEventParam) {
            params.put(EventParamKey.fromStringValue(param.getParamName()), param.getParamValue());
        }
        return params;
    }

    /**
     * Creates one new EventSender per stored row, copying its type and flag and keeping list
     * order, so editing the returned objects does not touch the stored rows.
     */
    public List<EventSender> getEventSender() {
        List<EventSender> eventSenders = new ArrayList<>();
        for (EventSenderRealm eventSenderRealm : mEventSender) {
            EventSender eventSender = new EventSender(eventSenderRealm.getSenderType());
            eventSender.setFlagOn(eventSenderRealm.isFlag());
            eventSenders.add(eventSender);
        }

        return eventSenders;
    }

    public void setEventSender(RealmList<EventSenderRealm> mEventSender) {
        this.mEventSender = mEventSender;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("EventRealm{");
        stringBuilder.append("eventId='").append(mEventId).append("'");
        stringBuilder.append(", eventType='").append(mEventType).append("'");
        stringBuilder.append(", eventContext='").append(mEventContext).append("'");
        stringBuilder.append(", eventParams=[");
        for (EventParamRealm param : mEventParam) {
            stringBuilder.append("'").append(param.toString()).append("'");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
