/*
 * Stores the stub-mode flag in Hawk, which defaults to false. The init block comes before the
 * property, so Hawk is built before its stored value is read.
 */
package com.zensavo.modcore.service.stub

import android.content.Context
import com.orhanobut.hawk.Hawk

class StubDataManager(context: Context) {

    companion object {
        private const val PREF_VALUE_KEY = "IS_STUB_MODE_ENABLED_PREF_VALUE_KEY"
    }

    init {
        if (!Hawk.isBuilt()) {
            Hawk.init(context)
                .build()
        }
    }

    var isStubModeEnabled: Boolean = Hawk.get(PREF_VALUE_KEY, false)
        set(value) {
            field = value
            // Each assignment, including a toggle, is written straight through to storage.
            Hawk.put(PREF_VALUE_KEY, field)
        }

    fun toggleStubModeEnabled() {
        isStubModeEnabled = isStubModeEnabled.not()
    }
}
