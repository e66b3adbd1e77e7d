/*
 * Drives the remote control screen between the fragment, the BLE connection holder and the cooking
 * preferences store. start registers for BLE events and appliance state changes, refreshes the
 * connection and loads programs, and stop unregisters. BLE callbacks switch the view between the
 * disconnected, connecting and connected layouts. Selecting a program loads either the saved
 * manual temperature and timer or the program's saved preferences, and anchor edits keep
 * cookingPreferencesListItems sorted and saved. Manual temperature changes pass a 400 ms debounce,
 * are mapped from the displayed 110 to 280 range onto the sent 90 to 240 range, and are sent with
 * the timer.
 */
package com.zensavo.cookeat.addons.optigrill.remotecontrol

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Message
import com.zensavo.cookeat.addons.optigrill.ble.beans.subbeans.OptiGrillState
import com.zensavo.cookeat.addons.optigrill.ble.requests.OptiGrillBleRequestHelper
import com.zensavo.cookeat.addons.optigrill.dashboard.OptiGrillBleConnectionHolder
import com.zensavo.cookeat.addons.optigrill.program.api.ProgramsApi
import com.zensavo.cookeat.addons.optigrill.program.data.ProgramDataSource
import com.zensavo.cookeat.addons.optigrill.program.data.bean.Program
import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.ProgramCacheError
import com.zensavo.cookeat.addons.optigrill.remotecontrol.adapter.OnProgramItemClickListener
import com.zensavo.cookeat.addons.optigrill.remotecontrol.adapter.OptiGrillProgramItemsBean
import com.zensavo.modble.beans.GSBleAppliance
import com.zensavo.modble.managers.AbsGSBleManager
import com.zensavo.modble.managers.GSBleManager
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.adapter.CookingPreferencesListItem
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.ManualCookingPreference
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.beans.UserCookingPreference
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.manager.CookingPreferencesManager
import com.zensavo.modrecipes.ui.recipe.sbs.cookingpreferences.utils.CookingPreferencesConstants
import com.zensavo.modrecipes.ui.widget.cookingwheel.cooking.CookingWheelView
import com.zensavo.modrecipes.ui.widget.drawings.model.Section
import timber.log.Timber
import java.beans.PropertyChangeEvent
import java.beans.PropertyChangeListener
import java.util.UUID
import kotlin.math.max
import kotlin.math.min

private const val HARDWARE_TEMPERATURE_MIN = 90f
private const val HARDWARE_TEMPERATURE_MAX = 240f
private const val TIMER_INITIAL = 90
private const val TIMER_STEP = 30
private const val LONG_TIMER_STEP = 60
private const val TIMER_MIN = 30
private const val TIMER_MAX = 99*60+30 //(maximum 99min30)
private const val SOFTWARE_TEMPERATURE_MIN = 110f
private const val SOFTWARE_TEMPERATURE_MAX = 280f
private const val HANDLER_TEMPERATURE_MESSAGE_ID = 4242
private const val COOKING_PREFERENCES_MAX_COUNT = 6
private const val DEBOUNCE_DELAY = 400L

private const val MANUAL_DEFAULT_TIME_IN_SECONDS = 90
private const val MANUAL_CLICK_TIME_IN_SECONDS = 30
private const val MANUAL_LONG_CLICK_TIME_IN_SECONDS = 60
private const val MANUAL_MAX_TIME_IN_SECONDS = 5970
private const val MAX_ANCHORS = 6
private const val SEND_TEMPERATURE_MESSAGE = 4242
private const val MESSAGE_DELAY_MS = 400L
private const val MIN_DISPLAYED_TEMP = 110f
private const val MAX_DISPLAYED_TEMP = 280f
private const val MIN_SENT_TEMP = 90f
private const val MAX_SENT_TEMP = 240f

