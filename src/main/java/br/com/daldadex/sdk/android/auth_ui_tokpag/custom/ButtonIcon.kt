package br.com.daldadex.sdk.android.auth_ui_tokpag.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatButton

/** A header button; it shows the word of its action (back, close). */
class ButtonIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.borderlessButtonStyle
) : AppCompatButton(context, attrs, defStyle) {

    init {
        gravity = Gravity.CENTER
        isAllCaps = false
    }
}
