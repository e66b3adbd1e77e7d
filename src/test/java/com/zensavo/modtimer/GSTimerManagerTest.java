/*
 * Checks the timer manager under Robolectric with alarms delivered automatically and a main looper
 * advanced by hand, so the time a test spends is the sum of its idle calls. A listener registered
 * in setUp records pause, stop and finish; a bare activity built by showScreen stands for the app
 * in the foreground, and pausing and stopping it puts the app in the background, where a finished
 * countdown is expected to come through a broadcast and a notification. The last test goes
 * straight to the preference helper to check that a stored timer's bundles survive the round trip.
 */
package com.zensavo.modtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;

import com.zensavo.modtimer.interfaces.GSTimerInterface;
import com.zensavo.modtimer.prefhelpers.GSTimerPrefHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GSTimerManagerTest {
    /**
     * The notification carries this URI; it comes back as the broadcast's INTENT_URI extra and as
     * the stored notification's intent URI.
     */
    private static final Uri STEP_URI = Uri.parse("cookeat://recipe?variantId=v1&EXTRA_CURRENT_STEP_INDEX=2");

    private Application app;
    private GSTimerManager manager;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Lets the shadow alarm manager deliver scheduled alarms as the looper clock reaches them,
        // which the background countdown depends on.
        ShadowAlarmManager.setAutoSchedule(true);
        GSTimerManager.initialize(app);
        manager = GSTimerManager.getInstance();
        // Start and tick are ignored; only pause, stop and finish are recorded, in the shared
        // events list.
        manager.register(new GSTimerInterface() {
            public void onTimerStart(UUID id, long ms) { }
            public void onTimerTick(UUID id, long ms) { }
            public void onTimerPause(UUID id) { events.add("pause"); }
            public void onTimerStop(UUID id) { events.add("stop"); }
            public void onTimerFinish(UUID id) { events.add("finish"); }
        });
    }

    private ActivityController<Activity> showScreen() {
        return Robolectric.buildActivity(Activity.class).setup();
    }

    /**
     * Advances the main looper's clock by the given milliseconds, running whatever falls due.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private GSTimerNotification notification() {
        return new GSTimerNotification(app, "Step 3", "Pancakes", android.R.drawable.ic_dialog_info, 0xFFFF0000, 0,
                Intent.ACTION_VIEW, STEP_URI, "channel.cooking");
    }

    /**
     * A 5000 ms countdown runs 2000 ms in the foreground, then 2999 ms in the background: 4999 in
     * all and no broadcast. One more millisecond reaches 5000 and exactly one finish broadcast is
     * sent, with the step URI, the notification bundle and a notification whose text is
     * "Pancakes".
     */
    @Test
    public void countdownLeftInBackgroundSendsItsBroadcastWhenDueAndNotBefore() {
        ActivityController<Activity> screen = showScreen();
        UUID id = manager.createTimer(GSTimerEngine.TYPE.COUNTDOWNTIMER, 5000, notification());
        manager.restart(id);
        idle(2000);
        screen.pause().stop();
        idle(2999);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());

        idle(1);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(GSTimerBroadcastReceiver.ACTION_TIMER_FINISHED, sent.get(0).getAction());
        assertEquals(STEP_URI.toString(), sent.get(0).getStringExtra("INTENT_URI"));
        assertTrue(sent.get(0).getExtras().containsKey("BUNDLE_NOTIFICATION"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Pancakes", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));
    }

    @Test
    public void pauseThenResumeKeepsTheRemainingTimeAcrossTheBackground() throws Exception {
        ActivityController<Activity> screen = showScreen();
        UUID id = manager.createTimer(GSTimerEngine.TYPE.COUNTDOWNTIMER, 5000, null);
        manager.restart(id);
        idle(2000);
        // Pausing at 2000 ms leaves 3000; the 10000 ms spent in the background do not use it up.
        manager.pause(id);
        screen.pause().stop();
        idle(10000);
        screen.start();
        assertEquals(GSTimerEngine.STATE.PAUSE, manager.getState(id));
        assertEquals(3000, manager.getRemainingTime(id));

        manager.restart(id);
        // After the restart, 2999 ms leave the timer running without a finish; the next
        // millisecond makes 3000 and finishes it.
        idle(2999);
        assertEquals(GSTimerEngine.STATE.RUNNING, manager.getState(id));
        assertTrue(!events.contains("finish"));
        idle(1);
        assertTrue(events.contains("finish"));
    }

    @Test
    public void stopCancelsTheTimerAndItsAlarm() throws Exception {
        ActivityController<Activity> screen = showScreen();
        UUID running = manager.createTimer(GSTimerEngine.TYPE.COUNTDOWNTIMER, 5000, null);
        manager.restart(running);
        idle(1000);
        // Stopping after 1000 ms reports stop, and no finish follows even after a further 10000
        // ms.
        manager.stop(running);
        idle(10000);
        assertEquals(GSTimerEngine.STATE.STOP, manager.getState(running));
        assertTrue(events.contains("stop") && !events.contains("finish"));

        UUID alarmed = manager.createTimer(GSTimerEngine.TYPE.COUNTDOWNTIMER, 5000, notification());
        manager.restart(alarmed);
        // A timer with a notification, sent to the background at once, schedules exactly one
        // alarm; stopping it removes that alarm, so nothing is broadcast later.
        screen.pause().stop();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        manager.stop(alarmed);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        idle(10000);
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
    }

    @Test
    public void unknownTimerIdRaisesGSTimerDoesNotExistException() throws Exception {
        // In the background (no screen yet) the stored timers answer
        UUID stored = manager.createTimer(GSTimerEngine.TYPE.COUNTDOWNTIMER, 5000, null);
        // Before any screen is shown the stored timer still answers; 7000 is accepted although the
        // timer was created with 5000.
        manager.updateRemainingTime(stored, 7000);
        assertEquals(7000, manager.getRemainingTime(stored));
        // A random id matches no timer, both before and after a screen is shown.
        assertThrows(GSTimerDoesNotExistException.class, () -> manager.updateRemainingTime(UUID.randomUUID(), 1000));
        showScreen();
        assertThrows(GSTimerDoesNotExistException.class, () -> manager.getState(UUID.randomUUID()));
    }

    @Test
    public void storedTimerKeepsItsToteAndNotificationBundles() {
        // The tote bundle holds one value of each kind: string, int, long, float, boolean,
        // serializable, parcelable and a nested bundle.
        Bundle nested = new Bundle();
        nested.putString("step", "2");
        Bundle tote = new Bundle();
        tote.putString("s", "text");
        tote.putInt("i", 7);
        tote.putLong("l", 8L);
        tote.putFloat("f", 1.5f);
        tote.putBoolean("b", true);
        UUID uuid = UUID.randomUUID();
        tote.putSerializable("u", uuid);
        tote.putParcelable("p", new Point(3, 4));
        tote.putBundle("n", nested);
        GSTimerObjectPref pref = new GSTimerObjectPref();
        // Total 5000, current count 3000 and PAUSE state, with the step URI and the tote bundle.
        pref.addTimer(uuid, GSTimerEngine.TYPE.COUNTDOWNTIMER, 5000, 3000, GSTimerEngine.STATE.PAUSE, "t", "c", 1, 2, 3,
                Intent.ACTION_VIEW, STEP_URI, tote, "channel.cooking");
        GSTimerPrefHelper.saveJsonManagerTimers(pref);

        // get(0) relies on the saved preference holding just this one timer.
        GSTimerObjectPref.TimerObject back = GSTimerPrefHelper.getJsonManagerTimers().getTimers().get(0);
        Bundle t = back.getToteBundle();
        assertEquals("text", t.getString("s"));
        assertEquals(7, t.getInt("i"));
        assertEquals(8L, t.getLong("l"));
        assertEquals(1.5f, t.getFloat("f"), 0f);
        assertTrue(t.getBoolean("b"));
        assertEquals(uuid, t.getSerializable("u"));
        assertEquals(new Point(3, 4), t.getParcelable("p"));
        assertEquals("2", t.getBundle("n").getString("step"));
        assertEquals(3000, back.getCurrentCount());
        assertEquals(STEP_URI.toString(), back.getNotification().getIntentUri());
    }
}
