/*
 * Groups the two steam-up step kinds, cooking and preparation.
 */
package com.zensavo.cookeat.addons.steamup

object SteamUpConstants {

    enum class StepType {
        COOKING, PREPARATION
    }

}
