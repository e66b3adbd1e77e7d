/*
 * Shared keys and values for the vocal module. They cover permission and TTS request codes, the
 * command types and intent extras read by the recognition service's onStartCommand, the default
 * locale, and the set of words voice commands can map to.
 */
package com.zensavo.modvocal.utils;

import java.util.Locale;

public class VocalConstants {

    public static final int REQUEST_CODE_CHECK_TTS = 775;
    public static final int REQUEST_CODE_RECORD_AUDIO_PERMISSION = 4810;

    //--------------------------------------------------------------------//
    // Intent actions
    public static final String ACTION_TYPE = "command_type";
    public static final String EXTRA_LOCALE = "locale";
    public static final int ACTION_TYPE_LISTENING = 10;
    public static final int ACTION_TYPE_UPDATE_LOCAL = 20;

    public static final String EXTRA_LISTENING = "listening";
    public static final boolean PARAM_LISTENING_START = true;
    public static final boolean PARAM_LISTENING_STOP = false;

    /**
     * The same value the service uses when bound without a locale, for example "en_US".
     */
    public static final String DEFAULT_LOCAL = Locale.US.toString();

    /**
     * Specifies a list of words to be recognized from voice.
     */
    public enum RECOGNIZED_WORD {
        START,
        NEXT,
        PREVIOUS,
        STOP,
        READ,
        DISABLE
    }
}
