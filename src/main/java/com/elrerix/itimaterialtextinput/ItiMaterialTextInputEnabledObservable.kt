/*
 * Property delegate that, only when the Boolean actually changes, sets the input layout's enabled
 * state and then refreshes the box background; reassigning the same value does nothing.
 */
package com.elrerix.itimaterialtextinput

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ItiMaterialTextInputEnabledObservable(
    initialValue: Boolean, private val input: ItiMaterialTextInput
) :
    ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        if (newValue != oldValue) {
            input.getInputLayoutOf.isEnabled = newValue
            input.runUpdateBoxBackground()
        }
    }
}
