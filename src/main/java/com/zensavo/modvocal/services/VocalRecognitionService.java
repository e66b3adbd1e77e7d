/*
 * Runs Android speech recognition inside a service that is both bound and started, and forwards
 * its events to the VocalManager singleton. Binding builds the SpeechRecognizer and its request
 * intent through initService. Start commands then turn listening on or off, or change the
 * language, through actionForCommand. Three flags, shared by the recognition listener and the
 * start and stop helpers, decide which late callbacks still count. A speech timeout or no-match
 * restarts listening quietly. After a result or a stop, later errors and results are ignored. Any
 * other error ends the session.
 */
package com.zensavo.modvocal.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;

import com.zensavo.modvocal.managers.VocalManager;

import java.util.ArrayList;
import java.util.Locale;

import static com.zensavo.modvocal.utils.VocalConstants.ACTION_TYPE;
import static com.zensavo.modvocal.utils.VocalConstants.ACTION_TYPE_LISTENING;
import static com.zensavo.modvocal.utils.VocalConstants.ACTION_TYPE_UPDATE_LOCAL;
import static com.zensavo.modvocal.utils.VocalConstants.DEFAULT_LOCAL;
import static com.zensavo.modvocal.utils.VocalConstants.EXTRA_LISTENING;
import static com.zensavo.modvocal.utils.VocalConstants.EXTRA_LOCALE;
import static com.zensavo.modvocal.utils.VocalConstants.PARAM_LISTENING_START;

public class VocalRecognitionService extends Service {

    public final static String TAG = VocalRecognitionService.class.getCanonicalName();

    //Binder given to clients

    private IBinder mBinder = new LocalVocalBinder();

    /**
     * Set just before an automatic restart after a speech timeout or no match. The next
     * onReadyForSpeech then skips reporting a new recognition start to VocalManager, and clears
     * the flag.
     */
    private boolean mIsRetry = false;
    /**
     * Set once results arrive, so a later error from the same session is not reported. Cleared at
     * the next onReadyForSpeech.
     */
    private boolean mSuccess = false;
    /**
     * Set by stopListening and cleared by startListening or onReadyForSpeech. While it is set,
     * errors and results are dropped, so ending a session does not notify VocalManager twice.
     */
    private boolean mIsStopping = false;

    /**
     * Null until onBind calls initService. Start and stop commands that arrive earlier only change
     * mIsStopping.
     */
    private SpeechRecognizer mSpeechRecognizer;
    private Intent mSpeechRecognizerIntent;

