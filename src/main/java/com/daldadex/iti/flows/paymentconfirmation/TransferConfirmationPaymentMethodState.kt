/*
 * Lists the states of the payment method section: which user context to show, the balance or a
 * card to set, and three QR code payment cases.
 */
package com.daldadex.iti.flows.paymentconfirmation

import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferUserContext

sealed class TransferConfirmationPaymentMethodState {
    data class ShowPaymentMethod(
        val entityType: TransferUserContext
    ) : TransferConfirmationPaymentMethodState()

    /**
     * The payment method may be null here, while SetDataCard requires one.
     */
    data class SetBalance(
        val paymentMethod: PaymentMethodVO?
    ) : TransferConfirmationPaymentMethodState()

    /**
     * selected says whether this card is shown as the chosen one.
     */
    data class SetDataCard(
        val paymentMethod: PaymentMethodVO,
        val selected: Boolean
    ) : TransferConfirmationPaymentMethodState()

    /**
     * These three objects carry no data, so the type alone picks the schedule, withdraw or change
     * case.
     */
    object PixQrCodePaymentSchedule : TransferConfirmationPaymentMethodState()
    object PixQrCodePaymentWithDraw : TransferConfirmationPaymentMethodState()
    object PixQrCodePaymentChange : TransferConfirmationPaymentMethodState()
}
