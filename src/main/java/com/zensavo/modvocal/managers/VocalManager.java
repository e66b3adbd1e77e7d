package com.zensavo.modvocal.managers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modvocal.analytics.AnalyticsUtils;
import com.zensavo.modvocal.beans.VocalWord;
import com.zensavo.modvocal.interfaces.VocalRecognitionListener;
import com.zensavo.modvocal.services.VocalRecognitionService;
import com.zensavo.modvocal.utils.VocalConstants.RECOGNIZED_WORD;
import com.zensavo.modvocal.utils.VocalPermissionUtils;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Singleton main vocal recognition class.
 * It centralizes the requests to the vocal recognition service which is responsible of the
 * speech recognition.
 *
 * This class is used to :
 * - Interact with the service to start / stop it, transmit commands, etc.
 * - Manage the speech recognition listener register, and notification
 * - Manage the word dictionary and configuration of the vocal commands
 * - Sends analytics data
 */
public class VocalManager {

    public static final String TAG = VocalManager.class.getCanonicalName();
    /**
     * Context is static and must be set by initialize before getInstance, otherwise getInstance
     * throws.
     */
    private static VocalManager sInstance;
    private static Context sContext;
    private boolean mIsVocalEnabled;

    private GSEventCollector mEventCollector;

    private UUID mSpeechListeningSessionId;

    // Contains vocal recognition listeners
    CopyOnWriteArrayList <VocalRecognitionListener> mVocalRecognitionListeners = new CopyOnWriteArrayList<>();

    // Component variables
    private Intent mVocalRecognitionIntent = null;

    // Keeps track on whether the service is currently bound
    private boolean mIsBound;
    /**
     * Set both by the start/stop commands and by the service notifications, so it follows
     * whichever came last.
     */
    private boolean mIsListening = false;

    /**
     * Private constructor for singleton pattern
     */
    private VocalManager() {
    }

    /**
     * Initialize the vocal manager with a context
     * @param pContext application context
     */
    public static void initialize(Context pContext) {
        sContext = pContext;
    }

    /**
     * Get the vocal instance
     * @return the vocal instance
     */
    public static synchronized VocalManager getInstance() {
        if (sContext == null) {
            throw new IllegalArgumentException("Impossible to get the instance. This class must be initialized before");
        }
        if (sInstance == null) {
            sInstance = new VocalManager();
        }
        return sInstance;
    }

    /**
     * @return the eventCollector
     */
    public GSEventCollector getEventCollector() {
        return mEventCollector;
    }

    /**
     * @param pEventCollector the eventCollector to set
     */
    public void setEventCollector(GSEventCollector pEventCollector) {
        this.mEventCollector = pEventCollector;
    }

    /**
     * @return if the vocal is enabled or not
     */
    public boolean isVocalEnabled() {
        return mIsVocalEnabled;
    }

    /**
     * @param pIsVocalEnabled if the vocal is enabled or not
     */
    public void setVocalEnabled(boolean pIsVocalEnabled) {
        this.mIsVocalEnabled = pIsVocalEnabled;
    }

    /**
     * @return if the service is already listening or not
     */
    public boolean isListening() {
        return mIsListening;
    }

    /**
     * Called on listener trying to be registered
     * @param pVocalRecognitionListener the listener to register
     */
    public void registerListener(VocalRecognitionListener pVocalRecognitionListener) {
        // The first listener starts and binds the service; later ones only join the list.
        if (mVocalRecognitionListeners.isEmpty()) { // Start vocal recognition service
            startVocalRecognitionService();
        }
        // Duplicates are ignored so a listener is notified once per event.
        if (!mVocalRecognitionListeners.contains(pVocalRecognitionListener)) { // Add listener to vocal recognition listeners
            mVocalRecognitionListeners.add(pVocalRecognitionListener);
        }
    }

    /**
     * Called on listener trying to be unregistered
     * @param pVocalRecognitionListener the listener to unregister
     * @return true if successfully unregistered
     */
    public boolean unregisterListener(VocalRecognitionListener pVocalRecognitionListener) {
        boolean mIsRemoved = mVocalRecognitionListeners.remove(pVocalRecognitionListener);
        // Stopping runs whenever the list is empty after removal, even if nothing was removed; a
        // never-started service only logs an error.
        if (mVocalRecognitionListeners.isEmpty()) { // Stop vocal recognition service
            stopVocalRecognitionService();
        }
        return mIsRemoved;
    }

    /**
     * @param pWords add words to the dictionary of the vocal manager
     */
    public void addWordsToDictionary(List<VocalWord> pWords) {
        for (VocalWord vocalWord : pWords){
            // The dictionary is keyed by word type, so adding a second VocalWord of the same type
            // replaces the first.
            mDictionary.put(vocalWord.getWord(), vocalWord);
        }
    }

