package com.elrerix.itimaterialtextinput.utils

import android.text.Editable
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput

interface ItiMaterialTextInputTextWatcher {
    /**
     * Called before text changes.
     * @param charSequence The text sequence before the change.
     * @param itiMaterialTextInput The input field being observed.
     * @param start The starting position where text is changed.
     * @param count The number of characters that were replaced.
     * @param after The length of the text to replace [start] and [count].
     */
    fun beforeTextChanged(
        charSequence: CharSequence?, itiMaterialTextInput: ItiMaterialTextInput,
        start: Int, count: Int, after: Int
    ) {
    }

    /**
     * Called when text changes.
     * @param charSequence The new text sequence.
     * @param itiMaterialTextInput The input field being observed.
     * @param start The starting position of the new text.
     * @param before The length of text before the change.
     * @param count The number of characters added.
     */
    fun onTextChanged(
        charSequence: CharSequence?, itiMaterialTextInput: ItiMaterialTextInput,
        start: Int, before: Int, count: Int
    ) {
    }

    /**
     * Called after text changes.
     * @param editable The text after the change.
     * @param itiMaterialTextInput The input field being observed.
     */
    fun afterTextChanged(editable: Editable?, itiMaterialTextInput: ItiMaterialTextInput) {}
}
