/*
 * Exercises the vocal module on Robolectric. VocalManager holds the dictionary of command words
 * and the listeners, and VocalRecognitionService drives Android's SpeechRecognizer, here its
 * shadow, whose callbacks the test fires by hand. setUp gives each test the same dictionary with
 * only NEXT active and registers a listener that logs each callback as a string. One test feeds
 * recognizer results through the service and checks the words reported. The other checks that
 * startListening asks for the microphone before starting the service and then reports a start
 * event.
 */
package com.zensavo.modvocal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSEvent;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modvocal.analytics.VocalEvent;
import com.zensavo.modvocal.beans.VocalWord;
import com.zensavo.modvocal.interfaces.VocalRecognitionListener;
import com.zensavo.modvocal.managers.VocalManager;
import com.zensavo.modvocal.services.VocalRecognitionService;
import com.zensavo.modvocal.utils.VocalConstants.RECOGNIZED_WORD;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class VocalRecognitionTest {
    /**
     * Listener calls in order: "start", "end", or the word followed by the text heard.
     */
    private final List<String> heard = new ArrayList<>();
    private Application app;
    private VocalManager manager;
    private final VocalRecognitionListener listener = new VocalRecognitionListener() {
        public void onWordRecognized(RECOGNIZED_WORD word, String text, float confidence) { heard.add(word + " " + text); }
        public void onSoundLevelChanged(double rmsdB) { }
        public void onVocalRecognitionStart() { heard.add("start"); }
        public void onVocalRecognitionStop() { heard.add("end"); }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        VocalManager.initialize(app);
        manager = VocalManager.getInstance();
        // Clearing first gives each test exactly these two words, whatever the manager held
        // before.
        manager.clearDictionary();
        manager.addWordsToDictionary(List.of(new VocalWord(RECOGNIZED_WORD.NEXT, List.of("next", "suivant")),
                new VocalWord(RECOGNIZED_WORD.STOP, "stop")));
        // Only NEXT is activated; STOP is known but inactive, which the second session of the
        // first test relies on.
        manager.activateWords(RECOGNIZED_WORD.NEXT);
        manager.registerListener(listener);
    }

    @After
    public void tearDown() {
        // Removes the listener so later tests do not append to this test's list.
        manager.unregisterListener(listener);
    }

    /**
     * Shapes a bundle the way the recognizer delivers results: a single hypothesis with a
     * confidence of 0.9.
     */
    private static Bundle results(String text) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(text)));
        bundle.putFloatArray(SpeechRecognizer.CONFIDENCE_SCORES, new float[]{0.9f});
        return bundle;
    }

    @Test
    public void speechIsTurnedIntoTheActivatedCommandWords() {
        VocalRecognitionService service = Robolectric.buildService(VocalRecognitionService.class).create().get();
        // The locale passed at bind time is what the recognizer intent carries as EXTRA_LANGUAGE,
        // as checked just below.
        service.onBind(new Intent().putExtra("locale", "fr_FR"));
        // Command type 10 with listening set is the command startListening sends, as the second
        // test shows; the same intent serves both starts below.
        Intent listen = new Intent().putExtra("command_type", 10).putExtra("listening", true);
        service.onStartCommand(listen, 0, 1);
        ShadowSpeechRecognizer recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertEquals("fr_FR", recognizer.getLastRecognizerIntent().getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));

        recognizer.triggerOnReadyForSpeech(new Bundle());
        // silence restarts listening without ending the session
        recognizer.triggerOnError(SpeechRecognizer.ERROR_SPEECH_TIMEOUT);
        recognizer.triggerOnReadyForSpeech(new Bundle());
        // "SUIVANT" in upper case inside a longer phrase still maps to NEXT. The speech timeout
        // before it added no extra start or end, so the log holds exactly one session.
        recognizer.triggerOnResults(results("Passe au SUIVANT"));
        assertEquals(List.of("start", "NEXT Passe au SUIVANT", "end"), heard);

        // A second start command, with a new start id, begins another session on the same
        // recognizer.
        service.onStartCommand(listen, 0, 2);
        recognizer.triggerOnReadyForSpeech(new Bundle());
        recognizer.triggerOnResults(results("stop"));
        // "stop" belongs to the inactive STOP word, so the listener gets a null word along with
        // the text; index 4 comes after the first session's three entries and this session's
        // start.
        assertEquals("null stop", heard.get(4));
    }

    @Test
    public void listeningAsksForTheMicrophoneFirstThenStartsTheServiceAndIsTracked() {
        List<GSEvent> events = new ArrayList<>();
        manager.setEventCollector(new GSEventCollector() {
            public void collectEvent(GSEvent e) { events.add(e); }
            public void collectPageLoad(GSPageLoadEvent e) { }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears the services started so far, so getNextStartedService only sees what
        // startListening starts.
        shadowOf(app).clearStartedServices();

        // Without RECORD_AUDIO, the call only requests that permission and starts no service.
        manager.startListening(activity);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Once the permission is granted, the same call starts the service with the listening
        // command.
        manager.startListening(activity);
        Intent command = shadowOf(app).getNextStartedService();
        assertEquals(10, command.getIntExtra("command_type", -1));
        assertTrue(command.getBooleanExtra("listening", false));
        // The first collected event is a VocalEvent in state start, tied to the manager's current
        // listening session.
        VocalEvent event = (VocalEvent) events.get(0);
        assertEquals("start", event.getState());
        assertEquals(manager.getSpeechListeningSessionId().toString(), event.getSessionUUID());
    }
}
