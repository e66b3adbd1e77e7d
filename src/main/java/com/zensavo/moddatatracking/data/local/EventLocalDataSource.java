/*
 * Stores tracking events in a Realm database and implements saving, reading a newest-first batch,
 * updating and deleting. The constructor sets the default Realm configuration that every later
 * Realm.getDefaultInstance call depends on, so it must run before any operation. Each operation
 * posts its work to a Handler on the main looper. Writes go through
 * executeAsyncTransactionOnMainLooper, which starts executeTransactionAsync and reports to the
 * given callbacks. Reads register a change listener on an async query, and mPendingResults is
 * shared between the read path and that listener to keep each pending result reachable until it
 * delivers.
 */
package com.zensavo.moddatatracking.data.local;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zensavo.moddatatracking.data.beans.Event;
import com.zensavo.moddatatracking.data.local.beans.EventRealm;
import com.zensavo.moddatatracking.utils.DataTrackingLogger;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * This class is the access to the LocalDatabase
 */
public class EventLocalDataSource implements EventDataSource {
    // The schema version of the database; a change deletes the existing database
    private static final int REALM_DATABASE_VERSION_NUMBER = 1;
    /**
     * Name of the database file; together with the schema version it decides which stored database
     * is opened.
     */
    private static final String REALM_DATABASE_FILE_NAME = "datatracking_realm.realm";

    // A handler to dispatch asynchronous request
    private Handler mHandler;
    // Async results are held until their first change; a listener alone does not keep them alive.
    private final Set<RealmResults<EventRealm>> mPendingResults =
            Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * @param context Constructors requires a context because some methods in Realm requires us
     */
    public EventLocalDataSource(Context context) {
        // Initialize our handler with the mainLooper because we need to be sure our method are
        // always call from the main thread
        mHandler = new Handler(Looper.getMainLooper());
        // Must finish before any operation runs, since each one opens the default Realm configured
        // here.
        initRealm(context);
    }

    /**
     * This method initialize the realm configuration and set the default configuration to this
     * project
     *
     * @param context The current context
     */
    private void initRealm(Context context) {
        // Initialize Realm.
        Realm.init(context);
        // With deleteRealmIfMigrationNeeded, a schema change or version bump discards all saved
        // events instead of failing to open; the module limits the schema to the event bean
        // classes.
        RealmConfiguration config = new RealmConfiguration.Builder()
            .name(REALM_DATABASE_FILE_NAME)
            .schemaVersion(REALM_DATABASE_VERSION_NUMBER)
            .deleteRealmIfMigrationNeeded()
            .modules(new RealmModule())
            .build();
        Realm.setDefaultConfiguration(config);
    }

