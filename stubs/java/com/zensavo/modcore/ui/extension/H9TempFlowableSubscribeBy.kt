// TEMPORARY (helper h9, to be removed): the FlowableSubscribeProxy overload modcore's AutoDisposeExtensions lacks.
package com.zensavo.modcore.ui.extension

import com.uber.autodispose.FlowableSubscribeProxy
import io.reactivex.disposables.Disposable

fun <T : Any> FlowableSubscribeProxy<T>.subscribeBy(
        onError: (Throwable) -> Unit = { io.reactivex.plugins.RxJavaPlugins.onError(io.reactivex.exceptions.OnErrorNotImplementedException(it)) },
        onComplete: () -> Unit = {},
        onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
