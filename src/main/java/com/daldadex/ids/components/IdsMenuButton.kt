package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import com.daldadex.ids.components.base.IdsBaseButton
import com.daldadex.ids.components.button.R

/** The IDS menu button: an icon (or avatar) over a short label, laid out in menu grids. */
class IdsMenuButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsMenuButtonStyle,
    defStyleRes: Int = R.style.Ids_MenuButton_Default_Primary_Medium,
) : IdsBaseButton(context, attrs, defStyleAttr, defStyleRes) {
    var text: String?
        get() = currentText()
        @JvmName("setTextValue")
        set(value) = setText(value.orEmpty())

    fun getLabel(): String = currentText().orEmpty()
}
