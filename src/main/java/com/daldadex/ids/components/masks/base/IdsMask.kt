package com.daldadex.ids.components.masks.base

import android.text.Editable
import android.text.InputType
import com.daldadex.ids.components.base.BaseTextField
import com.daldadex.ids.components.base.internal.TextFieldEditText

/**
 * A mask of an IDS text field: it formats what is typed ([applyMask], called on each change) and
 * validates it ([validate] gives the broken rule, or null when the text is valid).
 */
abstract class IdsMask {

    /** Told when the field's text breaks a rule of its mask. */
    interface OnMaskErrorListener {
        fun <E> onMaskError(view: BaseTextField, rule: E?, text: String) {}

        /** Told after each change whose text breaks a rule ([value]), with the text as typed ([raw]). */
        fun <E> onMaskInvalid(view: BaseTextField, value: E?, raw: String) {}

        /** Told after each change whose text keeps every rule ([value] is the text as typed, [raw] unmasked). */
        fun <E> onMaskValid(view: BaseTextField, value: E?, raw: String) {}

        /** Told after every change, valid or not, with the text as typed and unmasked ([raw]). */
        fun <E> onMaskValueChanged(view: BaseTextField, previousValue: E, raw: String) {}
    }

    open val inputType: Int
        get() = InputType.TYPE_CLASS_TEXT

    /** The longest text the field takes. */
    open val maxLength: Int
        get() = getMaskLength()

    /** The length of the longest formatted text. */
    open val textLength: Int
        get() = maxLength

    open fun getMaskLength(): Int = Int.MAX_VALUE

    open fun getPlaceholderCount(): Int = 0

    open fun countPlaceholders(): Int = getPlaceholderCount()

    open fun getMinLength(): Int = 0

    /** The rule that [value] breaks, or null. */
    abstract fun validate(value: String): Any?

    open fun isValid(value: String): Boolean = validate(value) == null

    /** The text without the mask's formatting. */
    open fun strip(input: String): String = input

    open fun normalize(value: String): String = strip(value)

    open fun unmask(masked: String): String = strip(masked)

    fun stripNonDigits(value: String): String = value.filter { it.isDigit() }

    /** The text as the mask shows it. */
    open fun maskValue(value: String): String = value

    /** Called after each change of the field's text. */
    open fun onTextChanged(editText: TextFieldEditText, editable: Editable?) = applyMask(editText, editable)

    open fun applyMask(editText: TextFieldEditText, editable: Editable?) {}
}
