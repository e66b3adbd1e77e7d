/*
 * Adds main-thread configure to the readable brand values and service contract.
 */
package com.zensavo.modcore.service.core.brand

import androidx.annotation.MainThread

import com.zensavo.modcore.service.core.GSServiceContract

interface GSBrandService : GSBrandContent, GSServiceContract {

    @MainThread
    fun configure(configuration: GSBrandConfiguration)
}
