/*
 * Declares the local store for a fetched configuration keyed by version, country and language. It
 * offers a reactive read, a blocking read, a presence check, two ways to save and a full wipe.
 */
package com.zensavo.modconfiguration.api.repository.local

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationCache
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.ConfigurationDcp
import io.reactivex.Maybe

interface ConfigurationLocalDataSource {

    fun saveConfiguration(versionName: String, country: String, lang: String, configuration: ConfigurationDcp)
    /**
     * Stores a prepared cache entry as given, keeping its own version, locale and refreshAfter
     * values.
     */
    fun saveConfiguration(configuration: ConfigurationCache)

    /**
     * The Maybe can finish empty when no usable entry exists, so callers must handle completion
     * without a value.
     */
    fun getConfiguration(versionName: String, country: String, lang: String): Maybe<ConfigurationDcp>
    fun getSynchronousConfiguration(versionName: String, country: String, lang: String): ConfigurationDcp?

    fun hasData(versionName: String, country: String, lang: String): Boolean

    fun invalidateCache()
}
