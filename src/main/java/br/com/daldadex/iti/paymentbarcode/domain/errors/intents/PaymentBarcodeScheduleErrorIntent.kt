/*
 * Builds the generic error screen's intent from a PaymentBarcodeBaseErrorState, reading its texts
 * through the state's ErrorContent rather than the model directly.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity

/** The schedule could not be confirmed: shows the backend's texts; close returns to the confirmation. */
internal class PaymentBarcodeScheduleErrorIntent {
    fun buildIntent(context: Context, errorState: PaymentBarcodeBaseErrorState): Intent {
        // ErrorContent only forwards the state's errorModel, so these are the values the backend
        // applied to it.
        val content = errorState.errorContent()
        // No secondary tag is passed, and the secondary title falls back to got_it. Closing
        // returns to the previous activity, and the clock illustration is fixed.
        return Intent(context, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
            bundleOf(
                "keyDescription" to content.description(),
                "SectionName" to content.sectionName(),
                "keyButtonSecondaryTitle" to (content.secondaryButtonTitle() ?: context.getString(R.string.got_it)),
                "keyAllowClose" to content.allowClose(),
                "keyAllowBack" to content.allowBack(),
                "keyCloseShouldBackToLastActivity" to true,
                "keyIllustration" to R.drawable.payment_barcode_ic_clock
            )
        )
    }
}
