/*
 * Picks the receipt mapper that matches where the payment flow started and returns its state, so
 * the view model needs only this one entry point.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receipt.mapper

import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentConfirmationModel
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodeOriginFlowType
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.PaymentBarcodeReceiptUiState

internal class PaymentBarcodeReceiptUiStateMapper(
    private val barcodeMapper: PaymentBarcodeReceiptUiStateBarcodeMapper,
    private val loanMapper: PaymentBarcodeReceiptUiStateLoanMapper,
    private val scheduleMapper: PaymentBarcodeReceiptUiStateScheduleMapper,
    private val scheduleCanceledMapper: PaymentBarcodeReceiptUiStateScheduleCanceledMapper
) {

    /**
     * The when is an expression with no else branch, so it must cover every origin value; a new
     * origin fails to compile until a branch for it is added here.
     */
    fun toUiState(
        confirmationModel: PaymentBarcodePaymentConfirmationModel
    ): PaymentBarcodeReceiptUiState = when (confirmationModel.origin) {
        PaymentBarcodeOriginFlowType.PAYMENT_BARCODE -> barcodeMapper.toUiState(confirmationModel)
        PaymentBarcodeOriginFlowType.LOAN -> loanMapper.toUiState(confirmationModel)
        PaymentBarcodeOriginFlowType.SCHEDULE -> scheduleMapper.toUiState(confirmationModel)
        PaymentBarcodeOriginFlowType.SCHEDULE_CANCELED -> scheduleCanceledMapper.toUiState(confirmationModel)
    }
}
