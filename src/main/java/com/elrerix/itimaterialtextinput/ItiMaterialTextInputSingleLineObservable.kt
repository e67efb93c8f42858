/*
 * Property delegate that forwards every assignment to the edit text's setSingleLine, even when the
 * value is unchanged.
 */
package com.elrerix.itimaterialtextinput

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ItiMaterialTextInputSingleLineObservable(
    initialValue: Boolean, private val input: ItiMaterialTextInput
) :
    ObservableProperty<Boolean>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        input.getEditTextOf.setSingleLine(newValue)
    }
}
