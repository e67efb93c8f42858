package br.com.daldadex.iti.sdk.customviews.barcode

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One labelled value (due date, payment date) of the boleto details. */
class BarcodeValueItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