    @Override
    public void saveEvent(final Event event, final EventCallback callback) {
        // Runs on Realm's background thread; for a class with a primary key, insertOrUpdate
        // overwrites a row with the same key instead of adding a duplicate.
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                EventRealm eventRealm = event.transformEventToEventRealm();
                realm.insertOrUpdate(eventRealm);
                DataTrackingLogger.d("Save event : " + eventRealm.toString());
            }
        };

        Realm.Transaction.OnSuccess onSuccess = new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                DataTrackingLogger.d("Event saved !");
                // Delivered on the main looper thread, because the transaction was started from
                // there.
                callback.onSuccess();
            }
        };

        Realm.Transaction.OnError onError = new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                DataTrackingLogger.e("Fail to save event...", error);
                // Unlike the delete methods, there is no null check here, so callers of saveEvent
                // must pass a callback.
                callback.onFailure(error);
            }
        };

        executeAsyncTransactionOnMainLooper(transaction, onSuccess, onError);
    }

    @Override
    public void getEventFromLimitAsync(final int max, final EventListCallback<Event> eventListCallback) {
        // Posting to the main looper puts the async query and its listener on a looper thread,
        // which findAllAsync requires.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                final Realm realm = Realm.getDefaultInstance();

                // Sorted newest first by mEventDate, so trimming to max keeps the most recent
                // events.
                final RealmResults<EventRealm> eventListSortedRealm =
                    realm.where(EventRealm.class).sort("mEventDate", Sort.DESCENDING).
                        findAllAsync();
                // Removed again inside the listener once its single delivery has happened.
                mPendingResults.add(eventListSortedRealm);

                RealmChangeListener<RealmResults<EventRealm>> listener = new RealmChangeListener<RealmResults<EventRealm>>() {
                    @Override
                    public void onChange(RealmResults<EventRealm> results) {
                        // Copies to detached objects that stay readable after the listener is
                        // removed and apart from this Realm instance.
                        List<EventRealm> eventRealmList = realm.copyFromRealm(results);

                        // Example: 25 stored events with max 10 keep the 10 newest; with 4 stored,
                        // all 4 are returned. A max of 0 gives an empty list, and a negative max
                        // makes subList throw.
                        if (eventRealmList.size() > max) {
                            eventRealmList = eventRealmList.subList(0, max);
                        }

                        List<Event> eventList = new ArrayList<>();

                        for (EventRealm eventRealm : eventRealmList) {
                            // Converts each copy back to the public Event bean, keeping the
                            // newest-first order.
                            eventList.add(new Event().fromEventRealmToEvent(eventRealm));
                        }

                        eventListCallback.onSuccess(eventList);
                        // Detaching after the first delivery makes this a one-shot read; later
                        // database changes do not call eventListCallback again.
                        eventListSortedRealm.removeAllChangeListeners();
                        mPendingResults.remove(eventListSortedRealm);
                    }
                };

                eventListSortedRealm.addChangeListener(listener);
            }
        });
    }

    @Override
    public void updateEvents(final List<Event> events) {
        // Writes every given event, inserting new rows and overwriting stored ones with the same
        // key.
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Event event : events) {
                    realm.insertOrUpdate(event.transformEventToEventRealm());
                }
            }
        };

        // Null success and error callbacks are passed, so neither completion nor failure is
        // reported to the caller.
        executeAsyncTransactionOnMainLooper(transaction, null, null);
    }

    @Override
    public void deleteEvent(final List<Event> sentEvents, final EventCallback callback) {
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Event event : sentEvents) {
                    // Only events marked as already sent are removed; the rest stay stored for a
                    // later send.
                    if (event.isAlreadySent()) {
                        // Looks the row up by mEventId; an id that is no longer stored is skipped,
                        // so repeating a deletion does nothing more.
                        EventRealm queryEvent =
                            realm.where(EventRealm.class).equalTo("mEventId", event.getEventId()).findFirst();

                        if (queryEvent != null) {
                            queryEvent.deleteFromRealm();
                        }
                    }
                }
            }
        };

        Realm.Transaction.OnSuccess onSuccess = new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The callback is optional here, so callers may pass null.
                if(callback != null) {
                    callback.onSuccess();
                }
            }
        };

        Realm.Transaction.OnError onError = new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if(callback != null) {
                    callback.onFailure(error);
                }
            }
        };

        executeAsyncTransactionOnMainLooper(transaction, onSuccess, onError);
    }

    @Override
    public void deleteAllEventAsync(final EventCallback callback) {
        Realm.Transaction transaction = new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Removes every EventRealm row, sent or not; this call does not cascade to linked
                // objects such as EventUserRealm.
                realm.delete(EventRealm.class);
            }
        };

        Realm.Transaction.OnSuccess onSuccess = new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if(callback != null) {
                    callback.onSuccess();
                }
            }
        };

        Realm.Transaction.OnError onError = new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if(callback != null) {
                    callback.onFailure(error);
                }
            }
        };

        executeAsyncTransactionOnMainLooper(transaction, onSuccess, onError);
    }

    /**
     * This method is used to execute on the main looper a transaction on background
     *
     * @param transaction The transaction to execute
     * @param onSuccess   The optional success method to call if the transaction has been done
     * @param onError     The optional error method to call if an error has occurred
     */
    private void executeAsyncTransactionOnMainLooper(final Realm.Transaction transaction,
                                                     final Realm.Transaction.OnSuccess onSuccess,
                                                     final Realm.Transaction.OnError onError) {
        // Opens the default Realm on the main looper thread only to start the asynchronous
        // transaction, whose write runs on a Realm background thread, then closes this thread's
        // instance.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransactionAsync(transaction, onSuccess, onError);
                realm.close();
            }
        });
    }
}
