/*
 * Turns a PaymentBarcodeErrorModel into an intent for PaymentBarcodeGenericErrorActivity, putting
 * each value under its own string key in the extras.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeErrorModel
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity

/** Cancelling a scheduled payment failed: shows the backend's texts; close returns to the screen before. */
internal class PaymentBarcodeScheduleCanceledErrorIntent {
    /**
     * Only a secondary button is configured, and its tag may be null. Its title falls back to the
     * got_it string when the backend sent none. keyCloseShouldBackToLastActivity is fixed to true,
     * and the pencil illustration is always used.
     */
    fun createIntent(context: Context, errorModel: PaymentBarcodeErrorModel): Intent =
        Intent(context, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                "keyDescription" to errorModel.message,
                "SectionName" to errorModel.tagAnalyticsPagename,
                "keyButtonSecondaryTitle" to (errorModel.secondaryActionTitle ?: context.getString(R.string.got_it)),
                "keyButtonSecondaryTag" to errorModel.tagAnalyticsSecondaryAction,
                "keyAllowClose" to errorModel.allowClose,
                "keyAllowBack" to errorModel.allowBack,
                "keyCloseShouldBackToLastActivity" to true,
                "keyIllustration" to R.drawable.payment_barcode_il_pencil_error
            )
        )
}
