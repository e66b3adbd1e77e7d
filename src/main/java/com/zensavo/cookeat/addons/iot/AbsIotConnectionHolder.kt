/*
 * Manages one addon's IoT appliance connection: connect checks pairing on an IO thread and hands
 * the result to ConnectOrPairAppliance, and setIotState applies each new state. Entering CONNECTED
 * starts the shadow, cooking-status and alert streams, and any other new state cancels them. Every
 * setIotState call stores the state on iotAppliance and posts a sticky IotEvent. Subclasses
 * rebuild the appliance from new topics and react to cooking statuses.
 */
package com.zensavo.cookeat.addons.iot

import com.zensavo.cookeat.addons.iot.service.IotApplianceService
import com.zensavo.cookeat.addons.iot.service.IotPairingService
import com.zensavo.cookeat.extension.completeIfNull
import com.zensavo.cookeat.iot.beans.CookingStatus
import com.zensavo.cookeat.iot.services.cookingstatus.CookingStatusService
import com.zensavo.cookeat.utils.IotHelper
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modrecipes.api.beans.get.RecipesBinary
import com.zensavo.modrecipes.api.events.IotEvent
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AbsRecipeHolder
import com.zensavo.modrecipes.ui.recipe.sbs.addon.AddonManager
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.AppliancePairingState
import com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder.ConnectionHolder
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber

