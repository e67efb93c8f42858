/*
 * Turns a payment confirmation into receipt screen state and publishes it. showReceipt hands the
 * model to the mapper that routes by origin, wraps the result as a success response and pushes it
 * to observers through LiveData.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentConfirmationModel
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.mapper.PaymentBarcodeReceiptUiStateMapper
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel

internal class PaymentBarcodeReceiptViewModel(
    private val receiptUiStateMapper: PaymentBarcodeReceiptUiStateMapper
) : BaseViewModel() {

    /**
     * Holds no value until showReceipt runs; only this class writes it, and observers get the
     * read-only state below.
     */
    private val mutableState = MutableLiveData<StateResponse<PaymentBarcodeReceiptUiState>>()
    val state: LiveData<StateResponse<PaymentBarcodeReceiptUiState>> = mutableState

    fun showReceipt(confirmationModel: PaymentBarcodePaymentConfirmationModel) {
        val content = receiptUiStateMapper.toUiState(
            confirmationModel = confirmationModel
        ).toSuccessState()
        mutableState.value = content
    }
}
