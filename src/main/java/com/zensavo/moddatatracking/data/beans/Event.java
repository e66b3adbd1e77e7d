/*
 * Holds one tracking event in memory and converts it to and from the Realm objects used for
 * storage. Gson annotations name the JSON keys. The type is kept both as an EventType and as its
 * string, and setEventType updates both. The sender list tracks per-sender delivery flags, and
 * isAlreadySent reports whether all of them are on. transformEventToEventRealm writes the event
 * out, while fromEventRealmToEvent fills this instance from a stored one and returns it.
 */
package com.zensavo.moddatatracking.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.data.local.beans.EventParamRealm;
import com.zensavo.moddatatracking.data.local.beans.EventRealm;
import com.zensavo.moddatatracking.data.local.beans.EventSenderRealm;

import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Object representing a tracking event.
 * Include the model and the serialization.
 * Link the object with the database with realm
 */
public class Event {

    /**
     * JSON key names; PARAMS_KEY is also exposed through getEventParamsKey.
     */
    private static final String ID = "eventId";
    private static final String LIB_VERSION_KEY = "libVersion";
    private static final String TYPE_KEY = "type";
    private static final String DATE_KEY = "date";
    private static final String USER_KEY = "user";
    private static final String SSID_KEY = "ssid";
    private static final String FLAGS_KEY = "flags";
    private static final String PARAMS_KEY = "params";
    private static final String CONTEXT_KEY = "context";

    @SerializedName(ID)
    @PrimaryKey
    private String mEventId;

    @Expose
    @SerializedName(TYPE_KEY)
    private String mEventTypeKey;

    @Expose
    @SerializedName(USER_KEY)
    private EventUser mUser;

    /**
     * Enum form of the type used by the code; only mEventTypeKey carries the JSON annotations.
     */
    private EventType mEventType;

    @Expose
    @SerializedName(LIB_VERSION_KEY)
    private String mLibVersion;

    @Expose
    @SerializedName(DATE_KEY)
    private String mEventDate;

    @Expose
    @SerializedName(FLAGS_KEY)
    private EventFlags mFlags;

    @Expose
    @SerializedName(SSID_KEY)
    private String mSsid;

    /**
     * Starts as an empty map; setEventParams replaces it with whatever map is passed.
     */
    @Expose
    @SerializedName(PARAMS_KEY)
    private Map<EventParamKey, String> mEventParams = new HashMap<>();

    @Expose
    @SerializedName(CONTEXT_KEY)
    private EventContext mContext;

    /**
     * Starts empty; with no senders isAlreadySent returns true.
     */
    private List<EventSender> mSenders = new ArrayList<>();

    public String getEventId() {
        return mEventId;
    }

    public void setEventId(String eventId) {
        this.mEventId = eventId;
    }

    public EventType getEventType() {
        return mEventType;
    }

    /**
     * eventType must not be null, because its string form is stored in mEventTypeKey at the same
     * time; the two fields stay in step only through this setter.
     */
    public void setEventType(EventType eventType) {
        this.mEventType = eventType;
        this.mEventTypeKey = eventType.toString();
    }

    public Map<EventParamKey, String> getEventParams() {
        return mEventParams;
    }

    public void setEventParams(Map<EventParamKey, String> mEventParams) {
        this.mEventParams = mEventParams;
    }

    public List<EventSender> getSenders() {
        return mSenders;
    }

    public void setSenders(List<EventSender> mSenders) {
        this.mSenders = mSenders;
    }

    public EventContext getContext() {
        return mContext;
    }

    public void setContext(EventContext context) {
        this.mContext = context;
    }

    public String getEventDate() {
        return mEventDate;
    }

    public void setEventDate(String eventDate) {
        this.mEventDate = eventDate;
    }

    public String getLibVersion() {
        return mLibVersion;
    }

    public void setLibVersion(String libVersion) {
        this.mLibVersion = libVersion;
    }