    /**
     * @param pWords remove words from the dictionary of the vocal manager
     */
    public void removeWordsFromDictionary(List<VocalWord> pWords){
        for (VocalWord vocalWord : pWords){
            // Removal is by word type only; the keyword lists of the passed words are ignored.
            mDictionary.remove(vocalWord.getWord());
        }
    }

    /**
     * Clear the words of the dictionary
     */
    public void clearDictionary() {
        mDictionary.clear();
    }

    /**
     * Activate certain words for the recognition
     * It is also used to specify which command to listen to
     * @param pWords the words to activate, the other will be disabled
     */
    public void activateWords(RECOGNIZED_WORD... pWords){
        // An empty argument list deactivates every word in the dictionary.
        Set<RECOGNIZED_WORD> wordsToActivate = EnumSet.noneOf(RECOGNIZED_WORD.class);
        wordsToActivate.addAll(Arrays.asList(pWords));
        for (Map.Entry<RECOGNIZED_WORD, VocalWord> vocalWordEntry : mDictionary.entrySet()) {
            // Words not in the dictionary are ignored; activation applies only to entries already
            // added.
            vocalWordEntry.getValue().setActivated(wordsToActivate.contains(vocalWordEntry.getKey()));
        }
    }

    /**
     * Starts speech recognition listening :
     * - Send command to start speech recognition to the vocal recognition service
     * - Send analytics
     * If the record audio permission is not granted, it is requested instead.
     * @param pActivity  the activity used to request the record audio permission
     */
    public void startListening(Activity pActivity) {
        // Without the permission nothing is started and no analytics are sent; the caller must
        // call again after the grant.
        if (VocalPermissionUtils.isRecordAudioPermissionGranted(sContext)) {
            Log.d(TAG, "Manager # startListening");
            Intent serviceIntent = new Intent(sContext, VocalRecognitionService.class);
            // Command type 10 with listening true asks the service to start recognition.
            serviceIntent.putExtra("command_type", 10);
            serviceIntent.putExtra("listening", true);
            sContext.startService(serviceIntent);

            // Needs setEventCollector called beforehand, otherwise this dereferences null; the
            // session id is null until a listener has been registered.
            mEventCollector.collectEvent(AnalyticsUtils.createVocalStartEvent(mSpeechListeningSessionId));

            mIsListening = true;
        } else {
            VocalPermissionUtils.requestRecordAudioPermission(pActivity);
        }
    }

    /**
     * Stop speech recognition listening :
     * - Send command to stop speech recognition to the vocal recognition service
     */
    public void stopListening() {
        Log.d(TAG, "Manager # stopListening");
        Intent serviceIntent = new Intent(sContext, VocalRecognitionService.class);
        // Same command type as start, with listening false.
        serviceIntent.putExtra("command_type", 10);
        serviceIntent.putExtra("listening", false);
        sContext.startService(serviceIntent);

        mIsListening = false;
    }

    /**
     * Update the locale. It is used to update the language model and change the language
     * of the speech recognition.
     * It sends the command to the vocal recognition service.
     * @param pLocale the new locale
     */
    public void updateLocal(Locale pLocale){
        Log.d(TAG, "Manager : #updateLocal");
        Intent serviceIntent = new Intent(sContext, VocalRecognitionService.class);
        // Command type 20 carries the new locale as a string; pLocale must not be null.
        serviceIntent.putExtra("command_type", 20);
        serviceIntent.putExtra("locale", pLocale.toString());
        sContext.startService(serviceIntent);
    }

