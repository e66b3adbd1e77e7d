/*
 * Works out at construction whether this launch is the first, the first after an update, or a
 * normal one. It compares the package versionCode with the code saved in Hawk. The result is
 * stored as three booleans plus the current and previous version codes. writeConfiguration keeps
 * only one of the flags true. overrideConfiguration lets a caller force a type and a previous
 * code. invalidate returns storage to a first-startup state with unset codes, so the next
 * construction takes the first-startup path.
 */
package com.zensavo.modcore.service.core.startup

import android.content.Context
import android.content.pm.PackageManager

import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.startup.GSStartupConfiguration.StartupType
import com.orhanobut.hawk.Hawk

private const val STARTUP_FIRST_KEY = "FIRST_STARTUP"
private const val STARTUP_AFTER_UPDATE_KEY = "AFTER_UPDATE_STARTUP"
private const val STARTUP_NORMAL_KEY = "NORMAL_STARTUP"
private const val CURRENT_VERSION_CODE_SAVED = "CURRENT_VERSION_CODE_SAVED"
private const val PREVIOUS_VERSION_CODE_SAVED = "PREVIOUS_VERSION_CODE_SAVED"
private const val STARTUP_CONFIGURED = "STARTUP_CONFIGURED"

private const val NOT_CONFIGURED = false
private const val VERSION_CODES_UNSET = -1

class GSStartupServiceImpl(context: Context) : GSStartupService {
	/**
	 * Holds -1 until init reads the package, and stays -1 if the package lookup fails.
	 */
	override var currentVersionCode: Int = VERSION_CODES_UNSET

	init {
		HawkWrapper.init(context)

		// Must run before writeDefaultConfiguration, which compares the saved code against this
		// value.
		currentVersionCode = readVersionCodeFromPackage(context)

		writeDefaultConfiguration()
	}

	/**
	 * Returns -1 when no previous code has been saved.
	 */
	override val previousVersionCode: Int
		get() = Hawk.get(PREVIOUS_VERSION_CODE_SAVED, VERSION_CODES_UNSET)

	private fun getCurrentSavedVersionCode(): Int {
		return Hawk.get(CURRENT_VERSION_CODE_SAVED, VERSION_CODES_UNSET)
	}

	/**
	 * Saving -1 as the current code makes the next construction detect a first startup.
	 */
	override fun invalidate() {
		writeConfiguration(true, false)
		Hawk.put(CURRENT_VERSION_CODE_SAVED, VERSION_CODES_UNSET)
		Hawk.put(PREVIOUS_VERSION_CODE_SAVED, VERSION_CODES_UNSET)
		Hawk.put(STARTUP_CONFIGURED, false)
	}

	override fun overrideConfiguration(configuration: GSStartupConfiguration) {
		val startupType = configuration.startupType

		when (startupType) {
			StartupType.FIRST_STARTUP -> {
				setIsFirstStartup()
			}
			StartupType.AFTER_UPDATE_STARTUP -> {
				setIsAfterUpdateStartup()
			}
			StartupType.NORMAL_STARTUP -> {
				setIsNormalStartup()
			}
		}

		// The current code always comes from the package; only the previous code is taken from the
		// given configuration.
		saveCurrentVersionCode(currentVersionCode, configuration.previousVersionCode)
		setIsConfigured()
	}

	/**
	 * Defaults to true, so an empty store reports a first startup.
	 */
	override val isFirstStartup: Boolean
		get() = Hawk.get(STARTUP_FIRST_KEY, true)

	override val isAfterUpdateStartup: Boolean
		get() = Hawk.get(STARTUP_AFTER_UPDATE_KEY, false)

	override val isNormalStartup: Boolean
		get() = Hawk.get(STARTUP_NORMAL_KEY, false)

	override val isConfigured: Boolean
		get() = Hawk.get(STARTUP_CONFIGURED, NOT_CONFIGURED)

	private fun writeDefaultConfiguration() {
		// Example: saved 12 and package 13 gives after-update, with previous 12 and current 13.
		// Saved 13 and package 13 gives normal, with both codes at 13.
		if (getCurrentSavedVersionCode() == VERSION_CODES_UNSET) {
			/**
			 * First startup detected
			 */
			setIsFirstStartup()
			/**
			 * At first startup the previous version code is the current one
			 */
			saveCurrentVersionCode(currentVersionCode, currentVersionCode)
		} else if (getCurrentSavedVersionCode() != currentVersionCode) {
			/**
			 * Update detected
			 */
			setIsAfterUpdateStartup()
			// The saved code is read as an argument before saveCurrentVersionCode overwrites it,
			// so it becomes the previous code.
			saveCurrentVersionCode(currentVersionCode, getCurrentSavedVersionCode())
		} else {
			setIsNormalStartup()
			saveCurrentVersionCode(currentVersionCode, currentVersionCode)
		}
		setIsConfigured()
	}

	private fun setIsConfigured() {
		Hawk.put(STARTUP_CONFIGURED, true)
	}

	/**
	 * The parameter shadows the property of the same name, so this stores exactly the values
	 * passed in.
	 */
	private fun saveCurrentVersionCode(currentVersionCode: Int, previousVersionCode: Int) {
		Hawk.put(PREVIOUS_VERSION_CODE_SAVED, previousVersionCode)
		Hawk.put(CURRENT_VERSION_CODE_SAVED, currentVersionCode)
	}

	private fun setIsNormalStartup() {
		writeConfiguration(false, false)
	}

	private fun setIsFirstStartup() {
		writeConfiguration(true, false)
	}

	private fun setIsAfterUpdateStartup() {
		writeConfiguration(false, true)
	}

	/**
	 * Callers in this class never pass both arguments as true, so exactly one of the three flags
	 * ends up true.
	 */
	private fun writeConfiguration(firstLaunch: Boolean, firstLaunchAfterUpdate: Boolean) {
		Hawk.put(STARTUP_FIRST_KEY, firstLaunch)
		Hawk.put(STARTUP_AFTER_UPDATE_KEY, firstLaunchAfterUpdate)
		if (firstLaunch || firstLaunchAfterUpdate) {
			Hawk.put(STARTUP_NORMAL_KEY, false)
		} else {
			Hawk.put(STARTUP_NORMAL_KEY, true)
		}
	}

	private fun readVersionCodeFromPackage(context: Context): Int {
		try {
			// Flags 0 requests no extra package details; only versionCode is used.
			return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
		} catch (e: PackageManager.NameNotFoundException) {
			return VERSION_CODES_UNSET
		}

	}
}
