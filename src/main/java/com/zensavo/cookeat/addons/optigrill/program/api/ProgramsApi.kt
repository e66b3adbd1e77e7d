/*
 * Process-wide entry point for loading grill programs. initialize() creates one instance whose
 * Retrofit service backs a repository combining local and remote data sources, and instance
 * returns it or throws if initialize() has not run. Programs are requested with the current
 * config's domain, market and language. The filtered variant drops server programs without cooking
 * preferences and always puts a locally built manual-mode program first, even when loading fails.
 */
package com.zensavo.cookeat.addons.optigrill.program.api

import com.google.gson.GsonBuilder
import com.zensavo.cookeat.R
import com.zensavo.cookeat.addons.optigrill.program.data.ProgramDataSource
import com.zensavo.cookeat.addons.optigrill.program.data.ProgramRepository
import com.zensavo.cookeat.addons.optigrill.program.data.bean.Media
import com.zensavo.cookeat.addons.optigrill.program.data.bean.Program
import com.zensavo.cookeat.addons.optigrill.program.data.bean.ResourceMedia
import com.zensavo.cookeat.addons.optigrill.program.data.local.ProgramLocalDataSource
import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.ProgramCacheError
import com.zensavo.cookeat.addons.optigrill.program.data.remote.ProgramRemoteDataSource
import com.zensavo.cookeat.addons.optigrill.program.data.remote.ProgramRetrofitInterface
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ProgramsApi {

    private var moduleConfig: ProgramModuleConfig
    private var manualModeLabel: String
    /**
     * Assigned only by resetAndConfigure, which the constructor calls before anything reads it.
     */
    private lateinit var service: ProgramRetrofitInterface
    private val repository: ProgramRepository

    private constructor(moduleConfig: ProgramModuleConfig, manualModeLabel: String) {
        this.moduleConfig = moduleConfig
        this.manualModeLabel = manualModeLabel
        // Must run before the remote data source is created, since that reads service; otherwise
        // the lateinit access throws.
        resetAndConfigure(moduleConfig)
        val localDataSource = ProgramLocalDataSource()
        val remoteDataSource = ProgramRemoteDataSource(service)
        repository = ProgramRepository(localDataSource, remoteDataSource)
    }

    /**
     * The remote data source keeps the service it was built with, so a service created by a later
     * call is stored only in this field, while moduleConfig does switch to newConfig.
     */
    fun resetAndConfigure(newConfig: ProgramModuleConfig) {
        this.moduleConfig = newConfig
        service = Retrofit.Builder()
                .baseUrl(newConfig.baseUrl)
                .client(moduleConfig.okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setDateFormat(DATE_FORMAT).create()))
                .build()
                .create<ProgramRetrofitInterface>(ProgramRetrofitInterface::class.java)
    }

    /**
     * Delegates straight to the repository, passing the domain, market and language from whichever
     * config is current at call time.
     */
    fun getPrograms(applianceGroup: String, callback: ProgramDataSource.GetProgramsCallback<List<Program>>) {
        repository.getPrograms(
                applianceGroup, moduleConfig.domain, moduleConfig.market,
                moduleConfig.lang, callback)
    }

    fun getFilteredProgramsWithManualMode(
            applianceGroup: String, callback: ProgramDataSource.GetProgramsCallback<List<Program>>) {
        getPrograms(applianceGroup, object : ProgramDataSource.GetProgramsCallback<List<Program>> {
            override fun onProgramsLoaded(data: List<Program>?) {
                callback.onProgramsLoaded(addManualMode(removeRemoteManualProgram(data)))
            }

            // On a cache error the caller still gets onProgramsLoaded, with a list holding only
            // the manual-mode program, so onError is never forwarded.
            override fun onError(error: ProgramCacheError) {
                callback.onProgramsLoaded(addManualMode(ArrayList()))
            }
        })
    }

    /**
     * Remove manual program from server response.
     */
    private fun removeRemoteManualProgram(programs: List<Program>?): List<Program> {
        // Manual mode is recognised by its empty cookingPreferences, so any server program with
        // none is dropped; a null list yields an empty result.
        val filteredPrograms : MutableList<Program> = ArrayList()

        programs?.forEach { current: Program ->
            if (!current.cookingPreferences.isEmpty()) {
                filteredPrograms.add(current)
            }
        }
        return filteredPrograms
    }

    /**
     * Add manual program as the first position of the list.
     */
    private fun addManualMode(programs: List<Program>): List<Program> {
        val mediaImageManualMode = ResourceMedia(
                media = Media(resource = R.drawable.ic_optigrill_manual_mode)
        )
        val manualProgram = Program(
                name = manualModeLabel,
                key = "",
                resourceMedia = mediaImageManualMode,
                parameterSettings = emptyList(), // Empty lists are used for manual mode
                cookingPreferences = emptyList() // Empty lists are used for manual mode
        )

        val programsList: MutableList<Program> = mutableListOf<Program>()
        programsList.addAll(programs)
        // Inserting at index 0 shifts the loaded programs down, so the manual program is always
        // first.
        programsList.add(0, manualProgram)

        return programsList
    }

    fun deleteData() {
        repository.resetData()
    }

    companion object {
        @Volatile
        private var programApi: ProgramsApi? = null
        /**
         * Each call replaces any earlier instance, so the new one gets its own repository and
         * service.
         */
        fun initialize(moduleConfig: ProgramModuleConfig, manualModeLabel: String) {
            synchronized(ProgramsApi::class.java) {
                programApi = ProgramsApi(moduleConfig, manualModeLabel)
            }
        }

        @JvmStatic
        val instance: ProgramsApi
            /**
             * Throws IllegalStateException until initialize() has stored an instance.
             */
            @Synchronized get() {
                synchronized(ProgramsApi::class.java) {
                    return programApi ?: throw IllegalStateException("You must call initialize() method before getting instance !")
                }
            }
    }
}

/**
 * Pattern handed to Gson's setDateFormat, used when converting Date fields in Retrofit responses.
 */
private const val DATE_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.ssssss"
