/*
 * Adapts checkbox checked-change events to a CheckBoxActionListener, passing the stored
 * MaterialCheckBox and text input instead of the CompoundButton the framework supplies.
 */
package com.elrerix.itimaterialtextinput

import android.widget.CompoundButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.elrerix.itimaterialtextinput.data.CheckBoxActionListener

class ItiMaterialTextInputCheckBoxListener(
    private val listener: CheckBoxActionListener,
    private val input: ItiMaterialTextInput,
    private val box: MaterialCheckBox
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton?, checked: Boolean) {
        listener.onCheckChanged(box, checked, input)
    }
}
