package com.zensavo.modvocal.interfaces;

import com.zensavo.modvocal.utils.VocalConstants.RECOGNIZED_WORD;

/**
 * Listener interface for vocal recognition
 */
public interface VocalRecognitionListener {

    /**
     * Method called when a recognized word is recognized
     * @param word the matched recognized word from the dictionary, or null if none matched
     * @param text the text transcription
     * @param confidence the confidence score
     */
    void onWordRecognized(RECOGNIZED_WORD word, String text, float confidence);
    /**
     * Method used to notify when the rms db of the microphone changes
     * @param rmsdB the new rms dB value
     */
    void onSoundLevelChanged(double rmsdB);
    /**
     * Method called when the vocal recognition is starting
     */
    void onVocalRecognitionStart();
    /**
     * Method called when the vocal recognition is stopping (or stopped)
     */
    void onVocalRecognitionStop();
}
