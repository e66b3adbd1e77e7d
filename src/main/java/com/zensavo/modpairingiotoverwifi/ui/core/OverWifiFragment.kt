/*
 * Base for over-Wi-Fi pairing screens: Koin builds its view model with the "IOT_PAIRING"
 * parameter, and it reports one step fewer than the parent's step count. It gives subclasses
 * autoDispose extensions for Flowable, Observable, Single and Completable, which tie subscriptions
 * to the fragment's lifecycle through one scope provider created lazily on first use.
 */
package com.zensavo.modpairingiotoverwifi.ui.core

import com.zensavo.modpairingiotcore.ui.PairingIotFragment
import com.zensavo.modpairingiotoverwifi.ui.core.viewmodel.OverWifiFragmentViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

abstract class OverWifiFragment : PairingIotFragment() {

    //region viewModel

    override val viewModel: OverWifiFragmentViewModel by viewModel<OverWifiFragmentViewModel> {
        parametersOf("IOT_PAIRING")
    }

    //endregion

    //region internal methods

    internal val scopeProvider by lazy { AndroidLifecycleScopeProvider.from(this) }

    override fun getStepsCount(): Int {
        // The count is one less than the parent's, so a parent count of 5 becomes 4.
        return super.getStepsCount() - 1
    }

    //endregion

    @CheckReturnValue
    fun <T> Flowable<T>.autoDispose(): FlowableSubscribeProxy<T> {
        // Wrapping the stream with as() and autoDisposable makes its subscriptions dispose at the
        // lifecycle event that matches the one they started in, such as onStop for onStart.
        return `as`(AutoDispose.autoDisposable(scopeProvider))
    }

    @CheckReturnValue
    fun <T> Observable<T>.autoDispose(): ObservableSubscribeProxy<T> {
        return `as`(AutoDispose.autoDisposable(scopeProvider))
    }

    @CheckReturnValue
    fun <T> Single<T>.autoDispose(): SingleSubscribeProxy<T> {
        return `as`(AutoDispose.autoDisposable(scopeProvider))
    }

    @CheckReturnValue
    fun Completable.autoDispose(): CompletableSubscribeProxy {
        // Completable emits no items, so the type argument Any is given explicitly.
        return `as`(AutoDispose.autoDisposable<Any>(scopeProvider))
    }
}
