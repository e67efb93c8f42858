/*
 * A TextView that can be built in code with an optional label, text style resource and line limit.
 * The init block applies each one only when it is given, so any omitted argument keeps the
 * TextView default.
 */
package com.elrerix.ititextview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.elrerix.core.extensions.applyStyle

class ItiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    label: String? = null,
    style: Int = 0,
    numberOfLines: Int? = null,
) : TextView(context, attrs) {

    init {
        applyLabel(label)
        applyStyleIfSet(style)
        applyMaxLines(numberOfLines)
    }

    private fun applyLabel(label: String?) {
        label?.let {
            setText(it)
        }
    }

    private fun applyStyleIfSet(style: Int) {
        // Zero means no style was passed, so applyStyle is skipped.
        if (style != 0) {
            applyStyle(style)
        }
    }

    private fun applyMaxLines(numberOfLines: Int?) {
        numberOfLines?.let {
            maxLines = it
        }
    }
}
