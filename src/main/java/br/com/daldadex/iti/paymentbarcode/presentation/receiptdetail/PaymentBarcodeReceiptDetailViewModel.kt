/*
 * Turns a receipt-detail lookup into LiveData states for the screen. loadReceiptDetail checks the
 * receiptEnabled flag. When it is off, loadReceiptDetail publishes StateDisabled and makes no
 * request. When it is on, it publishes StateLoading, then asks the use case for the receipt by its
 * auth value inside viewModelScope. The result is posted as StateSuccess carrying the model, or as
 * StateError carrying the failure's throwable.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.receiptdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeReceiptDetailModel
import br.com.daldadex.iti.paymentbarcode.domain.usecase.Failure
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PaymentBarcodeReceiptDetailUseCase
import br.com.daldadex.iti.paymentbarcode.presentation.extensions.foldEither
import br.com.daldadex.iti.sdk.itiktxcore.StateDisabled
import br.com.daldadex.iti.sdk.itiktxcore.StateError
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.StateSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import kotlinx.coroutines.launch

class PaymentBarcodeReceiptDetailViewModel internal constructor(
    private val useCase: PaymentBarcodeReceiptDetailUseCase,
    private var receiptEnabled: Boolean
) : BaseViewModel() {

    /**
     * Only this class writes the state; observers get the read-only view exposed by state.
     */
    private val mutableState = MutableLiveData<StateResponse<PaymentBarcodeReceiptDetailModel>>()
    val state: LiveData<StateResponse<PaymentBarcodeReceiptDetailModel>> = mutableState

    fun loadReceiptDetail(auth: String) {
        if (receiptEnabled) {
            fetchPaymentDetailsData(auth)
        } else {
            // Setting value directly, rather than posting it, means this call must happen on the
            // main thread.
            mutableState.value = StateDisabled()
        }
    }

    private fun fetchPaymentDetailsData(auth: String) {
        // Set synchronously before the launch, so observers always see loading before any success
        // or error posted from the coroutine.
        mutableState.value = StateLoading()

        viewModelScope.launch {
            useCase.consultReceiptDetail(PaymentBarcodeReceiptDetailUseCase.Params(auth))
                .foldEither(
                    { model -> mutableState.postValue(StateSuccess(model)) },
                    { failure -> mutableState.postValue(StateError((failure as Failure.GenericError).t)) }
                )
        }
    }
}
