package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import com.daldadex.ids.components.base.IdsBaseButton
import com.daldadex.ids.components.button.R

/**
 * The IDS main (call to action) button. [appearance], when given, is the button style to build it
 * with, in place of the theme's default.
 */
class IdsMainButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsMainButtonStyle,
    defStyleRes: Int = R.style.Ids_Button_Main_Hug_Default_Primary,
    @StyleRes appearance: Int = 0,
) : IdsBaseButton(
    context,
    attrs,
    if (appearance != 0) 0 else defStyleAttr,
    if (appearance != 0) appearance else defStyleRes,
) {
    var text: String?
        get() = currentText()
        @JvmName("setTextValue")
        set(value) = setText(value.orEmpty())

    val label: String? get() = currentText()

    var isLoading: Boolean
        @JvmName("isLoadingValue")
        get() = isLoading()
        @JvmName("setLoadingValue")
        set(value) = setLoading(value)
}