    @Override
    public void onCreate() {
        Log.d(TAG, "Service # onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "Service # onStartCommand");
        // A sticky restart can deliver a null intent, and nothing is done with it.
        if (intent != null) {
            // The default -1 matches no command type, so an intent without this extra is only
            // logged.
            int commandType = intent.getIntExtra(ACTION_TYPE, -1);
            actionForCommand(commandType, intent);
        }
        // Will Start automatically the service again if it is killed
        return START_STICKY;
    }

    /**
     * Must run before listening can do anything. It creates the recognizer, attaches the listener
     * and builds the request that every startListening reuses. The language comes from the binding
     * intent's locale extra. With no extra, it falls back to Locale.US, whose string form is
     * "en_US".
     */
    public void initService(Intent intent) {
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        mSpeechRecognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle params) {
                Log.d(TAG, "SpeechRecognizer # onReadyForSpeech");
                // A retry continues the same session, so only the first ready event reports a
                // start.
                if (!mIsRetry) {
                    VocalManager.getInstance().notifyOnVocalRecognitionStart();
                }
                mSuccess = false;
                mIsRetry = false;
                mIsStopping = false;
            }

            @Override
            public void onBeginningOfSpeech() {
                Log.d(TAG, "SpeechRecognizer # onBeginningOfSpeech");
            }

            @Override
            public void onRmsChanged(float rmsdB) {
                VocalManager.getInstance().notifySoundLevelChanged(rmsdB);
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
                Log.d(TAG, "SpeechRecognizer # onBufferReceived");
            }

            @Override
            public void onEndOfSpeech() {
                Log.d(TAG, "SpeechRecognizer # onEndOfSpeech");
            }

            @Override
            public void onError(int error) {
                // Once results were delivered or a stop is under way, an error is dropped rather
                // than ending the session a second time.
                if (mSuccess) {
                    Log.w(TAG, "SpeechRecognizer # Already success, ignoring error");
                    return;
                } else if (mIsStopping) {
                    Log.w(TAG, "SpeechRecognizer # Already stopping, ignoring error : " + error);
                    return;
                }

                String reason;
                switch (error) {
                    case SpeechRecognizer.ERROR_CLIENT:
                        reason = "client";
                        break;
                    // Silence and unrecognised speech keep the session alive. The retry flag is
                    // set and listening restarts. The method returns before the shared
                    // stop-and-notify steps at the end.
                    case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                        reason = "speech timeout";
                        mIsRetry = true;
                        Log.d(TAG, "SpeechRecognizer # onError " + reason);
                        startListening();
                        return;
                    case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                        reason = "network timeout";
                        break;
                    case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                        reason = "insufficient permission";
                        break;
                    case SpeechRecognizer.ERROR_NETWORK:
                        reason = "network";
                        break;
                    case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                        reason = "recognizer busy";
                        break;
                    case SpeechRecognizer.ERROR_NO_MATCH:
                        reason = "no match found";
                        mIsRetry = true;
                        Log.d(TAG, "SpeechRecognizer # onError " + reason);
                        startListening();
                        return;
                    case SpeechRecognizer.ERROR_SERVER:
                        reason = "server";
                        break;
                    case SpeechRecognizer.ERROR_AUDIO:
                        reason = "audio";
                        break;
                    default:
                        reason = "unknown error";
                        break;
                }
                // Every other code, unknown ones included, stops the recognizer and tells
                // VocalManager that listening has ended.
                Log.d(TAG, "SpeechRecognizer # onError " + reason);
                stopListening();
                notifyEndOfListening();
            }

            @Override
            public void onResults(Bundle results) {
                Log.d(TAG, "SpeechRecognizer # onResults");
                if (mIsStopping) {
                    Log.w(TAG, "SpeechRecognizer # Already stopping, ignoring results");
                    return;
                }
                // Marked before stopping, so any error the recognizer reports afterwards is
                // ignored.
                mSuccess = true;

                ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                float[] scores = results.getFloatArray(SpeechRecognizer.CONFIDENCE_SCORES);
                // Only the top match and its confidence are passed on. If either array is missing,
                // nothing is processed, but the session still stops and the end is still reported.
                if ((matches != null) && (scores != null)) {
                    VocalManager.getInstance().processRecognition(matches.get(0), scores[0]);
                }

                stopListening();
                notifyEndOfListening();
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
                Log.d(TAG, "SpeechRecognizer # onPartialResults");
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                Log.d(TAG, "SpeechRecognizer # onEvent");
            }
        });

        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        String local = intent.getStringExtra(EXTRA_LOCALE);
        if (local != null) {
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, local);
        } else {
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.US.toString());
        }
        // Requested because onResults forwards a recognition only when a score array is present.
        mSpeechRecognizerIntent.putExtra(SpeechRecognizer.CONFIDENCE_SCORES, true);
        // Up to ten candidates are requested, though only the first is used.
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 10);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName());
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "Service # onBind");
        // Binding is what sets up recognition. Each bind rebuilds the recognizer and the request.
        initService(intent);
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "Service # onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "Service # onDestroy");
        // Any throwable from destroy is logged and swallowed, so super.onDestroy still runs.
        if (mSpeechRecognizer != null) {
            try {
                mSpeechRecognizer.destroy();
            } catch (Throwable ex) {
                Log.e(TAG, "Non-Fatal error while destroying speech. " + ex.getMessage());
            }
        }
        super.onDestroy();
    }

    //--------------------------------------------------------------------//
    // INTERNAL METHODS
    //--------------------------------------------------------------------//

    private void actionForCommand(int commandType, Intent intent) {
        Log.d(TAG, "Service # actionForCommand " + commandType);
        switch (commandType) {
            case ACTION_TYPE_LISTENING:
                // The extra must be present, so its default value here only applies when the extra
                // exists.
                if (intent.hasExtra(EXTRA_LISTENING)) {
                    if (intent.getBooleanExtra(EXTRA_LISTENING, PARAM_LISTENING_START)) {
                        startListening();
                    } else {
                        stopListening();
                    }
                } else {
                    Log.e(TAG, "Service # Missing listening parameter !");
                }
                break;
            case ACTION_TYPE_UPDATE_LOCAL:
                // A locale update without the extra is ignored silently.
                if (intent.hasExtra(EXTRA_LOCALE)) {
                    updateLanguage(intent.getStringExtra(EXTRA_LOCALE));
                }
                break;
        }
    }

    /**
     * Clears the stopping flag, then cancels any running session before starting a new one with
     * the shared request. A retry after an error therefore begins fresh. Before binding there is
     * no recognizer, and only the flag changes.
     */
    private void startListening() {
        mIsStopping = false;
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.cancel();
            mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
        }
    }

    /**
     * Marks stopping first, so results or errors that arrive after the stop are dropped by the
     * listener.
     */
    private void stopListening() {
        mIsStopping = true;
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.stopListening();
        }
    }

    private void notifyEndOfListening() {
        VocalManager.getInstance().notifyOnVocalRecognitionStop();
    }

    /**
     * Takes effect at the next startListening, because the language is read from the shared
     * request. A null language falls back to DEFAULT_LOCAL.
     */
    private void updateLanguage(String language) {
        if (mSpeechRecognizerIntent == null) {
            // Does nothing before onBind has created the request intent, like start/stop commands.
            return;
        }
        if (language != null) {
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
        } else {
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, DEFAULT_LOCAL);
        }
    }

    /**
     * Return local Binder used by client
     */
    private class LocalVocalBinder extends Binder {
        public VocalRecognitionService getService() {
            // Return this instance of VocalRecognitionService so clients can call public methods
            return VocalRecognitionService.this;
        }
    }
}
