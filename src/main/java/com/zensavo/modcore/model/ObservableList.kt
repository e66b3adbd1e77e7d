/*
 * Holds a list whose add and remove methods run under the object's lock and then push the backing
 * list through a BehaviorSubject. New subscribers get the latest contents at once, and nothing is
 * emitted before the first change.
 */
package com.zensavo.modcore.model

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ObservableList<T : Any> {

    private val mutableList = ArrayList<T>()
    private val subject = BehaviorSubject.create<List<T>>()

    val observable:Observable<List<T>> get() = subject

    val list:List<T> get () = mutableList

    @Synchronized
    fun add(value: T) {
        mutableList.add(value)
        subject.onNext(mutableList)
    }

    @Synchronized
    fun remove(value: T) {
        mutableList.remove(value)
        subject.onNext(mutableList)
    }

    @Synchronized
    fun removeAll(predicate: (T) -> Boolean) {
        mutableList.removeAll(predicate)
        subject.onNext(mutableList)
    }
}
