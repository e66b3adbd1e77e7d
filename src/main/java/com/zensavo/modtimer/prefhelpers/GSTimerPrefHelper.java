/*
 * Persists timer state and ordered timer id lists in the shared preferences file through the
 * GSGenericPrefHelper helpers. Timer state is one GSTimerObjectPref serialized to JSON under
 * TIMERS, using a Gson configured for its notification and Bundle fields. Id lists are stored
 * under a caller-chosen tag as an index-to-UUID map. Both readers delete their key after reading,
 * so each saved value is consumed by at most one read.
 */
package com.zensavo.modtimer.prefhelpers;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zensavo.modtimer.BundleSerializer;
import com.zensavo.modtimer.GSTimerNotificationSerializer;
import com.zensavo.modtimer.GSTimerObjectPref;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

import org.json.JSONObject;

public class GSTimerPrefHelper extends GSGenericPrefHelper {
    private static final String TIMERS = "TIMERS";
    private static Gson gson;
    /**
     * keys of the former storage format, cleared by resetFormerPrefs()
     */
    private static final List<String> FORMER_TIMERS = new ArrayList<>(Arrays.asList("TIMER_ID", "NAME", "ON_PAUSE", "SAVE_CURRENT_STATE_TIMER_", "SAVE_CURRENT_TIMER_", "SAVE_TIMER_", "MAIN_TIMER", "SAVE_NAME_TIMER_", "TIME_WHEN_SAVE", "NUMBER_TIMERS", "NO_NAME", "runningStepTimerIds", "runningStepTimer", "ON_PAUSE"));

    static {
        // Built once in the static block so every save and load uses the same adapters for
        // GSTimerObjectPref.TimerNotification and Bundle.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(GSTimerObjectPref.TimerNotification.class, new GSTimerNotificationSerializer());
        gsonBuilder.registerTypeAdapter(Bundle.class, new BundleSerializer());
        gson = gsonBuilder.create();
    }

    public static void saveJsonManagerTimers(GSTimerObjectPref timerObjectPref) {
        // The object is turned into a JSON string first, so writeToPref takes its String branch.
        writeToPref(TIMERS, gson.toJson(timerObjectPref, GSTimerObjectPref.class));
    }

    public static GSTimerObjectPref getJsonManagerTimers() {
        GSTimerObjectPref timerObjectPref = null;
        JSONObject savedTimer = getJsonFromPref(TIMERS);
        if (savedTimer != null) {
            // getJsonFromPref parses the stored text as a JSONObject, which is rendered back to a
            // string for Gson; a missing or unparsable value leaves the result null.
            timerObjectPref = gson.fromJson(savedTimer.toString(), GSTimerObjectPref.class);
        }
        // Removed whether or not a value was found, so a second call returns null until the next
        // save.
        removeFromPref(TIMERS);
        return timerObjectPref;
    }


    public static void saveClientTimerIds(String tag, List<UUID> timerIds) {
        Map<String, String> savedIdOnTrainee = new HashMap<String, String>();
        for (int i = 0; i < timerIds.size(); i++) {
            UUID timerId = timerIds.get(i);
            // Example: ids [a, b] become {"0": a, "1": b}; each list index is kept as a string key
            // so the order can be rebuilt.
            savedIdOnTrainee.put(String.valueOf(i), timerId.toString());
        }
        writeToPref(tag, savedIdOnTrainee);
    }

    public static List<UUID> getClientTimerIds(String tag) {
        List<UUID> runningTimerIds = new ArrayList<>(4);

        Map<String, String> savedIdOnTrainee = getMapStringFromPref(tag);
        Map<Integer, UUID> treeMapIdOnTrainee = new HashMap<Integer, UUID>();
        for (Iterator<Map.Entry<String, String>> it = savedIdOnTrainee.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, String> stringStringEntry = it.next();
            int step = Integer.parseInt(String.valueOf(stringStringEntry.getKey()));
            UUID timerId = UUID.fromString(String.valueOf(stringStringEntry.getValue()));
            treeMapIdOnTrainee.put(step, timerId);
            it.remove();
        }

        // Sorting the parsed integers restores list order: the map iterates in no set order, and
        // sorting the string keys would put "10" before "2".
        Set<Integer> steps = new TreeSet<Integer>(treeMapIdOnTrainee.keySet());
        for (Iterator<Integer> it = steps.iterator(); it.hasNext();) {
            Integer step = it.next();
            runningTimerIds.add(treeMapIdOnTrainee.get(step));
        }
        // Once read, clear values
        removeFromPref(tag);

        return runningTimerIds;
    }

    public void resetPrefs() {
        removeFromPref(TIMERS);
    }

    public void resetFormerPrefs() {
        // Deletes each legacy key in turn; removing an absent key changes nothing.
        for (String oldPref : FORMER_TIMERS) {
            removeFromPref(oldPref);
        }
    }

}
