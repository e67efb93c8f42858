/*
 * Inflates view_card_up_limit into itself and adds no behaviour of its own; everything shown comes
 * from that layout.
 */
package com.daldadex.iti.features.creditcard.ui.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.features.creditcard.R

/** The content of the up-limit sheet (UpLimitSheetConfigurer). */
class CardUpLimitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    init {
        inflate(context, R.layout.view_card_up_limit, this)
    }
}
