/*
 * Only inflates the partial payment layout into itself. It has no state and no callbacks; its
 * whole content comes from the layout, and a sheet configurer hosts it.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.payment

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.features.creditcard.R

/** The content of the partial payment sheet (PartialPaymentSheetConfigurer). */
class PartialPaymentInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    init {
        inflate(context, R.layout.view_partial_payment_info, this)
    }
}
