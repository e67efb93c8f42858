/*
 * Holds the confirm button's state: one variant with the user context and flags for split request,
 * gift, scheduled QR code date and change or withdraw.
 */
package com.daldadex.iti.flows.paymentconfirmation

import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferUserContext

sealed class TransferConfirmationButtonState {
    data class ShowConfirmPayment(
        val entityType: TransferUserContext,
        val isSplitRequest: Boolean,
        val isGift: Boolean,
        val isScheduleQrCodeDate: Boolean,
        val changeOrWithdraw: Boolean
    ) : TransferConfirmationButtonState()
}
