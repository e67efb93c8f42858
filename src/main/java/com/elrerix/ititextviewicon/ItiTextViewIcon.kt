/*
 * A text view that shows a glyph taken from a string resource and gets a default style at
 * construction. setAppearance then sets the text, the size from dpToPxFloat, and the colour from
 * uiColour.
 */
package com.elrerix.ititextviewicon

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.elrerix.core.extensions.applyStyle
import com.elrerix.core.extensions.dpToPxFloat
import com.elrerix.core.extensions.uiColour

open class ItiTextViewIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        applyStyle(R.style.ititextviewicon_Default)
    }

    fun setAppearance(
        icon: Int,
        size: Int,
        color: Int,
    ) {
        setText(icon)
        // The converted value is passed as raw pixels, so it is not scaled again.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPxFloat(size))
        setTextColor(uiColour(color))
    }
}
