/*
 * Keeps launch flags and the last saved version code in Hawk under fixed keys, exposed as
 * companion properties whose getters fall back to defaults when a key has never been written.
 */
package com.zensavo.cookeat.utils

import com.orhanobut.hawk.Hawk

class CookeatPrefHelper {
    companion object {

        private const val LAST_VERSION_CODE_SAVED_KEY = "LAST_VERSION_CODE_SAVED"
        private const val FIRST_LAUNCH_KEY = "FIRST_LAUNCH"
        private const val FIRST_LAUNCH_AFTER_UPDATE_KEY = "FIRST_LAUNCH_AFTER_UPDATE"
        /**
         * Returned by lastVersionCodeSaved until a version code has been stored.
         */
        const val VERSION_CODES_UNSET = -1

        var lastVersionCodeSaved: Int
            get() {
                return Hawk.get<Int>(LAST_VERSION_CODE_SAVED_KEY, VERSION_CODES_UNSET)
            }
            set(versionCode) {
                Hawk.put(LAST_VERSION_CODE_SAVED_KEY, versionCode)
            }

        var isFirstLaunch: Boolean
            get() {
                // Defaults to true, so a fresh install reads as a first launch until false is
                // stored.
                return Hawk.get<Boolean>(FIRST_LAUNCH_KEY, true) // Call method to know if first launch
            }
            set(firstLaunch) {
                Hawk.put(FIRST_LAUNCH_KEY, firstLaunch)
            }

        var isFirstLaunchAfterUpdate: Boolean
            get() {
                // Defaults to false until a caller stores true.
                return Hawk.get<Boolean>(FIRST_LAUNCH_AFTER_UPDATE_KEY, false) // Call method to know if first launch after update
            }
            set(firstLaunchAfterUpdate) {
                Hawk.put(FIRST_LAUNCH_AFTER_UPDATE_KEY, firstLaunchAfterUpdate)
            }
    }
}
