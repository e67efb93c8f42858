/*
 * Text view that delegates money formatting to the TextMonetary mixin: setValueMonetary hands
 * itself and the number to setMonetaryText, which sets the shown text.
 */
package br.com.daldadex.iti.sdk.customviews.textview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import br.com.daldadex.iti.sdk.customviews.utils.TextMonetary

/**
 * TextView that shows a value formatted as money.
 */
class TextViewMonetary @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), TextMonetary {

    fun setValueMonetary(value: Number) {
        setMonetaryText(this, value)
    }
}
