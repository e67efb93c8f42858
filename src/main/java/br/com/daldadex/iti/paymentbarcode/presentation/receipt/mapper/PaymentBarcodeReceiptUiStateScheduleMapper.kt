/*
 * Builds the receipt state for a scheduled payment, with the schedule header, the schedule image
 * and the schedule description.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receipt.mapper

import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentConfirmationModel
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.PaymentBarcodeReceiptUiState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedValue

internal class PaymentBarcodeReceiptUiStateScheduleMapper {

    /**
     * Both blocks are always shown, but infoValue keeps its null default, so the info block
     * carries only its title; the disclaimer text comes straight from the model even when it is
     * null or empty.
     */
    fun toUiState(confirmationModel: PaymentBarcodePaymentConfirmationModel): PaymentBarcodeReceiptUiState = PaymentBarcodeReceiptUiState(
        headerTitle = R.string.payment_barcode_receipt_schedule_header,
        imageId = R.drawable.payment_barcode_ic_schedule_success,
        receiptAuth = confirmationModel.receiptAuth,
        beneficiaryName = confirmationModel.beneficiaryName,
        isInfoVisible = true,
        info = R.string.payment_barcode_receipt_description_schedule,
        totalValue = confirmationModel.totalValue.toFormattedValue(),
        isDisclaimerVisible = true,
        disclaimerTitle = R.string.payment_barcode_receipt_disclaimer_schedule,
        disclaimerValue = confirmationModel.disclaimerValue
    )
}
