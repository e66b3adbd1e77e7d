/*
 * Base view model for pairing pages that holds observable action-button and progression state,
 * forwards user actions to an OnFragmentActionsListener, and resolves texts and images. Every
 * forwarding call is a no-op until actionsListener is assigned. Strings pass through a placeholder
 * substitution map that subclasses can extend. Images and animations are looked up per page key in
 * appliance dictionaries before falling back to defaults. Rx subscriptions registered through
 * addToDisposables are cleared together with the view model.
 */
package com.zensavo.modpairingiotcore.ui.viewmodel

import android.app.Application

import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver

import com.airbnb.lottie.LottieAnimationView
import com.zensavo.modpairingiotcore.appliance.ApplianceInterface
import com.zensavo.modpairingiotcore.environment.EnvironmentInterface
import com.zensavo.modpairingiotcore.extension.setAnimationAndPlay
import com.zensavo.modpairingiotcore.ui.listener.OnFragmentActionsListener

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@Suppress("unused")
abstract class PairingIotFragmentViewModel(
    application: Application,
    private val applianceInterface: ApplianceInterface,
    private val environmentInterface: EnvironmentInterface,
    actionButtonTextResourceIdInitValue: Int,
    isActionButtonEnabledInitValue: Boolean = IS_ACTION_BUTTON_ENABLED_INIT_VALUE,
    isActionButtonVisibleInitValue: Boolean = IS_ACTION_BUTTON_VISIBLE_INIT_VALUE,
    isProgressionVisible: Boolean = IS_PROGRESSION_VISIBLE_INIT_VALUE,
    protected open val fromError: Boolean = false
) : AndroidViewModel(application), LifecycleObserver {

    /**
     * clear() disposes the held subscriptions but leaves the container able to accept new ones.
     */
    private val compositeDisposable = CompositeDisposable()
    var actionsListener: OnFragmentActionsListener? = null

    val isActionButtonEnabled = ObservableField<Boolean>(isActionButtonEnabledInitValue)
    /**
     * The resource text is read once here, without the placeholder substitution that getString
     * applies.
     */
    val actionButtonText = ObservableField<String>(application.getString(actionButtonTextResourceIdInitValue))
    val isActionButtonVisible = ObservableField<Boolean>(isActionButtonVisibleInitValue)
    val isProgressionVisible = ObservableField<Boolean>(isProgressionVisible)

    /**
     * Subclasses may override this to run page logic before or instead of finishing.
     */
    open fun actionButton() {
        onFinish()
    }

    open fun onFinish() {
        this.actionsListener?.onFinish()
    }

    open fun onError(errorKey: String) {
        this.actionsListener?.onError(errorKey)
    }

    fun onErrorFinish() {
        this.actionsListener?.onErrorFinish()
    }

    /**
     * fromError is read at call time, so a subclass overriding it changes which help the
     * orchestrator resolves.
     */
    fun onHelpLinkClick() {
        this.actionsListener?.onHelpLinkClick(fromError)
    }

    open fun backButton() {
        this.actionsListener?.onBack()
    }

    fun getErrorsCountInARow(): Int? = this.actionsListener?.getErrorsCountInARow()

    /**
     * Each placeholder is replaced in map insertion order, so with applianceName "Oven", "Set up
     * {appliance_name}" becomes "Set up Oven"; placeholders absent from the map stay literal.
     */
    fun getString(@StringRes resourceId: Int): String {
        var textFormatted = getApplication<Application>().getString(resourceId)
        for ((key, value) in getStringSubstitutionsMap()) {
            textFormatted = textFormatted.replace(key, value)
        }
        return textFormatted
    }

    // Dictionary entries for the key override the defaults; an image takes precedence over an animation
    fun setImageOrAnimation(
        lottieAnimationView: LottieAnimationView,
        defaultImageResourceId: Int? = null,
        defaultAnimationResourceId: Int? = null,
        resourceIdKey: String = pageKey
    ) {
        var imageDrawable = defaultImageResourceId
        getImageFromKey(resourceIdKey)?.let {
            imageDrawable = it
        }

        var animationDrawable = defaultAnimationResourceId
        getAnimationFromKey(resourceIdKey)?.let {
            animationDrawable = it
        }

        // Example: default image 5 plus a dictionary animation for the key still shows image 5,
        // since any non-null image wins; with neither, the view is left untouched.
        imageDrawable?.let {
            lottieAnimationView.setImageResource(it)
        } ?: animationDrawable?.let {
            lottieAnimationView.setAnimationAndPlay(it)
        }
    }

    open fun getStringSubstitutionsMap(): MutableMap<String, String> = mutableMapOf(
        STRING_SUBSTITUTION_APPLIANCE_NAME to applianceInterface.applianceName,
        STRING_SUBSTITUTION_BRAND to environmentInterface.brand,
        STRING_SUBSTITUTION_APPLICATION_NAME to environmentInterface.applicationName
    )

    /**
     * The dictionary value must be an Int; a missing key or any other type yields null, so the
     * caller's default is used.
     */
    fun getImageFromKey(key: String): Int? = applianceInterface.imageResourceIdDictionary[key] as? Int
    fun getAnimationFromKey(key: String): Int? = applianceInterface.animationResourceIdDictionary[key] as? Int

    /**
     * Ties subscription lifetime to the view model so none outlive it.
     */
    override fun onCleared() {
        super.onCleared()
        clearDisposable()
    }

    fun clearDisposable() {
        compositeDisposable.clear()
    }

    /**
     * Returns false if the container is already disposed, in which case RxJava disposes the given
     * disposable at once.
     */
    fun addToDisposables(disposable: Disposable): Boolean {
        return compositeDisposable.add(disposable)
    }

    /**
     * Default lookup key for setImageOrAnimation; each subclass names its own page.
     */
    abstract val pageKey: String

    companion object {

        /**
         * Literal tokens replaced in resource strings by getString.
         */
        private const val STRING_SUBSTITUTION_APPLIANCE_NAME = "{appliance_name}"
        private const val STRING_SUBSTITUTION_BRAND = "{brand}"
        private const val STRING_SUBSTITUTION_APPLICATION_NAME = "{application_name}"

        private const val IS_ACTION_BUTTON_ENABLED_INIT_VALUE = true
        private const val IS_ACTION_BUTTON_VISIBLE_INIT_VALUE = true
        private const val IS_PROGRESSION_VISIBLE_INIT_VALUE = true
    }
}
