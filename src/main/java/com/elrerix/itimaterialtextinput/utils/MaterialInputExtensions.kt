package com.elrerix.itimaterialtextinput.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import com.elrerix.core.extensions.announceMessage
import com.elrerix.core.extensions.isAccessibilityEnabled
import com.elrerix.itimaterialtextinput.ItiMaterialTextInput

/**
 * Adds a [TextWatcher] with a custom implementation to an [ItiMaterialTextInput].
 * @param watcher An implementation of [ItiMaterialTextInputTextWatcher] to handle the text changes.
 */
fun ItiMaterialTextInput.managerInputTextWatcher(watcher: ItiMaterialTextInputTextWatcher?) {
    addTextWatcher(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            watcher?.beforeTextChanged(
                s,
                this@managerInputTextWatcher,
                start,
                count,
                after
            )
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            watcher?.onTextChanged(
                s,
                this@managerInputTextWatcher,
                start,
                before,
                count
            )
        }

        override fun afterTextChanged(s: Editable?) {
            watcher?.afterTextChanged(
                s,
                this@managerInputTextWatcher
            )
        }
    })
}

/**
 * Announces a message when the maximum length of the [ItiMaterialTextInput] is reached.
 */
fun ItiMaterialTextInput.announceLimitedFieldEnd() {
    val maxLength =
        filters.filterIsInstance<InputFilter.LengthFilter>()
            .firstOrNull()?.max

    addTextWatcher(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            // Do nothing
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            if (maxLength != null && s.length >= maxLength) {
                if (context.isAccessibilityEnabled()) {
                    context.announceMessage("tamanho m\u00e1ximo atingido")
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            // Do nothing
        }
    })
}

/**
 * Puts the item's mask watcher on the field, so typed text takes the mask's format. A null mask
 * leaves the field as it is.
 */
fun ItiMaterialTextInput.applyMask(mask: TextWatcher?) {
    mask?.let { addTextWatcher(it) }
}
