package br.com.daldadex.iti.creditcard.common.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

/** The round icon button (close, back) of the credit card screens. */
class CreditCardButtonIcon @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageButton(context, attrs)