abstract class AbsIotConnectionHolder(
    protected val addonId: Long,
    internal var iotAppliance: CktIotAppliance,
    private val iotApplianceService: IotApplianceService,
    internal val iotPairingService: IotPairingService
) : ConnectionHolder, KoinComponent {

    /**
     * Resolved lazily by Koin on first access; iotManager and iotHelper are also read by
     * AuthenticationUpdater through the holder.
     */
    internal val iotManager: IotRxManager by inject()
    internal val iotHelper: IotHelper by inject()
    private val cookingStatusService: CookingStatusService by inject()
    protected val addonManager: AddonManager by inject()

    /**
     * Kept apart from disposables so setIotState can cancel the three live streams on leaving
     * CONNECTED without touching other pending work.
     */
    private var shadowDisposable: Disposable? = null
    private var cookingStatusDisposable: Disposable? = null
    private var alertDisposable: Disposable? = null
    /**
     * Holds connect, disconnect and recipe-load subscriptions; cleared only when a disconnect
     * completes.
     */
    private val disposables = CompositeDisposable()

    override fun recoverConnection() {
        connect(true)
    }

    override fun connect(silentMode: Boolean) {
        // Pairing is checked on IO and answered on the main thread; a failed check sets UNPAIRED,
        // which also stops any live streams.
        iotApplianceService.isAppliancePaired(iotAppliance.applianceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            Timber.e(it, "Fail to check if the IoT appliance is paired or not")
                            setIotState(IotEvent.IotState.UNPAIRED)
                        },
                        onSuccess = ConnectOrPairAppliance(this, silentMode)
                )
                .addToDisposables()
    }

    /**
     * Create a new instance of the current iot appliance with the given thing name and topics.
     */
    abstract fun recreateIotAppliance(iotAppliance: CktIotAppliance, thingName: String, topics: List<String>): CktIotAppliance

    override fun disconnect() {
        // Completion runs on an IO thread and clears the composite, disposing pending connect and
        // recipe-load work too; a failed disconnect is only logged.
        iotManager.disconnect(iotAppliance)
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                        onError = DisconnectErrorLogger,
                        onComplete = {
                            disposables.clear()
                        }
                )
                .addToDisposables()
    }

    override fun onRemoved() {
        disconnect()
        // The sticky event is dropped at once, not after the disconnect finishes, so
        // isApplianceConnected reads false until another event is posted.
        EventBus.getDefault().removeStickyEvent(IotEvent::class.java)
    }

    override fun onBecameStartup() {
        setIotState(IotEvent.IotState.UNPAIRED)
    }

    override fun refresh() {
        // NO OP
    }


    /**
     * This reads the last sticky IotEvent posted by any holder, and it returns false if none has
     * been posted yet.
     */
    override fun isApplianceConnected(): Boolean = EventBus.getDefault().getStickyEvent(IotEvent::class.java)?.iotState == IotEvent.IotState.CONNECTED

    override fun isApplianceCooking(): Boolean = false

    override fun isApplianceTransferring(): Boolean = false

    override fun transferPackBinary(binary: RecipesBinary, contentIdDb: String, lang: String, contentName: String, onTransferBinaryStateChanged: ConnectionHolder.OnTransferBinaryStateChanged?) {
    }

    override fun getAppliancePairingState(): Single<AppliancePairingState> {
        // Leaves iotAppliance.state and the sticky event untouched; the caller chooses the
        // observing thread.
        return iotApplianceService.isAppliancePaired(iotAppliance.applianceId)
                .subscribeOn(Schedulers.io())
                .map(AppliancePairingStateMapper)
    }

    private fun subscribeToShadow() {
        // An error sets PLATFORM_ERROR, which disposes this subscription together with the other
        // two.
        shadowDisposable = iotManager.applianceShadow(iotAppliance)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .subscribeBy(
                        onError = {
                            setIotState(IotEvent.IotState.PLATFORM_ERROR)
                            Timber.e(it)
                        },
                        onNext = ShadowLogger
                )
    }

    private fun subscribeToCookingStatus() {
        cookingStatusDisposable = cookingStatusService.subscribeToCookingStatus(iotAppliance)
                .subscribeBy(
                        onError = CookingStatusErrorLogger,
                        // Need to load the recipe in any cooking status if currentRecipe in Variant is available
                        onNext = { cookingStatus -> onNewCookingStatusReceived(cookingStatus) }
                )
    }

    private fun onNewCookingStatusReceived(cookingStatus: CookingStatus) {
        // Statuses without a current recipe variant functional id never reach onNewCookingStatus.
        // Otherwise the recipe loads first, and the hook runs on the main thread only after that
        // completes; a load error is only logged.
        cookingStatus.currentRecipe?.variant?.functionalId?.let { functionalId ->
            getRecipeHolder()?.setRecipe(functionalId, iotAppliance.applianceGroupId)
                    .completeIfNull()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onError = RecipeLoadErrorLogger,
                            onComplete = {
                                onNewCookingStatus(cookingStatus)
                            })
                    .addToDisposables()
        }
    }

    abstract fun onNewCookingStatus(cookingStatus: CookingStatus)

    private fun subscribeToAlert() {
        // No subscribeOn is set, so only delivery moves to a computation thread.
        alertDisposable = iotManager.applianceMessage(iotAppliance)
                .observeOn(Schedulers.computation())
                .filter(AlertMessageFilter)
                .subscribeBy(
                        onError = AlertErrorLogger,
                        onNext = AlertMessageDropper
                )
    }

    internal fun refreshApplianceTopics(): Single<CktIotAppliance> {
        // The pair gives the thing name first and the topics second. An error sets UNPAIRED yet
        // still reaches the subscriber; the rebuilt appliance is returned, not stored.
        return iotApplianceService.getApplianceInfo(iotAppliance.applianceId)
                .doOnError {
                    Timber.e(it, "Fail to get IoT appliance topics list")
                    setIotState(IotEvent.IotState.UNPAIRED)
                }
                .flatMap {
                    Single.just(recreateIotAppliance(iotAppliance, it.first, it.second))
                }
    }

    internal fun subscribeToApplianceStatus(): Flowable<IotEvent.IotState> {
        // CONNECTING is emitted before any mapped status, so subscribers see a state at once.
        return iotManager.applianceStatus(iotAppliance)
                .map(ApplianceStatusMapper)
                .startWith(IotEvent.IotState.CONNECTING)
    }

    internal fun setIotState(iotState: IotEvent.IotState) {
        // Only a real change starts or stops streams, so a repeated CONNECTED does not subscribe
        // again over live disposables.
        if (iotAppliance.state != iotState) {
            when (iotState) {
                IotEvent.IotState.CONNECTED -> {
                    subscribeToShadow()
                    subscribeToCookingStatus()
                    subscribeToAlert()
                }
                else -> {
                    shadowDisposable?.dispose()
                    shadowDisposable = null
                    cookingStatusDisposable?.dispose()
                    cookingStatusDisposable = null
                    alertDisposable?.dispose()
                    alertDisposable = null
                }
            }
        }
        // Stored and posted even when unchanged; the sticky post replaces the last IotEvent of any
        // holder.
        iotAppliance.state = iotState
        EventBus.getDefault().postSticky(
                IotEvent(
                        iotState = iotState,
                        addonId = addonId
                )
        )
    }

    /**
     * Looked up on each call; null when the manager has no addon for this id.
     */
    protected fun getRecipeHolder(): AbsRecipeHolder? = addonManager.getAddonForId(addonId)?.recipeHolder

    internal fun Disposable.addToDisposables() {
        disposables.add(this)
    }
}
