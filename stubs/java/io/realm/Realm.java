/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

import android.content.Context;
import android.os.Looper;

import io.realm.exceptions.RealmException;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An open Realm: one instance per file and thread, counted, so that getInstance on a thread that
 * already has the file open returns the same instance and only the last close() closes it.
 * Writes happen inside a write transaction; a write outside one throws IllegalStateException.
 */
public class Realm implements Closeable {

    private static File directory;
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> INSTANCES = ThreadLocal.withInitial(HashMap::new);

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private final Map<String, Realm> threadInstances;
    private int references;
    private boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store, Map<String, Realm> threadInstances) {
        this.configuration = configuration;
        this.store = store;
        this.threadInstances = threadInstances;
    }

    /**
     * Sets the directory of the Realm files (the context's files directory) and the default
     * configuration. Calls with the same directory change nothing; a new directory (a new test's
     * application) starts over.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        File filesDir = context.getFilesDir();
        if (filesDir == null) {
            throw new IllegalStateException("The context has no files directory for the Realm files.");
        }
        if (!filesDir.equals(directory)) {
            directory = filesDir;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    static synchronized File directory() {
        if (directory == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        return directory;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> instances = INSTANCES.get();
        String path = configuration.getPath();
        synchronized (instances) {
            Realm realm = instances.get(path);
            if (realm == null) {
                realm = new Realm(configuration, RealmStore.open(configuration), instances);
                instances.put(path, realm);
            }
            realm.references++;
            return realm;
        }
    }

    /**
     * Deletes the file of the configuration and its objects; refused while the file is open.
     *
     * @return false when the file could not be deleted
     */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmStore.delete(configuration);
    }

    static void checkKey(byte[] key) {
        if (key == null) {
            throw new IllegalArgumentException("A non-null key must be provided");
        } else if (key.length != 64) {
            throw new IllegalArgumentException("The provided key must be 64 bytes. Yours was: " + key.length);
        }
    }

    // Queries --------------------------------------------------------------------------------

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, store, clazz);
    }

    // Transactions ---------------------------------------------------------------------------

    public void beginTransaction() {
        checkOpen();
        if (store.isWriter(this)) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + configuration.getPath());
        }
        store.beginWrite(this);
    }

    public void commitTransaction() {
        checkOpen();
        checkInTransaction();
        store.commitWrite();
    }

    public void cancelTransaction() {
        checkOpen();
        checkInTransaction();
        store.cancelWrite();
    }

    public boolean isInTransaction() {
        checkOpen();
        return store.isWriter(this);
    }

    /**
     * Runs the transaction between beginTransaction and commitTransaction; if it throws, its
     * changes are undone and the exception goes on to the caller.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (store.isWriter(this)) {
                store.cancelWrite();
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else if (e instanceof Error) {
                throw (Error) e;
            }
            throw new RealmException("Error during transaction.", e);
        }
        if (store.isWriter(this)) {
            store.commitWrite();
        }
    }

    public void executeTransactionAsync(Transaction transaction) {
        executeTransactionAsync(transaction, null, null);
    }

    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        executeTransactionAsync(transaction, onSuccess, null);
    }

    /**
     * Runs the transaction right away on this thread, then reports on this thread's looper (at
     * once on a thread without looper): onSuccess, or onError with what the transaction threw.
     * Without onError, the failure is thrown there as a RealmException.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Looper looper = RealmStore.currentLooper();
        Throwable failure = null;
        Realm realm = getInstance(configuration);
        try {
            // Realm runs the transaction on a background thread; this stub runs it here, so the
            // caller blocks and sees the changes before any callback.
            realm.executeTransaction(transaction);
        } catch (Throwable e) {
            failure = e;
        } finally {
            realm.close();
        }
        Throwable error = failure;
        if (error == null) {
            if (onSuccess != null) {
                RealmStore.post(looper, onSuccess::onSuccess);
            }
        } else if (onError != null) {
            RealmStore.post(looper, () -> onError.onError(error));
        } else {
            RealmStore.post(looper, () -> {
                throw new RealmException("Async transaction failed", error);
            });
        }
    }

    // Writing --------------------------------------------------------------------------------

    /**
     * Stores a deep copy of the object and returns the stored object. An object of a class with a
     * primary key whose value is already stored is refused.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkWrite(object);
        return store.store(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkWrite(objects);
        return store.storeAll(objects, false);
    }

    /**
     * Like copyToRealm, but an object whose primary key value is stored updates that object.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkWrite(object);
        checkHasPrimaryKey(object.getClass());
        return store.store(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkWrite(objects);
        for (E object : objects) {
            checkHasPrimaryKey(object.getClass());
        }
        return store.storeAll(objects, true);
    }

    public void insertOrUpdate(RealmModel object) {
        checkWrite(object);
        store.store(object, true);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        checkInTransaction();
        return store.create(clazz, false, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        checkInTransaction();
        return store.create(clazz, true, primaryKeyValue);
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        checkInTransaction();
        store.deleteType(clazz);
    }

    public void deleteAll() {
        checkOpen();
        checkInTransaction();
        store.deleteAll();
    }

    // Reading out ----------------------------------------------------------------------------

    /**
     * A detached deep copy of a managed object: changing it changes nothing stored.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkOpen();
        checkCopyable(realmObject);
        return store.copyOut(realmObject);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        for (E object : realmObjects) {
            checkCopyable(object);
        }
        return store.copyOutAll(realmObjects);
    }

    /**
     * Writes a copy of every object to a new Realm file at the destination.
     */
    public void writeEncryptedCopyTo(File destination, byte[] key) {
        checkOpen();
        if (destination == null) {
            throw new IllegalArgumentException("The destination argument cannot be null");
        }
        checkKey(key);
        // The key is only checked and not passed to the copy, whereas Realm encrypts the copy with
        // it.
        store.copyTo(destination);
    }

    // Closing --------------------------------------------------------------------------------

    /**
     * Closes this thread's instance once every getInstance has its close; an open write
     * transaction is then cancelled.
     */
    @Override
    public void close() {
        synchronized (threadInstances) {
            if (closed) {
                return;
            }
            if (--references > 0) {
                return;
            }
            closed = true;
            threadInstances.remove(configuration.getPath());
        }
        if (store.isWriter(this)) {
            store.cancelWrite();
        }
        RealmStore.release(store);
    }

    public boolean isClosed() {
        return closed();
    }

    boolean closed() {
        synchronized (threadInstances) {
            return closed;
        }
    }

    void checkOpen() {
        // Only closing is checked here; Realm also throws when an instance is used from a thread
        // other than the one that opened it.
        if (closed()) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        if (!store.isWriter(this)) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    private void checkWrite(Object objects) {
        checkOpen();
        checkInTransaction();
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (RealmFields.primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    private void checkCopyable(Object object) {
        if (!store.isLive(object)) {
            throw new IllegalArgumentException("Only valid managed objects of this Realm can be copied from it.");
        }
    }

    /**
     * The work of a write transaction.
     */
    public interface Transaction {

        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
