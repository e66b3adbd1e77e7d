/*
 * Boolean property delegate that calls notifyBooleanChanged on the given activity after every
 * assignment, so it can re-check whether to start pairing.
 */
package com.zensavo.cookeat.iot

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ProductCreationFinishedObservable(initialValue: Boolean, private val activity: IotPairingOnBoardingActivity) : ObservableProperty<Boolean>(
    initialValue
) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        activity.notifyBooleanChanged()
    }
}
