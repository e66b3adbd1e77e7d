package com.zensavo.moddatatracking.beans.events.schedule;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

/**
 * Tracking event for a schedule; each setter stores one string parameter under its own key, and a
 * null argument is rejected rather than stored.
 */
public class EventSchedule extends AbsEvent {

    /**
     * Eco, standard and boost schedules
     */
    public static final String SCHEDULE_ECO = "eco";
    /**
     * The eco, standard and boost values are offered to callers, but setPower accepts any non-null
     * string.
     */
    public static final String SCHEDULE_STANDARD = "standard";
    public static final String SCHEDULE_BOOST = "boost";

    /**
     * True or false boolean values
     */
    private static final String SCHEDULE_TRUE = "true";
    private static final String SCHEDULE_FALSE = "false";

    @Override
    public EventType getType() {
        return EventType.SCHEDULE;
    }

    /**
     * Sets the days of the schedule
     */
    public void setLaunchDays(final String iDays) {
        if (iDays == null) {
            throw new IllegalArgumentException("The days param can not be null");
        }

        addParam(EventParamKey.SCHEDULE_DAYS, iDays);
    }

    /**
     * Sets the start hour of the schedule
     */
    public void setStartHour(final String iStartHour) {
        if (iStartHour == null) {
            throw new IllegalArgumentException("The start hour param can not be null");
        }

        addParam(EventParamKey.SCHEDULE_START_HOUR, iStartHour);
    }

    /**
     * Sets the power of the schedule
     */
    public void setPower(final String iPower) {
        if (iPower == null) {
            throw new IllegalArgumentException("The power param can not be null");
        }

        addParam(EventParamKey.SCHEDULE_POWER, iPower);
    }

    /**
     * Sets whether a notification is enabled for the schedule
     */
    public void setNotification(final boolean iNotification) {
        // The flag is stored as the text "true" or "false", so it goes through the same string
        // parameter channel as the other values.
        if (iNotification) {
            addParam(EventParamKey.SCHEDULE_NOTIFICATION, SCHEDULE_TRUE);
        } else {
            addParam(EventParamKey.SCHEDULE_NOTIFICATION, SCHEDULE_FALSE);
        }
    }
}
