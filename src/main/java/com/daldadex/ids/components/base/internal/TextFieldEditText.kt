package com.daldadex.ids.components.base.internal

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The edit text inside the IDS text fields. The cursor never goes before [minCursorPosition] (a
 * currency symbol, for example), and masks change its text through [applyTextChange].
 */
class TextFieldEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var minCursorPosition: Int = 0

    /** True while a mask rewrites the text, so text watchers can skip the mask's own changes. */
    var isApplyingChange: Boolean = false
        private set

    fun applyTextChange(change: () -> Unit) {
        if (isApplyingChange) return change()
        isApplyingChange = true
        try {
            change()
        } finally {
            isApplyingChange = false
        }
    }

    /** Limits the text to [length] characters; a negative length removes the limit. */
    fun setTextLimit(length: Int) {
        filters = filters.filterNot { it is InputFilter.LengthFilter }.toTypedArray() +
            if (length >= 0) arrayOf<InputFilter>(InputFilter.LengthFilter(length)) else emptyArray()
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        val length = text?.length ?: 0
        val min = minCursorPosition.coerceAtMost(length)
        if (selStart < min || selEnd < min) {
            setSelection(maxOf(selStart, min), maxOf(selEnd, min))
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}
