/*
 * Lifecycle-aware LiveData observation helper.
 */
package com.zensavo.modcore.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observe LiveData only if not null
 */
fun <T> LiveData<T?>.nonNullObserve(owner: LifecycleOwner, observer: (t: T) -> Unit) {
    // Null emissions are skipped, so the callback never receives null.
    this.observe(owner, Observer { it?.let(observer) })
}
