package com.elrerix.itimaterialtextinput.data

import com.google.android.material.checkbox.MaterialCheckBox
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput

/**
 * An interface that defines the callback for handling checkbox state changes.
 * Implementations of this interface can be used to perform actions when the checkbox state changes
 * within an [com.elrerix.itimaterialtextinput.ItiMaterialTextInput].
 */
interface CheckBoxActionListener{
    /**
     * Callback method invoked when the state of a [MaterialCheckBox] changes within an
     * [ItiMaterialTextInput].
     *
     * @param checkBox The [MaterialCheckBox] whose state changed.
     * @param isChecked The new checked state of the checkbox.
     * @param input The [ItiMaterialTextInput] that owns the checkbox.
     */
    fun onCheckChanged(checkBox: MaterialCheckBox,isChecked:Boolean,input:ItiMaterialTextInput)
}
