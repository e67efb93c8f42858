/*
 * Shows a value or a masked placeholder, switched by a toggle button. All display goes through
 * render, which sets the text, the toggle's icon and its accessibility description from one flag.
 * The flag starts false, so the masked text shows first, and each tap flips it and re-renders.
 * Setting a new value keeps the current shown or masked choice.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.daldadex.ids.components.R
import com.daldadex.ids.components.extension.resolveIcon

/**
 * The IDS value with a visibility toggle: a value (a balance, say) that the eye button shows or
 * masks. It starts masked.
 */
class IdsValueVisibility @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val valueText: IdsText
    private val toggle: IdsIconButton
    /**
     * Held apart from the text view, so the real value survives while the masked text is
     * displayed.
     */
    private var value: String = ""
    private var isValueVisible = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.ids_value_visibility, this)
        valueText = findViewById(R.id.ids_value_visibility_value)
        toggle = findViewById(R.id.ids_value_visibility_toggle)
        toggle.setOnClickListener {
            isValueVisible = !isValueVisible
            render()
        }
        render()
    }

    fun setLabelValueText(text: String) {
        value = text
        render()
    }

    private fun render() {
        valueText.text = if (isValueVisible) value else context.getString(R.string.ids_value_visibility_masked)
        // Icon and description follow the same flag as the text, so all three switch together on
        // each tap.
        toggle.setIcon(
            context.resolveIcon(
                if (isValueVisible) R.attr.ids_icon_visibilityOff_base else R.attr.ids_icon_visibilityOn_base
            )
        )
        toggle.contentDescription = context.getString(
            if (isValueVisible) R.string.ids_value_visibility_hide else R.string.ids_value_visibility_show
        )
    }
}
