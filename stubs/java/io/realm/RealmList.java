/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * The list type of model fields: links to model objects, or plain values such as strings. A list
 * of a managed object is managed: changing it needs a write transaction, and a model object added
 * to it is stored (updated by primary key when its class has one).
 */
public class RealmList<E> extends AbstractList<E> {

    final List<E> items = new ArrayList<>();
    /** The store of the object owning this list; null while unmanaged. */
    final transient RealmStore store;

    public RealmList() {
        this.store = null;
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        this.store = null;
        for (E object : objects) {
            items.add(object);
        }
    }

    RealmList(RealmStore store) {
        this.store = store;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        return store == null ? items.set(location, object) : store.listSet(this, location, object);
    }

    @Override
    public void add(int location, E object) {
        if (store == null) {
            items.add(location, object);
        } else {
            store.listInsert(this, location, object);
        }
        modCount++;
    }

    @Override
    public E remove(int location) {
        E removed = store == null ? items.remove(location) : store.listRemove(this, location);
        modCount++;
        return removed;
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    public E last() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(items.size() - 1);
    }

    /**
     * Deletes the list's objects from the Realm (and empties the list), inside a write
     * transaction. An unmanaged list refuses with UnsupportedOperationException.
     *
     * @return false when the list was empty
     */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available for a managed list.");
        }
        return store.deleteElements(this);
    }

    /**
     * The elements sorted on the given fields, as results that follow later changes of the list.
     */
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        // An unmanaged list is sorted here too, where Realm throws UnsupportedOperationException
        // because sorting needs a managed list.
        RealmQuery.checkSort(fieldNames, sortOrders);
        String[] fields = fieldNames.clone();
        Sort[] orders = sortOrders.clone();
        return new RealmResults<>(null, store,
                () -> RealmQuery.sorted(new ArrayList<Object>(items), fields, orders), RealmQuery.identity(), false);
    }
}
