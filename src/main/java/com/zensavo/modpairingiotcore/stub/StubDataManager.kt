/*
 * Keeps a stub-mode flag persisted with Hawk under one key; it reads false when nothing is stored,
 * and every assignment, toggling included, writes the new value back.
 */
package com.zensavo.modpairingiotcore.stub

import com.orhanobut.hawk.Hawk

internal class StubDataManager{

    companion object {
        private const val PREF_VALUE_KEY = "IS_STUB_MODE_ENABLED_PREF_VALUE_KEY"
    }

    fun toggleStubModeEnabled() {
        isStubModeEnabled = !isStubModeEnabled
    }

    var isStubModeEnabled: Boolean = Hawk.get(PREF_VALUE_KEY, false)
        set(newValue) {
            field = newValue
            Hawk.put(PREF_VALUE_KEY, field)
        }
}
