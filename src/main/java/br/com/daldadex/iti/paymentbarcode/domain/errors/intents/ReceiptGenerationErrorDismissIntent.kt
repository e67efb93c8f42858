/*
 * Builds the error screen's intent for a receipt that could not be generated, using only fixed
 * resource texts and no backend error model.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity

/** The receipt could not be generated; the button and close return to the screen before. */
internal object ReceiptGenerationErrorDismissIntent {
    /**
     * Close is allowed and back is not. A secondary got_it button is the only button, and closing
     * goes back to the previous activity.
     */
    fun buildIntent(activity: Activity): Intent =
        Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                "keyDescription" to activity.getString(R.string.payment_barcode_receipt_disabled_message),
                "keyIllustration" to R.drawable.payment_barcode_ic_loading_error,
                "keyAllowClose" to true,
                "keyAllowBack" to false,
                "keyCloseShouldBackToLastActivity" to true,
                "keyButtonSecondaryTitle" to activity.getString(R.string.got_it)
            )
        )
}
