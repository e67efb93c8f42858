/*
 * Copies the Pix code, its expiry and the formatted amount from a Pix code response into view
 * data.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PixCodeViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentPixCodeResponse

object PixCodeViewDataMapper {

    /**
     * A null response still yields view data, with all three fields null.
     */
    fun mapToPixCodeViewData(response: PaymentPixCodeResponse?): PixCodeViewData {
        return PixCodeViewData(
            pixCode = response?.pixCopyAndPaste,
            expiresAt = response?.expiresAt,
            amount = response?.amountFormatted
        )
    }
}
