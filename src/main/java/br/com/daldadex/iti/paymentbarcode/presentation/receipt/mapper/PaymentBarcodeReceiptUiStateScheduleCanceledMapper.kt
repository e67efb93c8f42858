/*
 * Builds the receipt state for a canceled schedule, using the schedule image and the canceled
 * header. Both optional blocks are forced visible with fixed titles. Unlike the other origin
 * mappers, it copies infoValue from the model.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receipt.mapper

import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentConfirmationModel
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.PaymentBarcodeReceiptUiState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedValue

internal class PaymentBarcodeReceiptUiStateScheduleCanceledMapper {

    /**
     * Visibility does not depend on the model here, so a null infoValue or disclaimerValue still
     * reaches the screen with its block shown.
     */
    fun toUiState(confirmationModel: PaymentBarcodePaymentConfirmationModel): PaymentBarcodeReceiptUiState = PaymentBarcodeReceiptUiState(
        headerTitle = R.string.payment_barcode_receipt_schedule_canceled_header,
        imageId = R.drawable.payment_barcode_ic_schedule_success,
        receiptAuth = confirmationModel.receiptAuth,
        beneficiaryName = confirmationModel.beneficiaryName,
        isInfoVisible = true,
        info = R.string.payment_barcode_receipt_description_schedule_canceled,
        infoValue = confirmationModel.infoValue,
        totalValue = confirmationModel.totalValue.toFormattedValue(),
        isDisclaimerVisible = true,
        disclaimerTitle = R.string.payment_barcode_receipt_disclaimer_schedule_canceled,
        disclaimerValue = confirmationModel.disclaimerValue
    )
}
