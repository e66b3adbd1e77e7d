/*
 * Stand-in for Firebase Remote Config (firebase-config), which is not served: written from this
 * app's callers. No server is reached: a fetch succeeds with no remote values, so the values
 * answered are the defaults set by the app or a test (setDefaultsAsync), else the static defaults
 * ("" / false / 0).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Remote config client. Values come from the activated remote values (none here), else the
 * defaults, else the static defaults.
 */
public class FirebaseRemoteConfig {

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private boolean fetchedPending;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings configSettings) {
        settings = configSettings;
    }

    public synchronized FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    /**
     * Sets the in-app defaults; values are kept as text, as the client does.
     */
    public Task<Void> setDefaultsAsync(Map<String, Object> newDefaults) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> entry : newDefaults.entrySet()) {
                Object value = entry.getValue();
                defaults.put(entry.getKey(), value == null ? null : value.toString());
            }
        }
        return Tasks.forResult(null);
    }

    /**
     * Fetches the remote values; no server is reachable, so an empty set is fetched.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The interval is ignored and every fetch succeeds at once, where Firebase may answer from
        // its cache or refuse a throttled fetch.
        synchronized (this) {
            fetched.clear();
            fetchedPending = true;
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return fetch(settings.getMinimumFetchIntervalInSeconds());
    }

    /**
     * Makes the last fetched values the active ones; true when there were fetched values to
     * activate.
     */
    public Task<Boolean> activate() {
        boolean changed;
        synchronized (this) {
            changed = fetchedPending;
            if (fetchedPending) {
                activated.clear();
                activated.putAll(fetched);
                fetchedPending = false;
            }
        }
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (activated.containsKey(key)) {
            return new Value(activated.get(key), VALUE_SOURCE_REMOTE);
        }
        if (defaults.containsKey(key)) {
            return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        }
        return new Value(null, VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value == null ? "" : value;
        }

        @Override
        public boolean asBoolean() {
            // Text that is neither true-like nor false-like gives false here; Firebase throws
            // IllegalArgumentException.
            return value != null && TRUE.matcher(value.trim()).matches();
        }

        @Override
        public long asLong() {
            try {
                return value == null ? 0L : Long.parseLong(value.trim());
            } catch (NumberFormatException e) {
                // Unparsable text gives 0 here and in asDouble; Firebase throws
                // IllegalArgumentException.
                return 0L;
            }
        }

        @Override
        public double asDouble() {
            try {
                return value == null ? 0d : Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                return 0d;
            }
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
