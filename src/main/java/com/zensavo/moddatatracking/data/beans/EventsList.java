/*
 * Wraps a list of events so that Gson writes it as a JSON object with a single events array; the
 * list is held as given, not copied.
 */
package com.zensavo.moddatatracking.data.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class wraps a list of {@link Event}
 */
public class EventsList {
    private static final String EVENTS_KEY = "events";

    @Expose
    @SerializedName(EVENTS_KEY)
    private List<Event> mEvents;

    public EventsList(List<Event> events) {
        mEvents = events;
    }
}