    public String getSsid() {
        return mSsid;
    }

    public void setSsid(String ssid) {
        this.mSsid = ssid;
    }

    public EventUser getUser() {
        return mUser;
    }

    public void setUser(EventUser user) {
        this.mUser = user;
    }

    public EventFlags getFlags() {
        return mFlags;
    }

    public void setFlags(EventFlags flags) {
        this.mFlags = flags;
    }

    /**
     * The Event is successfully sent when every sender is marked successful.
     */
    public boolean isAlreadySent() {
        // Returns false at the first sender whose flag is off. For example, flags [on, off, on]
        // give false after the second sender, and an empty list gives true.
        for (EventSender sender : mSenders) {
            if (!sender.isFlagOn()) {
                return false;
            }
        }

        return true;
    }

    public static String getEventParamsKey() {
        return PARAMS_KEY;
    }

    /**
     * Build event params for storing.
     */
    public EventParamRealm transformEventParamsListToEventParamRealm(Map.Entry<EventParamKey, String> entry) {
        // The key is stored by its toString form and the value as is.
        EventParamRealm eventParamRealm = new EventParamRealm();
        eventParamRealm.setParamName(entry.getKey().toString());
        eventParamRealm.setParamValue(entry.getValue());
        return eventParamRealm;
    }

    /**
     * Transform the event to a realm object in order to save in the database.
     */
    public EventRealm transformEventToEventRealm() {
        // Context and user must be set before this call, since both are converted unconditionally;
        // flags are optional.
        EventRealm eventRealm = new EventRealm(getEventId());
        eventRealm.setEventDate(getEventDate());
        eventRealm.setEventLibVersion(getLibVersion());
        eventRealm.setEventType(getEventType().toString());
        eventRealm.setEventSsid(getSsid());
        eventRealm.setEventContext(getContext().transformEventContextToEventContextRealm());
        eventRealm.setEventUser(getUser().transformEventUserToEventUserRealm());

        RealmList<EventParamRealm> eventParamRealms = new RealmList<>();
        // One EventParamRealm is created per map entry, in the map's iteration order.
        for (Map.Entry<EventParamKey, String> entry : getEventParams().entrySet()) {
            eventParamRealms.add(transformEventParamsListToEventParamRealm(entry));
        }
        eventRealm.setEventParam(eventParamRealms);

        RealmList<EventSenderRealm> eventSenderRealms = new RealmList<>();
        for (EventSender sender : getSenders()) {
            eventSenderRealms.add(sender.transformEventSenderToEventSenderRealm());
        }

        // Null flags are left unset on the Realm object, matching events built while flags were
        // disabled.
        if (getFlags() != null) {
            eventRealm.setEventFlags(getFlags().transformEventFlagToEventFlagRealm());
        }

        eventRealm.setEventSender(eventSenderRealms);

        return eventRealm;
    }

    /**
     * Overwrites this instance's fields from the stored event and returns this, so it can be
     * chained on new Event(). Flags are replaced only when the stored event has them; otherwise
     * the current value stays.
     */
    public Event fromEventRealmToEvent(EventRealm eventRealm) {
        setEventId(eventRealm.getEventId());
        // Goes through setEventType, so the string key is rebuilt from the parsed enum.
        setEventType(EventType.fromStringValue(eventRealm.getEventType()));
        setEventParams(eventRealm.getParametersEventParam());
        setLibVersion(eventRealm.getEventLibVersion());
        setSsid(eventRealm.getEventSsid());
        setEventDate(eventRealm.getEventDate());
        setUser(new EventUser(eventRealm.getEventUser()));
        setContext(new EventContext(eventRealm.getEventContext()));
        setSenders(eventRealm.getEventSender());

        if (eventRealm.getEventFlags() != null) {
            setFlags(new EventFlags(eventRealm.getEventFlags()));
        }

        return this;
    }

}
