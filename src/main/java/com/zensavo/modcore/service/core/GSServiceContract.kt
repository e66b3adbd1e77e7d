package com.zensavo.modcore.service.core

import androidx.annotation.MainThread

/**
 * Interface class for core service requirements.
 */
interface GSServiceContract {
    /**
     * Call on the main thread only.
     */
    @MainThread
    fun invalidate()

    @get:MainThread
    val isConfigured: Boolean
}
