/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * The objects a query found. The result is live: after a change of its Realm it runs its query
 * again when read. Iterating goes over the objects as they were when the iteration began, so
 * deleting them one by one in a loop is safe. Listeners hear of commits that changed the result,
 * on the looper of the thread that made it.
 */
public class RealmResults<E> extends AbstractList<E> {

    /**
     * Every ordered listener gets this one change set, which adds nothing of its own whatever
     * changed. Realm's change set gives the indices of the rows that were inserted, deleted and
     * changed.
     */
    private static final OrderedCollectionChangeSet CHANGES = new OrderedCollectionChangeSet() {
    };

    private final Realm realm;
    private final RealmStore store;
    private final Supplier<List<Object>> query;
    private final Function<Object, E> view;
    private final Looper looper;
    private final List<Object> listeners = new ArrayList<>();
    private List<Object> rows;
    private long evaluatedAt;
    private RealmStore.Fingerprint seen;
    private boolean awaitingFirstDelivery;

    /**
     * @param query the rows, run again after each change of the store
     * @param view  what a row is handed out as
     * @param async true for findAllAsync: listeners hear of the result once, later on this
     *              thread's looper (or at once when the first listener is added, without looper)
     */
    RealmResults(Realm realm, RealmStore store, Supplier<List<Object>> query, Function<Object, E> view, boolean async) {
        this.realm = realm;
        this.store = store;
        this.query = query;
        this.view = view;
        this.looper = RealmStore.currentLooper();
        this.awaitingFirstDelivery = async;
        if (async && looper != null) {
            RealmStore.post(looper, this::deliverFirst);
        }
    }

    /**
     * Reads go on working after the Realm is closed, and a commit on any thread shows at once.
     * Realm throws on a closed Realm, and updates a result on another thread only when that Realm
     * refreshes.
     */
    private List<Object> rows() {
        if (store == null) {
            return query.get();
        }
        synchronized (store) {
            long now = store.changes();
            if (rows == null || now != evaluatedAt) {
                rows = query.get();
                evaluatedAt = now;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return view.apply(rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        List<E> snapshot = new ArrayList<>();
        for (Object row : rows()) {
            snapshot.add(view.apply(row));
        }
        return Collections.unmodifiableList(snapshot).iterator();
    }

    public E first() {
        List<Object> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return view.apply(current.get(0));
    }

    /**
     * False once the Realm that made the result is closed.
     */
    public boolean isValid() {
        return realm == null || !realm.closed();
    }

    /**
     * Deletes every object of the result, inside a write transaction.
     *
     * @return false when there was nothing to delete
     */
    public boolean deleteAllFromRealm() {
        RealmStore owner = managingStore();
        owner.checkWritable();
        List<Object> current = rows();
        if (current.isEmpty()) {
            return false;
        }
        owner.delete(new ArrayList<>(current));
        return true;
    }

    /**
     * Deletes the last object of the result, inside a write transaction.
     *
     * @return false when the result was empty
     */
    public boolean deleteLastFromRealm() {
        RealmStore owner = managingStore();
        owner.checkWritable();
        List<Object> current = rows();
        if (current.isEmpty()) {
            return false;
        }
        owner.delete(Collections.singletonList(current.get(current.size() - 1)));
        return true;
    }

    private RealmStore managingStore() {
        if (store == null) {
            throw new IllegalStateException("These results come from an unmanaged list: nothing to delete from.");
        }
        return store;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        addListener(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        removeListener(listener);
    }

    public void removeChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        removeListener(listener);
    }

    public void removeAllChangeListeners() {
        synchronized (this) {
            listeners.clear();
        }
        if (store != null) {
            store.unwatch(this);
        }
    }

    private void addListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        boolean deliverNow;
        synchronized (this) {
            if (listeners.isEmpty() && !awaitingFirstDelivery) {
                seen = fingerprint();
            }
            listeners.add(listener);
            deliverNow = awaitingFirstDelivery && looper == null;
        }
        if (store != null) {
            store.watch(this);
        }
        if (deliverNow) {
            deliverFirst();
        }
    }

    private void removeListener(Object listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        boolean none;
        synchronized (this) {
            listeners.remove(listener);
            none = listeners.isEmpty();
        }
        if (none && store != null) {
            store.unwatch(this);
        }
    }

    /**
     * Called after a commit: tells the listeners when the rows or their values changed.
     */
    void checkForChanges() {
        synchronized (this) {
            if (listeners.isEmpty() || awaitingFirstDelivery) {
                return;
            }
            RealmStore.Fingerprint now = fingerprint();
            if (now == null || now.same(seen)) {
                return;
            }
            seen = now;
        }
        RealmStore.post(looper, this::callListeners);
    }

    private void deliverFirst() {
        synchronized (this) {
            if (!awaitingFirstDelivery) {
                return;
            }
            awaitingFirstDelivery = false;
            seen = fingerprint();
        }
        callListeners();
    }

    @SuppressWarnings("unchecked")
    private void callListeners() {
        List<Object> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (Object listener : current) {
            synchronized (this) {
                if (!listeners.contains(listener)) {
                    continue;
                }
            }
            if (listener instanceof RealmChangeListener) {
                ((RealmChangeListener<RealmResults<E>>) listener).onChange(this);
            } else {
                ((OrderedRealmCollectionChangeListener<RealmResults<E>>) listener).onChange(this, CHANGES);
            }
        }
    }

    private RealmStore.Fingerprint fingerprint() {
        return store == null ? null : store.fingerprint(rows());
    }
}
