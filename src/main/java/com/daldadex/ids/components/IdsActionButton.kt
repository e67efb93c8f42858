package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import com.daldadex.ids.components.base.IdsBaseButton
import com.daldadex.ids.components.button.R
import kotlin.DeprecationLevel
import kotlin.ReplaceWith

/**
 * At WARNING level, existing callers still compile and only see a warning.
 */
@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "Use the new IdsButton instead. For more information visit Button documentation on docs folder.",
    replaceWith = ReplaceWith("IdsButton", "com.daldadex.ids.components.button.IdsButton")
)
class IdsActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsActionButtonStyle,
    defStyleRes: Int = R.style.Ids_ActionButton_Default_Primary_Medium
): IdsBaseButton(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
    defStyleRes = defStyleRes
) {
    /**
     * Takes a resource id and passes it to the base setIcon.
     */
    override fun setIcon(icon: Int) {
        super.setIcon(icon)
    }

    /**
     * Takes an icon code and passes it to the base setIcon unchanged, including null.
     */
    override fun setIcon(icon: String?) {
        super.setIcon(icon)
    }
}
