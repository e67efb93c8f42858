/*
 * Copies the four fields of a bank slip response straight into view data, with no formatting or
 * checks.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

import br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.model.PaymentBankSlipViewData
import br.com.daldadex.iti.creditcard.features.paymentflow.payment.remote.model.PaymentBankSlipResponse

object PaymentBankSlipMapper {

    /**
     * Values pass through unchanged and are matched by name, so a new response field needs a new
     * argument here to reach the view.
     */
    fun toViewData(response: PaymentBankSlipResponse): PaymentBankSlipViewData {
        return with(response) {
            PaymentBankSlipViewData(
                amount = amount,
                bankSlip = bankSlip,
                descriptionPayment = descriptionPayment,
                dueDate = dueDate
            )
        }
    }
}
