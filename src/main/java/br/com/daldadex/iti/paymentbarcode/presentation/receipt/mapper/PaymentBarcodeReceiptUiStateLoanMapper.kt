/*
 * Builds the receipt state for a loan. Only the auth code, the beneficiary and the formatted total
 * come from the model; the info block is fixed to the loan description and always shown.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receipt.mapper

import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentConfirmationModel
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.PaymentBarcodeReceiptUiState
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toFormattedValue

internal class PaymentBarcodeReceiptUiStateLoanMapper {

    /**
     * No disclaimer title, disclaimer value or infoValue is passed, so all three stay null while
     * the disclaimer block is hidden.
     */
    fun toUiState(confirmationModel: PaymentBarcodePaymentConfirmationModel): PaymentBarcodeReceiptUiState = PaymentBarcodeReceiptUiState(
        headerTitle = R.string.payment_barcode_receipt_header,
        imageId = R.drawable.payment_barcode_ic_exito,
        receiptAuth = confirmationModel.receiptAuth,
        beneficiaryName = confirmationModel.beneficiaryName,
        isInfoVisible = true,
        info = R.string.payment_barcode_receipt_description_loan,
        totalValue = confirmationModel.totalValue.toFormattedValue(),
        isDisclaimerVisible = false
    )
}
