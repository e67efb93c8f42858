package br.com.daldadex.iti.sdk.customviews.receipt.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The receipt screen's body, built by a ReceiptDetailsAdapter through its ReceiptCreator.
 */
class ReceiptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    interface ReceiptCreator
}
