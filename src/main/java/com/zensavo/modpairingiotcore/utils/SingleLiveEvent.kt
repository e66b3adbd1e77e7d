/*
 * Wraps every observer added through observe so a value reaches it only when a setValue has
 * happened since its last delivery. setValue flags each wrapper as pending before LiveData
 * dispatches, and onChanged clears the flag atomically, so a redispatch after a lifecycle restart
 * is dropped. Removal accepts either the wrapper or the observer it wraps.
 */
package com.zensavo.modpairingiotcore.utils

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData that delivers each value set on it at most once to every registered observer.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    /**
     * Copy-on-write, so the loop in removeObserver can remove entries while iterating without a
     * ConcurrentModificationException.
     */
    private val observers = CopyOnWriteArraySet<ObserverWrapper<in T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val wrapper = ObserverWrapper(observer)
        observers.add(wrapper)
        super.observe(owner, wrapper)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        for (wrapper in observers) {
            if (wrapper.wraps(observer)) {
                observers.remove(wrapper)
                super.removeObserver(wrapper)
            }
        }
        // Also removes observers registered with the superclass directly, such as through the
        // inherited observeForever, which have no wrapper.
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flags must be set before super.setValue, because that call dispatches synchronously
        // and each wrapper checks its flag during dispatch.
        for (wrapper in observers) {
            wrapper.newValue()
        }
        super.setValue(value)
    }

    @MainThread
    fun call() {
        // Setting null still marks every wrapper, so observers receive null as a signal with no
        // payload.
        value = null
    }

    private class ObserverWrapper<T>(private val observer: Observer<in T>) :
        Observer<T> {

        private val pending = AtomicBoolean(false)

        override fun onChanged(t: T?) {
            // After one setValue, the first dispatch flips true to false and delivers; a second
            // dispatch for the same value finds false and is skipped.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }

        fun newValue() {
            pending.set(true)
        }

        /**
         * LiveData passes back the wrapper itself, while callers pass their original observer, so
         * both must match.
         */
        fun wraps(other: Observer<*>): Boolean = other == this || other == observer
    }
}
