/*
 * Models what the confirmation message area shows: either a message with its sender and QR code
 * context, or text the user typed.
 */
package com.daldadex.iti.flows.paymentconfirmation

import br.com.daldadex.iti.pix.core.data.dto.PaymentEntryMode
import br.com.daldadex.iti.pix.core.data.dto.QrCodeType
import com.daldadex.iti.flows.paymentconfirmation.presentation.TransferUserContext

sealed class TransferConfirmationMessageState {
    /**
     * Every field except isAllowed and isQrCodeStatic is nullable, so consumers must handle each
     * one being missing.
     */
    data class ShowMessage(
        val name: String?,
        val message: String?,
        val isAllowed: Boolean,
        val isQrCodeStatic: Boolean,
        val entityType: TransferUserContext?,
        val entryMode: PaymentEntryMode?,
        val qrCodeType: QrCodeType?
    ) : TransferConfirmationMessageState()

    /**
     * Unlike ShowMessage, this message can never be null.
     */
    data class UserInsertedMessage(val message: String) : TransferConfirmationMessageState()
}
