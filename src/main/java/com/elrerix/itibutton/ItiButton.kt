package com.elrerix.itibutton

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The app's primary button: a MaterialButton in the app's button style. */
open class ItiButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialButtonStyle,
) : MaterialButton(context, attrs, defStyleAttr) {

    enum class Theme { REGULAR }

    enum class Style { PRIMARY, SECONDARY }

    var theme: Theme = Theme.REGULAR

    /** A secondary button is outlined. */
    var style: Style = Style.PRIMARY
        set(value) {
            field = value
            strokeWidth = if (value == Style.SECONDARY) resources.displayMetrics.density.toInt() else 0
        }
}
