/*
 * Builds the receipt state for a barcode payment. Every optional part depends on one check, a
 * non-null and non-empty disclaimerValue. Private extensions turn that check into the info flag,
 * the info title, the disclaimer flag and the fee title, so both blocks appear or vanish together.
 * infoValue is never set here, so it keeps its null default.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receipt.mapper

import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentConfirmationModel
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.PaymentBarcodeReceiptUiState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedValue

internal class PaymentBarcodeReceiptUiStateBarcodeMapper {

    /**
     * Example: disclaimerValue "" gives both flags false and both titles null; any non-empty text
     * gives both flags true, with the description and fee strings.
     */
    fun toUiState(
        confirmationModel: PaymentBarcodePaymentConfirmationModel
    ): PaymentBarcodeReceiptUiState = PaymentBarcodeReceiptUiState(
        headerTitle = R.string.payment_barcode_receipt_header,
        imageId = R.drawable.payment_barcode_ic_exito,
        receiptAuth = confirmationModel.receiptAuth,
        beneficiaryName = confirmationModel.beneficiaryName,
        isInfoVisible = confirmationModel.hasDescription(),
        info = confirmationModel.getDescriptionTitleRes(),
        totalValue = confirmationModel.totalValue.toFormattedValue(),
        isDisclaimerVisible = confirmationModel.hasDisclaimer(),
        disclaimerTitle = confirmationModel.getFeeTitleRes(),
        disclaimerValue = confirmationModel.disclaimerValue
    )

    /**
     * Forwards to getDescriptionRes, so the info title follows the same disclaimer rule.
     */
    private fun PaymentBarcodePaymentConfirmationModel.getDescriptionTitleRes(): Int? {
        return this.getDescriptionRes()
    }

    // The description line is only shown when the model carries a disclaimer value
    private fun PaymentBarcodePaymentConfirmationModel.getDescriptionRes(): Int? {
        return if (this.disclaimerValue.isNullOrEmpty()) {
            null
        } else {
            R.string.payment_barcode_receipt_description
        }
    }

    /**
     * Uses the same null-or-empty test as the description, here yielding the fee title.
     */
    private fun PaymentBarcodePaymentConfirmationModel.getFeeTitleRes(): Int? {
        return if (this.disclaimerValue.isNullOrEmpty()) {
            null
        } else {
            R.string.payment_barcode_receipt_fee
        }
    }

    private fun PaymentBarcodePaymentConfirmationModel.hasDescription(): Boolean {
        return !this.disclaimerValue.isNullOrEmpty()
    }

    private fun PaymentBarcodePaymentConfirmationModel.hasDisclaimer(): Boolean {
        return !this.disclaimerValue.isNullOrEmpty()
    }
}
