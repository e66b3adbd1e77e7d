package com.zensavo.modvocal.analytics;

import java.util.UUID;

/**
 * Util class that creates Vocal Event with the right type of event (event with all parameters, default event, etc)
 */
public class AnalyticsUtils {

    /**
     * Create a vocal start event
     * @param id the listening session id
     * @return the vocal start event
     */
    public static VocalEvent createVocalStartEvent(UUID id) {
        // Every factory starts from the generic event so the session id is set the same way for
        // all states.
        VocalEvent event = createVocalGenericEvent(id);
        event.setState(AnalyticsConstants.VOCAL_STATE_START);
        return event;
    }

    /**
     * Create a vocal stop timeout  event
     * @param id the listening session id
     * @return the vocal stop timeout  event
     */
    public static VocalEvent createVocalStopTimeoutEvent(UUID id) {
        // Same session id as the start event, so start and stop can be paired in analytics.
        VocalEvent event = createVocalGenericEvent(id);
        event.setState(AnalyticsConstants.VOCAL_STATE_TIMEOUT_STOP);
        return event;
    }

    /**
     * Create a vocal Stop user event
     * @param id the listening session id
     * @return the vocal Stop user event
     */
    public static VocalEvent createVocalStopUserEvent(UUID id) {
        // A user stop event carries only the session id and state, no command.
        VocalEvent event = createVocalGenericEvent(id);
        event.setState(AnalyticsConstants.VOCAL_STATE_USER_STOP);
        return event;
    }

    /**
     * Create a vocal generic event
     * @param id the listening session id, may be null
     * @return the generic event
     */
    public static VocalEvent createVocalGenericEvent(UUID id) {
        VocalEvent event = new VocalEvent();
        // A null id is allowed: the event is then sent with no session_uuid entry rather than a
        // "null" string.
        if (id != null) {
            event.setSessionUUID(id.toString());
        }
        return event;
    }
}
