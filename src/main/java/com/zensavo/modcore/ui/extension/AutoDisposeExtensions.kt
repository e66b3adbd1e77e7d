/*
 * Gives AutoDispose's Observable, Flowable, Single and Completable subscribe proxies a subscribeBy
 * with named, defaulted callbacks; each callback is wrapped in a lambda and handed to the proxy's
 * own subscribe, whose Disposable is returned.
 */
package com.zensavo.modcore.ui.extension

import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.plugins.RxJavaPlugins

// Named-callback subscriptions for AutoDispose's proxies; an error without onError goes to RxJavaPlugins.
private val onErrorStub: (Throwable) -> Unit = { RxJavaPlugins.onError(OnErrorNotImplementedException(it)) }

/**
 * With onError first and onNext last, callers pass named arguments or a trailing lambda for
 * onNext; given only onNext, completion is ignored and errors reach the global handler.
 */
fun <T : Any> ObservableSubscribeProxy<T>.subscribeBy(
        onError: (Throwable) -> Unit = onErrorStub,
        onComplete: () -> Unit = {},
        onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

fun <T : Any> FlowableSubscribeProxy<T>.subscribeBy(
        onError: (Throwable) -> Unit = onErrorStub,
        onComplete: () -> Unit = {},
        onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

fun <T : Any> SingleSubscribeProxy<T>.subscribeBy(
        onError: (Throwable) -> Unit = onErrorStub,
        onSuccess: (T) -> Unit = {}
): Disposable = subscribe({ onSuccess(it) }, { onError(it) })

/**
 * Completable's subscribe takes the completion action first and the error handler second, the
 * reverse of the other overloads.
 */
fun CompletableSubscribeProxy.subscribeBy(
        onError: (Throwable) -> Unit = onErrorStub,
        onComplete: () -> Unit = {}
): Disposable = subscribe({ onComplete() }, { onError(it) })
