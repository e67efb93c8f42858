package com.elrerix.itiwarningflatcardview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The flat warning card of the elrerix widgets: a frame for the warning that its layout holds.
 */
class ItiWarningFlatCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
