package com.zensavo.modrecipes.ui.recipe.sbs.addon.connectionholder

import com.zensavo.modrecipes.api.beans.get.RecipesBinary
import io.reactivex.Single

/**
 * ConnectionHolder.
 *
 * It will connect/disconnect the application to, and from, the Appliance.
 */
interface ConnectionHolder {
    /**
     * Indicates if an appliance is connected.
     *
     * @return true on connection, false otherwise.
     */
    fun isApplianceConnected(): Boolean

    /**
     * Indicates if an appliance is transferring.
     *
     * @return true on transferring, false otherwise.
     */
    fun isApplianceTransferring(): Boolean

    /**
     * Indicates if an appliance is cooking.
     *
     * @return true on cooking, false otherwise.
     */
    fun isApplianceCooking(): Boolean

    /**
     * The ConnectionHolder must observe the selected appliance and handle the connection.
     */
    fun onBecameStartup()

    /**
     * The ConnectionHolder must stop observing the selected appliance and stop the connection.
     */
    fun onRemoved()

    /**
     * Gives the pairing state for the appliance.
     *
     * @return a Single with the AppliancePairingState.
     */
    fun getAppliancePairingState(): Single<AppliancePairingState>

    /**
     * Connecting to appliance
     *
     * @param silentMode to connect without popup
     */
    fun connect(silentMode: Boolean)

    /**
     * Disconnecting to appliance
     */
    fun disconnect()

    /**
     * Contract not documented here; the non-connected holder treats it as a no-op.
     */
    fun refresh()

    /**
     * Transfer pack binary to connected appliance
     *
     * @param binary                      the pack binary to transfer
     * @param contentIdDb                 the content id
     * @param lang                        the content locale
     * @param contentName                 the content name
     * @param onTransferBinaryStateChanged pack transfered state
     */
    fun transferPackBinary(binary: RecipesBinary, contentIdDb: String, lang: String, contentName: String,
                           onTransferBinaryStateChanged: OnTransferBinaryStateChanged?)

    /**
     * Implementations without a connection leave this empty, so callers must not rely on it having
     * any effect.
     */
    fun recoverConnection()

    /**
     * Callbacks for one transfer; onError may arrive without onPackTransferStarted first, as the
     * non-connected holder shows.
     */
    interface OnTransferBinaryStateChanged {
        /**
         * Warn transfer as started.
         */
        fun onPackTransferStarted()

        /**
         * Warn as finished successfully.
         */
        fun onSuccess()

        /**
         * Warn as finished with error.
         */
        fun onError()

        /**
         * Warn that pack is already saved in appliance.
         */
        fun onPackAlreadySaved()

        /**
         * Warn transfer progress changed.
         *
         * @param progress percent
         */
        fun onProgressChanged(progress: Int)
    }
}
