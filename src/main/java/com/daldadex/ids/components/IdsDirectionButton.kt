/*
 * Declares a deprecated button that adds no behaviour to IdsBaseButton. It only supplies its own
 * default style attribute and style resource, so everything else comes from the base class.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import com.daldadex.ids.components.base.IdsBaseButton
import com.daldadex.ids.components.button.R

@Deprecated(
    message = "Use the new IdsButton instead. For more information visit Button documentation on docs folder.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith(
        expression = "IdsButton",
        imports = ["com.daldadex.ids.components.button.IdsButton"]
    )
)
/**
 * JvmOverloads generates the constructors a layout inflater needs, filling the missing arguments
 * from these defaults.
 */
class IdsDirectionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.idsDirectionButtonStyle,
    defStyleRes: Int = R.style.Ids_DirectionButton_Default_Primary_Medium
) : IdsBaseButton(context, attrs, defStyleAttr, defStyleRes)
