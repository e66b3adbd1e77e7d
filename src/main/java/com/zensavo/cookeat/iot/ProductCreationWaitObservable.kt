/*
 * Boolean property delegate that calls the activity's notifyBooleanChanged after each assignment,
 * whether or not the value changed.
 */
package com.zensavo.cookeat.iot

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ProductCreationWaitObservable(initialValue: Boolean, private val activity: IotPairingOnBoardingActivity) : ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        activity.notifyBooleanChanged()
    }
}
