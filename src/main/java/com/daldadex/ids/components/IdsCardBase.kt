package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The IDS card: a container whose background and padding come from its style; its selected state
 * reaches the background (a state list can show it).
 */
class IdsCardBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes style: Int = R.style.Ids_CardBase_Default,
) : ConstraintLayout(context, attrs, 0, style)
