package br.com.daldadex.iti.sdk.customviews.barcode

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The payment data section of the boleto details. */
class BarcodePaymentDataView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
