package com.zensavo.cookeat.addons.optigrill.program.data

import com.zensavo.cookeat.addons.optigrill.program.data.local.cache.ProgramCacheError

/**
 * Source of programs delivered through a callback rather than a return value, so one caller
 * contract fits cached and remote loading alike.
 */
interface ProgramDataSource<T> {

    /**
     * Get Programs.
     *
     * @param applianceGroup group for which we want to get programs
     * @param domain domain for which we want to get programs
     * @param market market for which we want to get programs
     * @param lang lang for which we want to get programs
     * @param callback callback called on success or error
     */
    fun getPrograms(
        applianceGroup: String,
        domain: String,
        market: String,
        lang: String,
        callback: GetProgramsCallback<T>,
    )

    /**
     * Drops any stored program data so the next request cannot be served from what was kept
     * before.
     */
    fun resetData()

    interface GetProgramsCallback<T> {
        /**
         * Call on success.
         *
         * @param programs programs to return
         */
        fun onProgramsLoaded(programs: T?)

        /**
         * Call on error.
         *
         * @param error cache error occurred
         */
        fun onError(error: ProgramCacheError)
    }
}
