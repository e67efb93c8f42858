package com.elrerix.iticreditcardview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The picture of a credit card that the card screens show; nothing sets its content yet. */
class ItiCreditCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
