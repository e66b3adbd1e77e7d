package com.zensavo.moddatatracking.beans.events.statistics;

import com.zensavo.moddatatracking.EventParamKey;
import com.zensavo.moddatatracking.EventType;
import com.zensavo.moddatatracking.beans.events.AbsEvent;

import java.util.Locale;

/**
 * Tracking event for robot totals; every value is stored as a string.
 */
public class EventStatistics extends AbsEvent {

    @Override
    public EventType getType() {
        return EventType.STATISTICS;
    }

    /**
     * Sets the value of the robot total distance
     */
    public void setTotalDistance(final Float iTotalDistance) {
        if (null == iTotalDistance) {
            throw new IllegalArgumentException("The total distance param can not be null");
        }

        // iTotalDistance is in meters to be converted in kilometers
        Float distanceInKm = iTotalDistance / 1000;
        // Below 100 km the value keeps one decimal, so 12345 m gives "12.3" (the separator depends
        // on the default locale). From 100 km it is rounded to a whole number padded to three
        // digits, so 123456 m gives "123", and above 999 km it simply grows longer.
        if (distanceInKm < 100) {
            addParam(EventParamKey.STATISTICS_TOTAL_DISTANCE,
                     String.format(Locale.getDefault(), "%.1f", distanceInKm));
        } else {
            // The distance must have the format: DDD
            addParam(EventParamKey.STATISTICS_TOTAL_DISTANCE,
                     String.format(Locale.getDefault(), "%03d", Math.round(distanceInKm)));
        }
    }

    /**
     * Sets the value of the robot total time
     */
    public void setTotalTime(final Float iTotalTime) {
        if (null == iTotalTime) {
            throw new IllegalArgumentException("The total time param can not be null");
        }

        // The raw float text is sent unconverted, for example "1.5" or "1.0E7" for large values.
        addParam(EventParamKey.STATISTICS_TOTAL_TIME, String.valueOf(iTotalTime));
    }

    /**
     * Sets the value of the robot total cleared area
     */
    public void setTotalAreaCleared(final Float iTotalAreaCleared) {
        if (null == iTotalAreaCleared) {
            throw new IllegalArgumentException("The total area cleared param can not be null");
        }

        addParam(EventParamKey.STATISTICS_TOTAL_AREA_CLEARED, String.valueOf(iTotalAreaCleared));
    }

    /**
     * Sets the total number of cleaning runs done by the robot
     */
    public void setTotalNbCleaningRuns(final int iTotalNbCleaningRuns) {
        // Zero is allowed, negative counts are rejected.
        if (iTotalNbCleaningRuns < 0) {
            throw new IllegalArgumentException("The total number of cleaning runs param  must be "
                                                   + ">= 0");
        }

        addParam(EventParamKey.STATISTICS_TOTAL_NB_CLEANING_RUNS,
                 String.valueOf(iTotalNbCleaningRuns));
    }
}
