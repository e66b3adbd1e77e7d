/*
 * Event carrying a non-connectible state, of which SELECTED is the only one.
 */
package com.zensavo.modrecipes.api.events

class NonConnectibleEvent(val nonConnectibleState: NonConnectibleState) {
    enum class NonConnectibleState {
        SELECTED
    }
}
