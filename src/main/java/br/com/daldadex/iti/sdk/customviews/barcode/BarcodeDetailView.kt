package br.com.daldadex.iti.sdk.customviews.barcode

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The boleto's code block of the details screen. */
class BarcodeDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