    /**
     * Starts vocal recognition service
     */
    private void startVocalRecognitionService() {
        Log.d(TAG, "Manager # startVocalRecognitionService");
        // Skipped while listening, so no new session id or binding is made then.
        if (isListening()) {
            Log.e(TAG, "Manager # Trying to start vocal recognition service that is already started");
            return;
        }

        // A fresh id per service start groups all analytics events of this session.
        mSpeechListeningSessionId = UUID.randomUUID();

        mVocalRecognitionIntent = new Intent(sContext, VocalRecognitionService.class);
        // From Android N the configuration holds a locale list; the first entry is the primary
        // one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mVocalRecognitionIntent.putExtra("locale", sContext.getResources().getConfiguration().getLocales().get(0).toString());
        } else {
            mVocalRecognitionIntent.putExtra("locale", sContext.getResources().getConfiguration().locale.toString());
        }
        doBindVocalService();
    }

    /**
     * Stop vocal recognition service
     */
    private void stopVocalRecognitionService() {
        if (mVocalRecognitionIntent != null) {
            // Listening is stopped before the service is stopped so the stop command reaches it
            // first.
            stopListening();
            sContext.stopService(mVocalRecognitionIntent);
            doUnbindVocalService();
            Log.d(TAG, "Manager # Stop recognition service");
        }
        else {
            Log.e(TAG, "Manager # Trying to stop no-started vocal recognition service");
        }
    }

    /**
     * Binds vocal service
     */
    private void doBindVocalService() {
        sContext.bindService(mVocalRecognitionIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        // Marked bound right after the request, so unbind is attempted once even if binding had
        // not completed.
        mIsBound = true;
    }

    /**
     * Unbinds vocal service
     */
    private void doUnbindVocalService() {
        // Guards against unbinding twice, which Android rejects with an exception.
        if (!mIsBound) {
            return;
        }
        // Detach our existing connection.
        sContext.unbindService(mServiceConnection);
        mIsBound = false;
    }

    /**
     * Defines callbacks for service binding, passed to bindService().
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName pComponentName, IBinder pIIBinder) {
            // Nothing to store on connection
        }

        @Override
        public void onServiceDisconnected(ComponentName pComponentName) {
            //Nothing to do
        }
    };

    /**
     * Contains all the mapping between the known word and the sentence we search in a sentence.
     * Currently, we search if any list's element of the specified VocalWord is a part of the analysed text.
     * Only search for the activated words.
     */
    private Map<RECOGNIZED_WORD, VocalWord> mDictionary = new EnumMap<>(RECOGNIZED_WORD.class);

    /**
     * @return The UUID of the speech listening session for analytics purposes
     */
    public UUID getSpeechListeningSessionId() {
        return mSpeechListeningSessionId;
    }

    /**
     * Called on a new sound level
     * dB = log10(pSoundLevel)*10
     * @param pSoundLevel the new sound level
     */
    public void notifySoundLevelChanged(float pSoundLevel) {
        // Converts to dB as 10·log10: 100 gives 20 dB, 1 gives 0; zero or negative gives 0 to
        // avoid log of non-positive values.
        notifyOnSoundLevelChanged((pSoundLevel > 0) ? Math.log10(pSoundLevel) * 10 : 0);
    }

    /**
     * Notifies the listeners of a new sound level
     * @param pSoundLevel the new sound level in dB
     */
    public void notifyOnSoundLevelChanged(double pSoundLevel) {
        // The copy-on-write list lets listeners unregister during notification without breaking
        // the loop.
        for (VocalRecognitionListener listener : mVocalRecognitionListeners) {
            listener.onSoundLevelChanged(pSoundLevel);
        }
    }

    /**
     * Called when speech recognition is starting
     */
    public void notifyOnVocalRecognitionStart() {
        mIsListening = true;
        for (VocalRecognitionListener requestVocalRecognitionListener : mVocalRecognitionListeners) {
            requestVocalRecognitionListener.onVocalRecognitionStart();
        }
    }

    /**
     * Called when speech recognition is stopping
     */
    public void notifyOnVocalRecognitionStop() {
        mIsListening = false;
        for (VocalRecognitionListener requestVocalRecognitionListener : mVocalRecognitionListeners) {
            requestVocalRecognitionListener.onVocalRecognitionStop();
        }
    }

    /**
     * Called when a new vocal word is recognized
     * @param pWord recognized vocal word enum
     * @param pText the transcript of speech-to-text
     * @param pConfidence the confidence value of the recognition (between 0 and 1)
     */
    public void notifyOnWordRecognized(RECOGNIZED_WORD pWord, String pText, float pConfidence) {
        for (VocalRecognitionListener requestVocalRecognitionListener : mVocalRecognitionListeners) {
            requestVocalRecognitionListener.onWordRecognized(pWord, pText, pConfidence);
        }
    }

    /**
     * Called on speech recognized by the vocal service
     * It will try to match the text with the keywords of the activated words of the dictionary
     * If it matches a words, notify the listeners that the word has been recognized
     * If not, notify that the speech has been recognized but it was not relevant
     *
     * @param pText       recognized text
     * @param pConfidence recognized text matching confidence
     */
    public void processRecognition(String pText, float pConfidence) {
        // Confidence is logged as a percentage, e.g. 0.85 shows as 85.0%.
        Log.d(TAG, "Manager # Recognition results received (" + (pConfidence * 100) + "%) : " + pText);

        for (Map.Entry<RECOGNIZED_WORD, VocalWord> vocalWordEntry : mDictionary.entrySet()) {
            if (vocalWordEntry.getValue().isActivated()){
                for (String s : vocalWordEntry.getValue().getValues()) {
                    // Case-insensitive substring match: keyword "stop" matches "please STOP now";
                    // an empty keyword matches any text.
                    if (pText.toUpperCase().contains(s.toUpperCase())) {
                        Log.d(TAG, "Manager # VocalWord recognized: " + vocalWordEntry.getKey());
                        notifyOnWordRecognized(vocalWordEntry.getKey(), pText, pConfidence);
                        // Only the first match is reported, following enum order and then keyword
                        // order.
                        return;
                    }
                }
            }
        }

        Log.d(TAG, "Manager # VocalWord recognized: "+ pText +" but not match with a known one");
        // Listeners get a null word when no activated keyword matched, but still receive the text
        // and confidence.
        notifyOnWordRecognized(null, pText, pConfidence);

    }

}
