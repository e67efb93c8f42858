package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.daldadex.ids.components.R
import com.daldadex.ids.components.extension.setAccessibilityClassName

/**
 * The IDS number selector: a round, selectable number (a day of a calendar, say). Selected, it is
 * filled with the brand colour and its number turns white.
 */
class IdsNumberSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.ids_number_selector_background)
        isClickable = true
        refreshTextColor()
    }

    fun setLabelNumber(number: Int) {
        text = number.toString()
    }

    fun getLabelText(): String = text.toString()

    /** Announces the selector as a button; its selected state is announced with it. */
    fun applyAccessibility() = setAccessibilityClassName(Button::class.java.name)

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        refreshTextColor()
    }

    private fun refreshTextColor() {
        setTextColor(
            ContextCompat.getColor(
                context,
                if (isSelected) R.color.ids_palette_white else R.color.ids_palette_neutral_base,
            )
        )
    }
}
