/*
 * Holds the texts, flags, illustration and callbacks a generic error screen is built from; only
 * the title is required, and every other field has a default.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.genericerror

import android.app.Activity
import br.com.daldadex.iti.paymentbarcode.presentation.customviews.genericerrorview.PaymentBarcodeErrorViewListener

/**
 * By default back is disallowed and close is allowed, and the Activity and listener are null.
 */
data class GenericErrorUiState(
    val title: String,
    val description: String? = null,
    val primaryActionTitle: String? = null,
    val secondaryActionTitle: String? = null,
    val alternativeActionTitle: String? = null,
    val allowBack: Boolean = false,
    val allowClose: Boolean = true,
    val illustrationImage: Int? = null,
    val illustrationIsSvg: Boolean = false,
    val actualActivity: Activity? = null,
    val errorViewListener: PaymentBarcodeErrorViewListener? = null
)
