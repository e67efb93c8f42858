/*
 * Holds the consulted slip and a single state stream for the details screen. consult() must
 * succeed first, because it stores the model in barcode, which validate() then sends. Both methods
 * post a loading state at once and post the outcome when the use case returns. Any failure is
 * turned into an error state.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeModel
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeCommonErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeConsultBarcodeState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeValidateState
import br.com.daldadex.iti.paymentbarcode.domain.usecase.PaymentBarcodeConsultBarcodeUseCase
import br.com.daldadex.iti.paymentbarcode.domain.usecase.ValidatePaymentBarcodeUseCase
import br.com.daldadex.iti.paymentbarcode.presentation.extensions.foldEither
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import kotlinx.coroutines.launch

/** Consults the read or typed slip, then validates it for payment. */
internal class PaymentBarcodeDetailsViewModel(
    private val consultUseCase: PaymentBarcodeConsultBarcodeUseCase,
    private val validateUseCase: ValidatePaymentBarcodeUseCase
) : BaseViewModel() {

    private val mutableState = MutableLiveData<PaymentBarcodeState>()
    val state: LiveData<PaymentBarcodeState> = mutableState

    /**
     * Set only by a successful consult and not cleared by later errors; the activity reads it to
     * render the slip and to build the confirmation.
     */
    var barcode: PaymentBarcodeModel? = null
        private set

    fun consult(barcodeNumber: String, inputType: Int, origin: String) {
        mutableState.value = PaymentBarcodeConsultBarcodeState.ConsultBarcodeLoading
        // viewModelScope resumes on the main dispatcher, so LiveData.value can be set directly
        // after the suspending call.
        viewModelScope.launch {
            consultUseCase.consultBarcode(PaymentBarcodeConsultBarcodeUseCase.Params(barcodeNumber, inputType, origin))
                .foldEither(
                    { model ->
                        barcode = model
                        // Scheduled wins over the due-date warning: a slip that is both gives
                        // BarcodePaymentScheduled, so only the scheduled dialog appears.
                        mutableState.value = when {
                            model.paymentDetail.isScheduled -> PaymentBarcodeConsultBarcodeState.BarcodePaymentScheduled(model)
                            model.paymentDetail.hasDueDateWarning -> PaymentBarcodeConsultBarcodeState.BarcodeOutOfDate(model)
                            else -> PaymentBarcodeConsultBarcodeState.ConsultBarcodeSuccess(model)
                        }
                    },
                    ::handleError
                )
        }
    }

    fun validate() {
        // Without a consulted slip this returns without posting anything, so a tap before the
        // consult succeeds does nothing.
        val model = barcode ?: return
        mutableState.value = PaymentBarcodeValidateState.Loading
        viewModelScope.launch {
            validateUseCase.validate(ValidatePaymentBarcodeUseCase.Params(model))
                .foldEither({ mutableState.value = PaymentBarcodeValidateState.SuccessValidate(it) }, ::handleError)
        }
    }

    /**
     * Maps the throwable through fromError, passing the common fallback state as its second
     * argument.
     */
    private fun handleError(throwable: Throwable) {
        mutableState.value = PaymentBarcodeBaseErrorState.fromError(throwable, PaymentBarcodeCommonErrorState.fallback())
    }
}