@Suppress("TooManyFunctions", "LongParameterList")
class OptiGrillRemoteControlPresenter(
	private val view: OptiGrillRemoteControlContract.View,
	private val connectionHolder: OptiGrillBleConnectionHolder,
	private val bleManager: GSBleManager,
	private val programsApi: ProgramsApi,
	private val cookingPreferencesManager: CookingPreferencesManager
) : OptiGrillRemoteControlContract.Presenter, AbsGSBleManager.OnBleApplianceEventListener,
	PropertyChangeListener, OnProgramItemClickListener {

	//region Properties

	private var debounceHandler: Handler = createHandler()
	/**
	 * Manual timer in seconds. The plus and minus handlers keep it between 30 and 5970 (99 min 30
	 * s), and it is sent with each manual temperature.
	 */
	internal var timerInSeconds: Int = MANUAL_DEFAULT_TIME_IN_SECONDS
	/**
	 * Last frozen flag shown on the switch, so propertyChange only updates the switch when the
	 * appliance's value differs.
	 */
	private var lastFrozenMode: Boolean? = null

	/**
	 * Displayed temperature in degrees, derived by percentToTemperature: 110 at 0 percent and 280
	 * at 100 percent.
	 */
	internal var currentTemperature: Float = 0f
	/**
	 * Wheel percent behind currentTemperature. It is saved together with the timer as the manual
	 * preference.
	 */
	private var currentTemperaturePercent: Float = 0f
	/**
	 * Guards onDeviceReady and onDeviceDisconnected so each connection transition updates the view
	 * once.
	 */
	private var isApplianceConnected = false
	/**
	 * Selected program. isCurrentProgramManual treats null, or a program with an empty key, as
	 * manual.
	 */
	internal var currentProgram: Program? = null
	internal var currentWheelSection: Section? = null
	/**
	 * Preferences of the current automatic program, kept sorted by wheel percent. The view
	 * receives this same list object.
	 */
	private val cookingPreferencesListItems: MutableList<CookingPreferencesListItem> = ArrayList()

	/**
	 * Indexed by wheel section index in the debounce handler. The manual wheel has four sections,
	 * indices 0 to 3, one per level here.
	 */
	private val temperatureLevels = listOf(
		OptiGrillBleRequestHelper.TemperatureLevel.GREEN,
		OptiGrillBleRequestHelper.TemperatureLevel.YELLOW,
		OptiGrillBleRequestHelper.TemperatureLevel.ORANGE,
		OptiGrillBleRequestHelper.TemperatureLevel.RED
	)

	/**
	 * Registers with the view at construction, so the fragment has a presenter before its onResume
	 * calls start.
	 */
	init {
		view.setPresenter(this)
	}
	//endregion

	//region OptiGrillRemoteControlContract.Presenter implementation
	override fun start() {
		// Listeners are added before refresh, so events that the refresh produces can reach this
		// presenter.
		bleManager.addOnBleApplianceEventListener(this)
		connectionHolder.bleAppliance.addChangeListener(this)
		connectionHolder.refresh()
		fetchPrograms()
		// While currentProgram is null or manual, the saved manual temperature and timer are
		// loaded into the view.
		if (isCurrentProgramManual()) {
			fetchManualCookingPreference()
		}
	}

	/**
	 * Turns the validated anchor into a preference. section.index picks the preference type by
	 * enum ordinal, so it must be a valid index into CookingPreferencesType. The item is added,
	 * the list re-sorted, the view redrawn without an editable anchor and the list saved for the
	 * program. At six items the view is told the maximum is reached.
	 */
	override fun validateAnchor(value: Int, color: Int, section: Section) {
		val type = CookingPreferencesConstants.CookingPreferencesType.values()[section.index]
		val cookingPreferencesListItem = CookingPreferencesListItem(section.title, type.type, value, color)
		cookingPreferencesListItems.add(cookingPreferencesListItem)
		sortCookingPreferences()
		view.updateCookingPreferences(cookingPreferencesListItems, false)
		sendCookingPreferencesToAppliance(cookingPreferencesListItems.map { it.cookingPreference })

		if (cookingPreferencesListItems.size >= MAX_ANCHORS) {
			view.maxAnchorReached()
		}
	}

	/**
	 * Undoes the registrations made in start. The qualified this is needed inside run, where a
	 * plain this would be the manager.
	 */
	override fun stop() {
		bleManager.run {
			removeOnBleApplianceEventListener(this@OptiGrillRemoteControlPresenter)
		}
		connectionHolder.bleAppliance.removeChangeListener(this@OptiGrillRemoteControlPresenter)
	}

	/**
	 * Called by the fragment once the wheel is ready, to refresh the connection holder.
	 */
	override fun onCookingWheelReady() {
		connectionHolder.refresh()
	}

	override fun onConnectToApplianceClicked() {
		connectionHolder.connect(false)
	}

	/**
	 * Sets the FROZEN parameter's defaultValue to "1" or "0" on the current program's own
	 * settings, then resends all of them. With no program selected nothing happens.
	 */
	override fun onFrozenModeChange(frozen: Boolean) {
		currentProgram?.let {
			Timber.d("Send frozen program %s [frozen:%s] to appliance", it.name, frozen)
			it.parameterSettings.forEach { parameterSettings ->
				if (parameterSettings.name == "FROZEN") {
					parameterSettings.defaultValue = if (frozen) "1" else "0"
				}
			}
			connectionHolder.sendAutomaticProgram(it.parameterSettings)
		}
	}

	/**
	 * Subtracts 30 s and clamps the result to the range 30 to 5970. For example, 90 becomes 60,
	 * and 30 stays 30 because 0 is raised back to 30. The new value is then shown and saved, and a
	 * debounced send is scheduled.
	 */
	override fun onMinusClicked() {
		timerInSeconds = min(timerInSeconds - MANUAL_CLICK_TIME_IN_SECONDS, MANUAL_MAX_TIME_IN_SECONDS)
		timerInSeconds = max(timerInSeconds, MANUAL_CLICK_TIME_IN_SECONDS)
		updateTimer(timerInSeconds)
		saveManualPreference()
		sendTemperatureToApplianceAfterDelay()
	}

	/**
	 * Long-press step of 60 s with the same clamp, so 70 becomes 30. It shows and saves the value
	 * but queues no send.
	 */
	override fun onMinusLongClicked() {
		timerInSeconds = min(timerInSeconds - MANUAL_LONG_CLICK_TIME_IN_SECONDS, MANUAL_MAX_TIME_IN_SECONDS)
		timerInSeconds = max(timerInSeconds, MANUAL_CLICK_TIME_IN_SECONDS)
		updateTimer(timerInSeconds)
		saveManualPreference()
	}

	/**
	 * Adds 30 s, capped at 5970, so 5960 becomes 5970. The value is shown and saved, and a
	 * debounced send is scheduled.
	 */
	override fun onPlusClicked() {
		timerInSeconds = min(timerInSeconds + MANUAL_CLICK_TIME_IN_SECONDS, MANUAL_MAX_TIME_IN_SECONDS)
		timerInSeconds = max(timerInSeconds, MANUAL_CLICK_TIME_IN_SECONDS)
		updateTimer(timerInSeconds)
		saveManualPreference()
		sendTemperatureToApplianceAfterDelay()
	}

	/**
	 * Long-press step of 60 s, capped at 5970. It shows and saves the value without queueing a
	 * send.
	 */
	override fun onPlusLongClicked() {
		timerInSeconds = min(timerInSeconds + MANUAL_LONG_CLICK_TIME_IN_SECONDS, MANUAL_MAX_TIME_IN_SECONDS)
		timerInSeconds = max(timerInSeconds, MANUAL_CLICK_TIME_IN_SECONDS)
		updateTimer(timerInSeconds)
		saveManualPreference()
	}

	/**
	 * A section with a non-empty title belongs to an automatic program, and its title is shown as
	 * is. An empty title means manual mode: the percent becomes a temperature, e.g. 50 gives 50 ×
	 * 170 / 100 + 110 = 195, shown as 200°C, and it is saved. A send is queued only when the wheel
	 * is not being touched and its mode is not 0, the mode the fragment sets while disconnected or
	 * connecting. A null section changes nothing.
	 */
	override fun onCookingWheelProgressChange(percent: Float, cookingWheelSection: Section?, cookingWheelView: CookingWheelView) {
		cookingWheelSection?.let {
			currentWheelSection = it

			val automaticProgramTitle = it.title
			if (!automaticProgramTitle.isNullOrEmpty()) {
				view.updateCookingWheelText(automaticProgramTitle.orEmpty())
			} else {
				currentTemperature = percentToTemperature(percent)
				currentTemperaturePercent = percent
				saveManualPreference()

				val temperatureInCelsius: Int = roundToNearestTen(currentTemperature)
				view.updateCookingWheelText("$temperatureInCelsius°C")
				if (!cookingWheelView.isWidgetBeingTouched && cookingWheelView.mode != 0) {
					sendTemperatureToApplianceAfterDelay()
				}
			}
		}
	}

	/**
	 * Stores the current wheel percent and timer, so fetchManualCookingPreference can restore them
	 * later.
	 */
	private fun saveManualPreference() {
		cookingPreferencesManager.saveManualProgramCookingPreference(
			ManualCookingPreference(currentTemperaturePercent, timerInSeconds)
		)
	}

	override fun sendProgramToAppliance(program: Program) {
		Timber.d("Send program %s to appliance", program.name)
		connectionHolder.sendAutomaticProgram(program.parameterSettings)
	}
	//endregion

	//region AbsGSBleManager.OnBleApplianceEventListener implementation
	override fun onDeviceDetected(appliance: BluetoothDevice, rssi: Int, scanRecord: ByteArray?, advertisedUuid: UUID?) {
	}

	override fun onDeviceConnected(appliance: GSBleAppliance) {
	}

	override fun onFrameReceived(appliance: GSBleAppliance, characteristicUUID: UUID?, frame: String) {
	}

	override fun onProgressChanged(appliance: GSBleAppliance, characteristicUUID: UUID?, progress: Int) {
	}

	override fun onDeviceNotFound(appliance: GSBleAppliance) {
	}

	override fun onDeviceBonding(appliance: GSBleAppliance) {
	}

	/**
	 * Acts only on a transition from connected to disconnected, and only while the fragment is
	 * added.
	 */
	override fun onDeviceDisconnected(appliance: GSBleAppliance) {
		if (isApplianceConnected && view.isActive) {
			isApplianceConnected = false
			view.showApplianceDisconnectedState()
		}
	}

	/**
	 * On the first ready event after being disconnected, shows the connected layout for the
	 * current program type. It also syncs lastFrozenMode and the frozen switch from the appliance
	 * state.
	 */
	override fun onDeviceReady(appliance: GSBleAppliance) {
		if (!isApplianceConnected && view.isActive) {
			isApplianceConnected = true
			view.showApplianceConnectedState(isCurrentProgramManual())
			lastFrozenMode = connectionHolder.bleAppliance.state.isFrozenProgramSelected
			view.showFrozenState(connectionHolder.bleAppliance.state.isFrozenProgramSelected)
		}
	}

	override fun onDeviceConnecting(appliance: GSBleAppliance) {
		if (view.isActive) view.showApplianceConnectingState()
	}

	override fun onDeviceRemoved(appliance: GSBleAppliance) {
	}

	override fun onRequestCompleted(appliance: GSBleAppliance, characteristicUUID: UUID?, requestId: Long, success: Boolean) {
	}
	//endregion

	//region PropertyChangeListener implementation
	override fun propertyChange(evt: PropertyChangeEvent) {
		if (!view.isActive) {
			return
		}
		// Entering preheating or manual baking finishes the screen. Other property names are
		// ignored.
		if (evt.propertyName == OptiGrillState.FunctionalState.TAG) {
			when (evt.newValue) {
				OptiGrillState.FunctionalState.PREHEATING,
				OptiGrillState.FunctionalState.MANUAL_BAKING -> view.closeActivity()
				else -> {
					// any other functional state: refresh the frozen state when it changed
					val isFrozenModeSelected = connectionHolder.bleAppliance.state.isFrozenProgramSelected
					if (lastFrozenMode != isFrozenModeSelected) {
						lastFrozenMode = isFrozenModeSelected
						view.showFrozenState(isFrozenModeSelected)
					}
				}
			}
		}
	}
	//endregion

	//region Private methods

	override fun onItemClick(selectedItem: OptiGrillProgramItemsBean) {
		// currentProgram is replaced even when the tapped item is already selected. The view work
		// below runs only for a newly selected item while the fragment is added.
		currentProgram = selectedItem.program
		if (view.isActive && !selectedItem.isSelected) {
			view.refreshAdapter(selectedItem)
			if (isCurrentProgramManual()) {
				fetchManualCookingPreference()
				view.showManualBaking()
			} else {
				// Automatic branch: rebuilds the list from the program's saved preferences and
				// saves them back. It then shows the automatic wheel and sends the program's
				// parameter settings.
				cookingPreferencesListItems.clear()
				val cookingPrefs = cookingPreferencesManager.fetchProgramCookingPreferences(currentProgram!!.programId)
				cookingPreferencesListItems.addAll(
					cookingPrefs.map {
						CookingPreferencesListItem(it.name, it.type, it.percentInPreferencesWheel)
					}
				)
				sendCookingPreferencesToAppliance(cookingPrefs)
				view.showAutomaticBaking(selectedItem.program, cookingPreferencesListItems)
				sendProgramToAppliance(selectedItem.program)
			}
		}
	}

	/**
	 * True when no program is selected or the selected program's key is null or empty.
	 */
	private fun isCurrentProgramManual(): Boolean {
		return currentProgram?.key.isNullOrEmpty()
	}

	/**
	 * position indexes cookingPreferencesListItems, and an out-of-range position throws. After the
	 * remaining list is saved, the view gets the removed item back as an editable anchor.
	 */
	override fun removeAnchor(position: Int, value: Float) {
		val item = cookingPreferencesListItems.removeAt(position)
		sortCookingPreferences()
		view.updateCookingPreferences(cookingPreferencesListItems, false)
		sendCookingPreferencesToAppliance(cookingPreferencesListItems.map { it.cookingPreference })
		view.addAnchor(item)
	}

	/**
	 * Restores the saved manual preference, or percent 0 and 90 s when none exists, then updates
	 * the timer text and the wheel position from it.
	 */
	private fun fetchManualCookingPreference() {
		val manualPreference = cookingPreferencesManager.fetchManualProgramCookingPreference()
			?: ManualCookingPreference(0f, MANUAL_DEFAULT_TIME_IN_SECONDS)
		timerInSeconds = manualPreference.durationInSecond
		currentTemperature = percentToTemperature(manualPreference.percent)
		updateTimer(manualPreference.durationInSecond)
		view.showTemperature(manualPreference.percent)
	}

	private fun sendTemperatureToApplianceAfterDelay() {
		sendMessageDelayed(SEND_TEMPERATURE_MESSAGE)
	}

	private fun sortCookingPreferences() {
		cookingPreferencesListItems.sortWith(CookingPreferencesWheelOrder)
	}

	/**
	 * Loads programs for the selected grill's appliance group. On success, each program becomes an
	 * unselected item that is enabled only if the connection is ready. With no current program the
	 * first item becomes selected and current; otherwise the item whose key matches is selected.
	 * An error or a missing grill produces an empty list.
	 */
	private fun fetchPrograms() {
		connectionHolder.selectedOptiGrill?.let { selectedGrill ->
			programsApi.getFilteredProgramsWithManualMode(
				selectedGrill.appliance.applianceGroup.id,
				object : ProgramDataSource.GetProgramsCallback<List<Program>> {
					override fun onProgramsLoaded(programs: List<Program>?) {
						if (view.isActive) {
							val optiGrillProgramBeans = programs?.map {
								OptiGrillProgramItemsBean(
									it,
									false,
									connectionHolder.isConnectionReady()
								)
							}
							if (currentProgram == null) {
								optiGrillProgramBeans?.firstOrNull()?.apply {
									isSelected = true
									currentProgram = program
								}
							} else {
								optiGrillProgramBeans?.find {
									it.program.key == currentProgram!!.key
								}?.isSelected = true
							}
							view.loadPrograms(optiGrillProgramBeans ?: emptyList(), this@OptiGrillRemoteControlPresenter)
						}
					}

					override fun onError(error: ProgramCacheError) {
						Timber.e(error.type.toString() + ": " + error.message)
						if (view.isActive) {
							view.loadPrograms(
								ArrayList(),
								this@OptiGrillRemoteControlPresenter
							)
						}
					}
				}
			)
		} ?: run {
			Timber.e("No valid selected appliance found")

			view.loadPrograms(
				ArrayList(),
				this
			)
		}
	}

	/**
	 * Saves the preferences under the current program's ID, but only for automatic programs.
	 */
	private fun sendCookingPreferencesToAppliance(cookingPreferences: List<UserCookingPreference>) {
		currentProgram?.let {
			if (!isCurrentProgramManual()) {
				Timber.d("Send ${cookingPreferences.size} cooking preference(s) for program ID ${it.programId}")
				cookingPreferencesManager.saveProgramCookingPreferences(it.programId, cookingPreferences)
			}
		}
	}

	/**
	 * Truncates toward zero, then rounds half up to a multiple of ten. For example, 195.0 gives
	 * 200, while 194.9 gives 190 (194 + 5 = 199, and 199 / 10 = 19).
	 */
	internal fun roundToNearestTen(value: Float): Int {
		return ((value.toInt() + 5) / 10) * 10
	}

	/**
	 * Debounce: any pending message with the same id is dropped before the new one is posted, so a
	 * burst of calls sends once, 400 ms after the last call.
	 */
	private fun sendMessageDelayed(messageId: Int) {
		val message = Message().apply {
			this.what = messageId
		}
		debounceHandler.removeMessages(messageId)
		debounceHandler.sendMessageDelayed(message, MESSAGE_DELAY_MS)
	}

	/**
	 * A Handler built with only a callback binds to the Looper of the thread constructing the
	 * presenter, so that thread must have one. The message sends the current temperature with the
	 * level at the current section's index, or index 0 when there is no section.
	 */
	private fun createHandler(): Handler {
		return Handler(object : Handler.Callback {
			override fun handleMessage(msg: Message): Boolean {
				when (msg.what) {
					SEND_TEMPERATURE_MESSAGE -> {
						sendTemperatureToAppliance(temperatureLevels[currentWheelSection?.index ?: 0], currentTemperature)
						return true
					}
				}
				return false
			}
		})
	}

	/**
	 * Maps the displayed range linearly onto the sent range, rounds the result to ten and sends it
	 * with the timer. For example, 195 maps to (195 − 110) × 150 / 170 + 90 = 165, which is sent
	 * as 170.
	 */
	private fun sendTemperatureToAppliance(temperatureLevel: OptiGrillBleRequestHelper.TemperatureLevel, temperatureInCelsius: Float) {
		val mappedTemperature = map(temperatureInCelsius, MIN_DISPLAYED_TEMP, MAX_DISPLAYED_TEMP, MIN_SENT_TEMP, MAX_SENT_TEMP)
		val temperature: Int = roundToNearestTen(mappedTemperature)
		Timber.d("Send temperature and timer to appliance: temperature=%s, timer=%d", temperature, timerInSeconds.toShort())
		connectionHolder.sendManualTemperature(temperatureLevel, temperature.toByte(), timerInSeconds.toShort())
	}

	/**
	 * Splits seconds into minutes and zero-padded seconds: 65 gives "1" and "05", and 5970 gives
	 * "99" and "30". The fragment's span offsets rely on the two-digit seconds.
	 */
	internal fun updateTimer(timer: Int) {
		val minutes = timer / 60
		val seconds = timer % 60
		val secondsStr = if (seconds < 10) "0$seconds" else seconds.toString()

		view.updateTimer(minutes.toString(), secondsStr)
	}

	/**
	 * Linear interpolation of x from [inMin, inMax] onto [outMin, outMax]. Values outside the
	 * input range are extrapolated.
	 */
	private fun map(x: Float, inMin: Float, inMax: Float, outMin: Float, outMax: Float): Float {
		return (x - inMin) * (outMax - outMin) / (inMax - inMin) + outMin
	}

	/**
	 * 0 gives 110, 50 gives 195 and 100 gives 280.
	 */
	private fun percentToTemperature(percent: Float): Float {
		return (percent * (MAX_DISPLAYED_TEMP - MIN_DISPLAYED_TEMP) / 100) + MIN_DISPLAYED_TEMP
	}
	//endregion
}
