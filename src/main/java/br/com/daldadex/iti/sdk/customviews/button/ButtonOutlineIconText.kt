package br.com.daldadex.iti.sdk.customviews.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Outlined button with an icon and a label (the onboarding phone screen's WhatsApp choice). Disabled
 * it takes no clicks; the icon's alpha is set by its caller.
 */
class ButtonOutlineIconText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    val iconView: ImageView = ImageView(context)
    val labelView: TextView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        addView(iconView)
        addView(labelView)
    }

    fun setImageAlpha(alpha: Int) {
        iconView.imageAlpha = alpha
    }

    fun setEnabledState(enabled: Boolean) {
        isEnabled = enabled
        isClickable = enabled
        labelView.isEnabled = enabled
    }
}
