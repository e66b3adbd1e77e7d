package com.zensavo.modvocal.analytics;

/**
 * Class that contains constant for vocal analytics (state, commands, etc)
 */
public class AnalyticsConstants {

    /**
     * States
     */
    public static final String VOCAL_STATE_START = "start";
    /**
     * Stop states tell why a listening session ended; the start state has no matching command-stop
     * factory in this class.
     */
    public static final String VOCAL_STATE_TIMEOUT_STOP = "stop_timeout";
    public static final String VOCAL_STATE_USER_STOP = "stop_user";
    public static final String VOCAL_STATE_COMMAND_STOP = "stop_command";
}
