/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The objects of one Realm file, kept in memory while the process runs. The stored objects are
 * the ones queries hand out (managed objects): a change made to one inside a write transaction is
 * the stored data. Objects come in as deep copies and go out of copyFromRealm as deep copies.
 *
 * <p>Every method that touches the objects holds this store's lock. The write transaction is
 * owned by one Realm instance at a time; a transaction records a snapshot that cancelling
 * restores.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Object NULL_KEY = new Object();

    final String path;
    private long schemaVersion;
    /** Guarded by STORES. */
    private int openInstances;
    /** False when the file could not be created: such a store is never dropped. */
    private boolean hasFile;

    private final Map<Class<?>, List<RealmModel>> tables = new LinkedHashMap<>();
    private final Map<Class<?>, Map<Object, RealmModel>> keyIndex = new HashMap<>();
    private Object writer;
    private Thread writerThread;
    private Thread migrationThread;
    private Snapshot undo;
    /** Moves on every change, so that results know when to run their query again. */
    private long changes;

    private final List<RealmResults<?>> watchedResults = new ArrayList<>();
    private final Map<RealmModel, ObjectWatch> watchedObjects = new IdentityHashMap<>();
    private final Set<RealmModel> firstDeliveryPending = identitySet();

    private RealmStore(String path, long schemaVersion) {
        this.path = path;
        this.schemaVersion = schemaVersion;
    }

    // Files and configurations ---------------------------------------------------------------

    /**
     * The store of the configuration's file, made or migrated as needed; counts one more open
     * instance. A store whose file was deleted while no instance was open starts empty again.
     */
    static RealmStore open(RealmConfiguration config) {
        String path = config.getPath();
        synchronized (STORES) {
            dropStoresOfDeletedFiles();
            RealmStore store = STORES.get(path);
            if (store == null) {
                store = new RealmStore(path, config.schemaVersion);
                STORES.put(path, store);
            } else if (config.schemaVersion < store.schemaVersion) {
                throw new IllegalArgumentException("Schema version " + config.schemaVersion
                        + " is lower than " + store.schemaVersion + ", the version of the stored data: " + path);
            } else if (config.schemaVersion > store.schemaVersion) {
                // Only the schema version number decides a migration in this stub, because the
                // stored objects are the Java classes themselves. A model class that changed at
                // the same version opens without complaint, where Realm would throw
                // RealmMigrationNeededException.
                store.migrate(config);
            }
            // A file that cannot be created does not stop the open in this stub: the store then
            // lives in memory only, and is never dropped as a deleted file. Realm would fail to
            // open such a file.
            store.hasFile = touch(new File(path));
            store.openInstances++;
            return store;
        }
    }

    static void release(RealmStore store) {
        synchronized (STORES) {
            store.openInstances--;
        }
    }

    /**
     * Drops the configuration's objects and file. Refused while an instance is open.
     */
    static boolean delete(RealmConfiguration config) {
        String path = config.getPath();
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store != null) {
                if (store.openInstances > 0) {
                    throw new IllegalStateException("A Realm file cannot be deleted while instances of it are open:"
                            + " close() them first: " + path);
                }
                synchronized (store) {
                    store.clear();
                }
                STORES.remove(path);
            }
            File file = new File(path);
            return !file.exists() || file.delete();
        }
    }

    /**
     * Makes a new store, with its file, holding a copy of every object of this one.
     */
    void copyTo(File destination) {
        String target = destination.getAbsolutePath();
        synchronized (STORES) {
            dropStoresOfDeletedFiles();
            if (destination.exists() || STORES.containsKey(target)) {
                throw new RealmException("The destination file already exists: " + target);
            }
            RealmStore copy = new RealmStore(target, schemaVersion);
            synchronized (this) {
                Map<Object, Object> done = new IdentityHashMap<>();
                for (List<RealmModel> table : tables.values()) {
                    for (RealmModel object : table) {
                        copy.copyIn(object, false, done);
                    }
                }
            }
            copy.hasFile = touch(destination);
            STORES.put(target, copy);
        }
    }

    /**
     * Forgets the stores whose file is gone (a test's files directory, deleted after the test)
     * and that no instance has open.
     */
    private static void dropStoresOfDeletedFiles() {
        STORES.values().removeIf(s -> s.openInstances == 0 && s.hasFile && !new File(s.path).exists());
    }

    private static boolean touch(File file) {
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try {
            return file.createNewFile() || file.exists();
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    private void migrate(RealmConfiguration config) {
        long oldVersion = schemaVersion;
        if (config.migration != null) {
            synchronized (this) {
                migrationThread = Thread.currentThread();
                try {
                    config.migration.migrate(new DynamicRealm(this), oldVersion, config.schemaVersion);
                    adoptUnmanaged();
                } finally {
                    migrationThread = null;
                    keyIndex.clear();
                    changes++;
                }
            }
        } else if (config.deleteRealmIfMigrationNeeded) {
            synchronized (this) {
                clear();
            }
        } else {
            throw new RealmMigrationNeededException(path, "The stored schema version " + oldVersion
                    + " is older than " + config.schemaVersion + " and the configuration has no migration");
        }
        schemaVersion = config.schemaVersion;
    }

    // Write transactions ---------------------------------------------------------------------

    void beginWrite(Object owner) {
        synchronized (this) {
            if (writerThread == Thread.currentThread()) {
                throw new IllegalStateException("A write transaction is already open on this thread: " + path);
            }
            while (writer != null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    throw new RealmException("Interrupted while waiting for the write transaction", e);
                }
            }
            writer = owner;
            writerThread = Thread.currentThread();
            undo = new Snapshot();
        }
    }

    void commitWrite() {
        synchronized (this) {
            adoptUnmanaged();
            endWrite();
        }
        notifyListeners();
    }

    void cancelWrite() {
        synchronized (this) {
            undo.restore();
            endWrite();
        }
    }

    synchronized boolean isWriter(Object owner) {
        return writer == owner;
    }

    private void endWrite() {
        writer = null;
        writerThread = null;
        undo = null;
        keyIndex.clear();
        changes++;
        notifyAll();
    }

    synchronized void checkWritable() {
        Thread current = Thread.currentThread();
        if (current != writerThread && current != migrationThread) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized long changes() {
        return changes;
    }

    // Objects in and out ---------------------------------------------------------------------

    synchronized boolean isLive(Object object) {
        return object instanceof RealmObject && ((RealmObject) object).realm$store == this
                && !((RealmObject) object).realm$deleted;
    }

    /**
     * Stores a deep copy of the object (or updates the stored object with its primary key) and
     * returns the stored object.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E store(E object, boolean update) {
        checkWritable();
        E stored = (E) copyIn(object, update, new IdentityHashMap<>());
        changes++;
        return stored;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> storeAll(Iterable<E> objects, boolean update) {
        checkWritable();
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add((E) copyIn(object, update, done));
        }
        changes++;
        return stored;
    }

    synchronized <E> E create(Class<E> type, boolean withKey, Object keyValue) {
        checkWritable();
        Field key = RealmFields.primaryKey(type);
        if (key != null && !withKey) {
            throw new RealmException("'" + type.getSimpleName()
                    + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        } else if (key == null && withKey) {
            throw new RealmException("'" + type.getSimpleName()
                    + "' has no primary key, use 'createObject(Class<E>)' instead.");
        } else if (key != null && findByKey(type, key, keyValue) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + keyValue
                    + " ('" + type.getSimpleName() + "." + key.getName() + "')");
        }
        E created = RealmFields.newInstance(type);
        if (key != null) {
            RealmFields.write(key, created, keyValue);
        }
        insert(type, (RealmModel) created, key, keyValue);
        Map<Object, Object> done = new IdentityHashMap<>();
        for (Field field : RealmFields.stored(type)) {
            Object value = RealmFields.read(field, created);
            if (value instanceof RealmModel || value instanceof RealmList || (value == null && RealmFields.isList(field))) {
                RealmFields.write(field, created, adopt(value, null, field, true, done));
            }
        }
        changes++;
        return created;
    }

    /**
     * An object of the class that stands for "not found": managed, but not valid.
     */
    <E> E placeholder(Class<E> type) {
        E object = RealmFields.newInstance(type);
        RealmObject model = asModel(object);
        model.realm$store = this;
        model.realm$deleted = true;
        return object;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> E copyOut(E object) {
        return (E) copyOut(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> copyOutAll(Iterable<E> objects) {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add((E) copyOut(object, done));
        }
        return copies;
    }

    private Object copyIn(Object source, boolean update, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        RealmObject model = asModel(source);
        if (isLive(model)) {
            return model;
        }
        Object known = done.get(model);
        if (known != null) {
            return known;
        }
        Class<?> type = model.getClass();
        Field key = RealmFields.primaryKey(type);
        Object keyValue = null;
        RealmModel target = null;
        if (key != null) {
            keyValue = RealmFields.read(key, model);
            target = findByKey(type, key, keyValue);
            if (target != null && !update) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + keyValue
                        + " ('" + type.getSimpleName() + "." + key.getName() + "')");
            }
        }
        if (target == null) {
            target = (RealmModel) RealmFields.newInstance(type);
            insert(type, target, key, keyValue);
        }
        done.put(model, target);
        for (Field field : RealmFields.stored(type)) {
            Object value = RealmFields.read(field, model);
            RealmFields.write(field, target, adopt(value, RealmFields.read(field, target), field, update, done));
        }
        return target;
    }

    /**
     * The stored form of a field value: linked objects stored too, lists as this store's lists.
     */
    @SuppressWarnings("unchecked")
    private Object adopt(Object value, Object current, Field field, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmModel) {
            return copyIn(value, update, done);
        }
        if (value instanceof RealmList || (value == null && RealmFields.isList(field))) {
            List<Object> items = new ArrayList<>();
            if (value != null) {
                for (Object element : (RealmList<Object>) value) {
                    items.add(element instanceof RealmModel ? copyIn(element, update, done) : RealmFields.copyValue(element));
                }
            }
            RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).store == this
                    ? (RealmList<Object>) current : new RealmList<>(this);
            list.items.clear();
            list.items.addAll(items);
            return list;
        }
        return RealmFields.copyValue(value);
    }

    @SuppressWarnings("unchecked")
    private Object copyOut(Object source, Map<Object, Object> done) {
        if (source == null) {
            return null;
        }
        Object known = done.get(source);
        if (known != null) {
            return known;
        }
        Object copy = RealmFields.newInstance(source.getClass());
        done.put(source, copy);
        for (Field field : RealmFields.stored(source.getClass())) {
            Object value = RealmFields.read(field, source);
            if (value instanceof RealmModel) {
                value = copyOut(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<Object>) value) {
                    list.items.add(element instanceof RealmModel ? copyOut(element, done) : RealmFields.copyValue(element));
                }
                value = list;
            } else {
                value = RealmFields.copyValue(value);
            }
            RealmFields.write(field, copy, value);
        }
        return copy;
    }

    private void insert(Class<?> type, RealmModel object, Field key, Object keyValue) {
        tables.computeIfAbsent(type, t -> new ArrayList<>()).add(object);
        RealmObject model = asModel(object);
        model.realm$store = this;
        model.realm$deleted = false;
        Map<Object, RealmModel> index = keyIndex.get(type);
        if (key != null && index != null) {
            index.put(keyOf(keyValue), object);
        }
    }

    private RealmModel findByKey(Class<?> type, Field key, Object keyValue) {
        Map<Object, RealmModel> index = keyIndex.get(type);
        if (index == null) {
            index = new HashMap<>();
            for (RealmModel object : tables.getOrDefault(type, Collections.emptyList())) {
                index.put(keyOf(RealmFields.read(key, object)), object);
            }
            keyIndex.put(type, index);
        }
        return index.get(keyOf(keyValue));
    }

    private static Object keyOf(Object value) {
        if (value == null) {
            return NULL_KEY;
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        return value;
    }

    /**
     * Stores what a transaction linked to its managed objects without storing it: linked objects
     * set through setters and lists that replaced a managed list.
     */
    @SuppressWarnings("unchecked")
    private void adoptUnmanaged() {
        Map<Object, Object> done = new IdentityHashMap<>();
        List<RealmModel> all = new ArrayList<>();
        for (List<RealmModel> table : tables.values()) {
            all.addAll(table);
        }
        for (RealmModel object : all) {
            for (Field field : RealmFields.stored(object.getClass())) {
                Object value = RealmFields.read(field, object);
                if (value instanceof RealmModel) {
                    if (!isLive(value)) {
                        RealmFields.write(field, object, copyIn(value, true, done));
                    }
                } else if (value instanceof RealmList) {
                    RealmList<Object> list = (RealmList<Object>) value;
                    if (list.store != this) {
                        RealmFields.write(field, object, adopt(value, null, field, true, done));
                    } else {
                        for (int i = 0; i < list.items.size(); i++) {
                            Object element = list.items.get(i);
                            if (element instanceof RealmModel && !isLive(element)) {
                                list.items.set(i, copyIn(element, true, done));
                            }
                        }
                    }
                } else if (value == null && RealmFields.isList(field)) {
                    RealmFields.write(field, object, new RealmList<>(this));
                }
            }
        }
    }

    // Deleting -------------------------------------------------------------------------------

    /**
     * Deletes the objects: they leave their class, links to them become null and lists drop them.
     */
    synchronized void delete(Collection<?> objects) {
        checkWritable();
        Set<Object> gone = identitySet();
        for (Object object : objects) {
            Object target = object instanceof DynamicRealmObject ? ((DynamicRealmObject) object).target : object;
            if (isLive(target)) {
                gone.add(target);
            }
        }
        if (gone.isEmpty()) {
            return;
        }
        for (List<RealmModel> table : tables.values()) {
            table.removeIf(gone::contains);
        }
        for (Object object : gone) {
            ((RealmObject) object).realm$deleted = true;
        }
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel object : table) {
                for (Field field : RealmFields.stored(object.getClass())) {
                    Object value = RealmFields.read(field, object);
                    if (value != null && gone.contains(value)) {
                        RealmFields.write(field, object, null);
                    } else if (value instanceof RealmList && ((RealmList<?>) value).store == this) {
                        ((RealmList<?>) value).items.removeIf(gone::contains);
                    }
                }
            }
        }
        keyIndex.clear();
        changes++;
    }

    synchronized boolean deleteElements(RealmList<?> list) {
        checkWritable();
        if (list.items.isEmpty()) {
            return false;
        }
        delete(new ArrayList<>(list.items));
        list.items.clear();
        changes++;
        return true;
    }

    void deleteType(Class<?> type) {
        delete(rows(type));
    }

    synchronized void deleteAll() {
        checkWritable();
        clear();
    }

    private void clear() {
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel object : table) {
                ((RealmObject) object).realm$deleted = true;
            }
        }
        tables.clear();
        keyIndex.clear();
        changes++;
    }

    // Reading --------------------------------------------------------------------------------

    synchronized List<Object> rows(Class<?> type) {
        return new ArrayList<>(tables.getOrDefault(type, Collections.emptyList()));
    }

    /**
     * The objects of every class with that simple name, for the migrations' dynamic queries.
     */
    synchronized List<Object> rows(String className) {
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
            if (table.getKey().getSimpleName().equals(className)) {
                rows.addAll(table.getValue());
            }
        }
        return rows;
    }

    // Managed lists --------------------------------------------------------------------------

    synchronized <E> void listInsert(RealmList<E> list, int index, E element) {
        checkWritable();
        list.items.add(index, storedElement(element));
        changes++;
    }

    synchronized <E> E listSet(RealmList<E> list, int index, E element) {
        checkWritable();
        E previous = list.items.set(index, storedElement(element));
        changes++;
        return previous;
    }

    synchronized <E> E listRemove(RealmList<E> list, int index) {
        checkWritable();
        E removed = list.items.remove(index);
        changes++;
        return removed;
    }

    @SuppressWarnings("unchecked")
    private <E> E storedElement(E element) {
        return element instanceof RealmModel ? (E) copyIn(element, true, new IdentityHashMap<>()) : element;
    }

    // Listeners ------------------------------------------------------------------------------

    synchronized void watch(RealmResults<?> results) {
        for (RealmResults<?> watched : watchedResults) {
            if (watched == results) {
                return;
            }
        }
        watchedResults.add(results);
    }

    synchronized void unwatch(RealmResults<?> results) {
        watchedResults.removeIf(watched -> watched == results);
    }

    void watchObject(RealmObject object, RealmChangeListener<?> listener) {
        boolean deliverNow;
        synchronized (this) {
            ObjectWatch watch = watchedObjects.get(object);
            if (watch == null) {
                watch = new ObjectWatch(currentLooper(), isLive(object) ? state(object) : null);
                watchedObjects.put(object, watch);
            }
            watch.listeners.add(listener);
            deliverNow = firstDeliveryPending.remove(object);
        }
        if (deliverNow) {
            callObjectListeners(object);
        }
    }

    synchronized void unwatchObject(RealmObject object, RealmChangeListener<?> listener) {
        ObjectWatch watch = watchedObjects.get(object);
        if (watch != null) {
            watch.listeners.remove(listener);
            if (watch.listeners.isEmpty()) {
                watchedObjects.remove(object);
            }
        }
    }

    /**
     * Reports an object found by an asynchronous query to its listeners: later on this thread's
     * looper, or, on a thread without one, to the first listener added.
     */
    void deliverFirst(RealmModel object) {
        Looper looper = currentLooper();
        // Realm refuses an asynchronous query on a thread without a looper. In this stub the found
        // object is held back until its first listener is added, and then reported at once.
        if (looper == null) {
            synchronized (this) {
                firstDeliveryPending.add(object);
            }
        } else {
            post(looper, () -> callObjectListeners(object));
        }
    }

    @SuppressWarnings("unchecked")
    private void callObjectListeners(RealmModel object) {
        List<RealmChangeListener<?>> listeners;
        synchronized (this) {
            ObjectWatch watch = watchedObjects.get(object);
            if (watch == null) {
                return;
            }
            listeners = new ArrayList<>(watch.listeners);
        }
        for (RealmChangeListener<?> listener : listeners) {
            synchronized (this) {
                ObjectWatch watch = watchedObjects.get(object);
                if (watch == null || !watch.listeners.contains(listener)) {
                    continue;
                }
            }
            ((RealmChangeListener<Object>) listener).onChange(object);
        }
    }

    /**
     * After a commit: results and objects whose content changed tell their listeners.
     */
    private void notifyListeners() {
        List<RealmResults<?>> results;
        List<RealmModel> objects;
        synchronized (this) {
            results = new ArrayList<>(watchedResults);
            objects = new ArrayList<>(watchedObjects.keySet());
        }
        for (RealmResults<?> watched : results) {
            watched.checkForChanges();
        }
        for (RealmModel object : objects) {
            Looper looper;
            synchronized (this) {
                ObjectWatch watch = watchedObjects.get(object);
                if (watch == null) {
                    continue;
                }
                Object[] now = isLive(object) ? state(object) : null;
                if (sameState(watch.state, now)) {
                    continue;
                }
                watch.state = now;
                looper = watch.looper;
            }
            post(looper, () -> callObjectListeners(object));
        }
    }

    synchronized Fingerprint fingerprint(List<Object> rows) {
        Object[][] states = new Object[rows.size()][];
        for (int i = 0; i < states.length; i++) {
            Object row = rows.get(i);
            states[i] = isLive(row) ? state(row) : null;
        }
        return new Fingerprint(rows.toArray(), states);
    }

    static Looper currentLooper() {
        try {
            return Looper.myLooper();
        } catch (RuntimeException | LinkageError e) {
            return null;
        }
    }

    /**
     * Runs the task on the looper's thread, or right away when there is no looper.
     */
    static void post(Looper looper, Runnable task) {
        // Without a looper, listeners run at once on the committing thread. Realm instead refuses
        // to add change listeners on a thread without a looper.
        if (looper == null) {
            task.run();
        } else {
            new Handler(looper).post(task);
        }
    }

    // State of objects -----------------------------------------------------------------------

    /**
     * The values of the object's stored fields; lists as their current elements.
     */
    private Object[] state(Object object) {
        Field[] fields = RealmFields.stored(object.getClass());
        Object[] values = new Object[fields.length];
        for (int i = 0; i < fields.length; i++) {
            Object value = RealmFields.read(fields[i], object);
            values[i] = value instanceof RealmList ? new ListState((RealmList<?>) value) : value;
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private void restoreState(Object object, Object[] values) {
        Field[] fields = RealmFields.stored(object.getClass());
        for (int i = 0; i < fields.length; i++) {
            if (values[i] instanceof ListState) {
                ListState saved = (ListState) values[i];
                RealmList<Object> list = (RealmList<Object>) saved.list;
                list.items.clear();
                list.items.addAll(Arrays.asList(saved.items));
                RealmFields.write(fields[i], object, list);
            } else {
                RealmFields.write(fields[i], object, values[i]);
            }
        }
    }

    private static boolean sameState(Object[] a, Object[] b) {
        if (a == null || b == null) {
            return a == b;
        } else if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            Object x = a[i];
            Object y = b[i];
            if (x instanceof ListState) {
                if (!(y instanceof ListState) || !((ListState) x).same((ListState) y)) {
                    return false;
                }
            } else if (x instanceof RealmModel || y instanceof RealmModel) {
                if (x != y) {
                    return false;
                }
            } else if (!Objects.deepEquals(x, y)) {
                return false;
            }
        }
        return true;
    }

    private static RealmObject asModel(Object object) {
        if (!(object instanceof RealmObject)) {
            // Only RealmObject subclasses can be stored in this stub. Realm also accepts classes
            // that implement RealmModel and carry the @RealmClass annotation.
            throw new IllegalArgumentException("The stand-in stores models that extend RealmObject, not "
                    + (object == null ? "null" : object.getClass().getName()));
        }
        return (RealmObject) object;
    }

    private static <T> Set<T> identitySet() {
        return Collections.newSetFromMap(new IdentityHashMap<>());
    }

    private static final class ListState {
        final RealmList<?> list;
        final Object[] items;

        ListState(RealmList<?> list) {
            this.list = list;
            this.items = list.items.toArray();
        }

        boolean same(ListState other) {
            if (list != other.list || items.length != other.items.length) {
                return false;
            }
            for (int i = 0; i < items.length; i++) {
                Object x = items[i];
                Object y = other.items[i];
                if (x instanceof RealmModel ? x != y : !Objects.equals(x, y)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * The rows of a result and their values, to tell whether a commit changed the result.
     */
    static final class Fingerprint {
        private final Object[] rows;
        private final Object[][] states;

        Fingerprint(Object[] rows, Object[][] states) {
            this.rows = rows;
            this.states = states;
        }

        boolean same(Fingerprint other) {
            if (other == null || rows.length != other.rows.length) {
                return false;
            }
            for (int i = 0; i < rows.length; i++) {
                if (rows[i] != other.rows[i] || !sameState(states[i], other.states[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    private static final class ObjectWatch {
        final Looper looper;
        final List<RealmChangeListener<?>> listeners = new ArrayList<>();
        Object[] state;

        ObjectWatch(Looper looper, Object[] state) {
            this.looper = looper;
            this.state = state;
        }
    }

    /**
     * The store as a write transaction found it.
     */
    private final class Snapshot {
        private final Map<Class<?>, List<RealmModel>> savedTables = new LinkedHashMap<>();
        private final Map<RealmModel, Object[]> savedStates = new IdentityHashMap<>();

        Snapshot() {
            for (Map.Entry<Class<?>, List<RealmModel>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (RealmModel object : table.getValue()) {
                    savedStates.put(object, state(object));
                }
            }
        }

        void restore() {
            for (List<RealmModel> table : tables.values()) {
                for (RealmModel object : table) {
                    if (!savedStates.containsKey(object)) {
                        ((RealmObject) object).realm$deleted = true;
                    }
                }
            }
            tables.clear();
            tables.putAll(savedTables);
            for (Map.Entry<RealmModel, Object[]> saved : savedStates.entrySet()) {
                restoreState(saved.getKey(), saved.getValue());
                RealmObject model = (RealmObject) saved.getKey();
                model.realm$store = RealmStore.this;
                model.realm$deleted = false;
            }
        }
    }
}
