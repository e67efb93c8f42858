package com.elrerix.itimaterialtextinput.data

/**
 * Data class representing a checkbox item within an [com.elrerix.itimaterialtextinput.ItiMaterialTextInput].
 *
 * @property checkBoxSelected Indicates whether the checkbox is selected.
 * @property checkBoxTextId The resource ID of the string to be displayed as the checkbox label.
 *                          This should be a string resource (e.g., R.string.checkbox_label).
 * @property checkBoxAction An optional action listener ([CheckBoxActionListener]) to handle
 *                           checkbox state changes.
 */
data class CheckBoxItem(
    val checkBoxSelected:Boolean,
    val checkBoxTextId:Int,
    val checkBoxAction:CheckBoxActionListener?
)
