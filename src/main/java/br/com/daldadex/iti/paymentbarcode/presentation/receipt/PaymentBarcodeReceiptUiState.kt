/*
 * Carries what the payment receipt screen shows: resource ids for titles and image, display
 * strings, and flags for the optional info and disclaimer blocks.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receipt

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess

data class PaymentBarcodeReceiptUiState(
    @StringRes val headerTitle: Int,
    @DrawableRes val imageId: Int,
    val receiptAuth: String,
    val beneficiaryName: String,
    val isInfoVisible: Boolean,
    @StringRes val info: Int? = null,
    val infoValue: String? = null,
    val totalValue: String,
    val isDisclaimerVisible: Boolean,
    @StringRes val disclaimerTitle: Int? = null,
    val disclaimerValue: String? = null
) {

    /**
     * Wraps a shallow copy, so the emitted state is a separate instance from this one.
     */
    fun toSuccessState(): StateSuccess<PaymentBarcodeReceiptUiState> = StateSuccess(data = copy())
}
