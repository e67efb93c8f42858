/*
 * Runs the open finance payment details screen. It simulates a payment consent, then makes the
 * payment, and it can also cancel a consent. Each outcome is published as a LiveData state for the
 * screen to observe. The make-payment path is two steps: makePaymentOpenBanking collects the
 * simulation flow, and each successful emission starts doPaymentAfterSimulate in its own coroutine
 * through the view model's launch. Backend error codes from payments and cancellations are mapped
 * to specific states through error enums, with generic error states as the fallback.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferopenbankindetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.openfinancepayment.data.dto.request.CancelConsentPayment
import br.com.daldadex.iti.openfinancepayment.data.dto.request.MakePaymentConsentDTO
import br.com.daldadex.iti.openfinancepayment.data.dto.request.MakePaymentConsentRequest
import br.com.daldadex.iti.openfinancepayment.data.dto.request.SimulatePaymentConsentRequest
import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.CancelConsentPaymentBO
import br.com.daldadex.iti.openfinancepayment.domain.entity.vo.PaymentMethodsVO
import br.com.daldadex.iti.openfinancepayment.domain.enum_.CancelPaymentErrors
import br.com.daldadex.iti.openfinancepayment.domain.enum_.MakePaymentConsentErrors
import br.com.daldadex.iti.openfinancepayment.domain.state.CancelConsentPaymentState
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentGenericError
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentState
import br.com.daldadex.iti.openfinancepayment.domain.state.MakeConsentPaymentSuccess
import br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent.OpenFinanceCancelPaymentConsentUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent.OpenFinanceMakePaymentUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent.OpenFinanceSimulaPaymentUseCase
import br.com.daldadex.iti.openfinancepayment.presentation.base.BaseViewModel
import br.com.daldadex.iti.openfinancepayment.utils.extensions.toBackendExceptionVO

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TransferOpenFinanceDetailsViewModel(
    private val openFinanceSimulaPaymentUseCase: OpenFinanceSimulaPaymentUseCase,
    private val openFinanceMakePaymentUseCase: OpenFinanceMakePaymentUseCase,
    private val openFinanceCancelPaymentUseCase: OpenFinanceCancelPaymentConsentUseCase
) : BaseViewModel(){

    /**
     * Receives the result of fetchCancelConsentPayment, whether success, a specific error or a
     * generic error.
     */
    private val cancelConsentState = MutableLiveData<CancelConsentPaymentState>()
    /**
     * Written by both the failed-simulation branch and the payment branches, so observers see
     * whichever step finished last.
     */
    private val makePaymentState = MutableLiveData<MakeConsentPaymentState>()
    /**
     * Only setStatusCode writes here; nothing in this class reads it.
     */
    private val statusCode = MutableLiveData<Int>()

    fun getCancelConsentState(): LiveData<CancelConsentPaymentState> = cancelConsentState

    /**
     * Exposes the mutable type, so observers can also write states into it.
     */
    fun getMakePaymentState(): MutableLiveData<MakeConsentPaymentState> = makePaymentState

    fun getStatusLiveData(): LiveData<Int> = statusCode


    /**
     * All three conditions must hold at once. A list with a BANK_ACCOUNT entry that is AVAILABLE
     * but not selected yields null. A null or empty list also yields null.
     */
    fun findBankAccountMethod(paymentMethods: List<PaymentMethodsVO>?): PaymentMethodsVO? {
       return paymentMethods?.firstOrNull { (it.type == "BANK_ACCOUNT") && (it.selected) && (it.status == "AVAILABLE") }
    }

    fun setStatusCode(code: Int) {
        // postValue can be called from any thread. If several posts happen before the main thread
        // runs, only the last value is delivered.
        statusCode.postValue(code)
    }


    fun makePaymentOpenBanking(consentType: String, consentId: String, consentUrl: String) {
        launch {
            openFinanceSimulaPaymentUseCase.simulatePayment(
                SimulatePaymentConsentRequest(
                    consentType = consentType,
                    consentId = consentId,
                    consentUrl = consentUrl
                )
            ).collect {
                // A failed simulation posts a fresh Throwable, so the original cause is not
                // carried into the error state.
                if (it.isSuccess) {
                    doPaymentAfterSimulate(consentId)
                } else if (it.isFailure) {
                    makePaymentState.postValue(MakeConsentPaymentGenericError(Throwable()))
                }
            }
        }
    }

    private fun doPaymentAfterSimulate(consentId: String) {
        launch {
            openFinanceMakePaymentUseCase.makePayment(
                MakePaymentConsentRequest(
                    consentId
                )
            ).collect {
                if (it.isSuccess) {
                    // If the success value is not a MakePaymentConsentDTO, make is null and the
                    // elvis branch below posts a generic error.
                    val make = it.getOrNull() as? MakePaymentConsentDTO
                    make?.toMakePaymentConsentBO()?.let { bo ->
                        val state = if (bo.data != null) {
                            // On an unmatched code the generic error gets exceptionOrNull(), which
                            // is null here because the result is a success.
                            MakePaymentConsentErrors.fromErrorCode(bo.data.errorCode)
                                ?.getMakePaymentErrorState(
                                    value = bo.data.availableValue,
                                    redirectUrl = bo.redirectUrl,
                                    clientName = bo.data.clientName
                                ) ?: MakeConsentPaymentGenericError(it.exceptionOrNull())

                        } else {
                            MakeConsentPaymentSuccess(bo)
                        }
                        // Sets value directly, unlike the other branches. LiveData allows this
                        // only on the main thread.
                        makePaymentState.value = state
                    } ?: makePaymentState.postValue(MakeConsentPaymentGenericError(it.exceptionOrNull()))
                } else {
                    // The mapping runs even when no backend VO can be built. If fromErrorCode
                    // returns null for the VO's code, a generic error wrapping the original
                    // exception is posted.
                    it.exceptionOrNull()?.toBackendExceptionVO().let { vo ->
                        MakePaymentConsentErrors.fromErrorCode(vo?.errorCode)?.getMakePaymentErrorState(
                            value = vo?.availableValue,
                            redirectUrl = vo?.redirectUrl,
                            clientName = vo?.clientName
                        ) ?: MakeConsentPaymentGenericError(it.exceptionOrNull())

                    }.let { state -> makePaymentState.postValue(state) }
                }
            }
        }
    }

    fun fetchCancelConsentPayment(
        consentType: String?,
        consentUrl: String?,
        cancelConsentPayment: CancelConsentPayment
    ) {

        // A header is added only when its argument is non-null, so a null type or URL leaves that
        // header out.
        val headersMap = mutableMapOf<String, String>()
        consentType?.let { headersMap["x-consent-type"] = it }
        consentUrl?.let { headersMap["x-consent-url"] = it }
        launch {
            openFinanceCancelPaymentUseCase.cancelPaymentConsent(
                headersMap,
                cancelConsentPayment
            ).collect {
                if (it.isSuccess) {
                    val cancel = it.getOrNull() as? CancelConsentPaymentBO
                    // An error state is chosen only when an errorCode is present. A null cancel,
                    // for example after a failed cast, becomes CancelConsentPaymentSuccess(null).
                    val state = if (cancel != null && cancel.cancelConsentPaymentError?.errorCode != null) {
                        // A code with no matching enum entry falls back to the plain
                        // CancelConsentPaymentError.
                        CancelPaymentErrors.fromErrorCode(cancel.cancelConsentPaymentError?.errorCode)
                            ?.getCancelPaymentErrorState(redirectUrl = cancel.redirectUrl)
                            ?: CancelConsentPaymentState.CancelConsentPaymentError
                    } else {
                        CancelConsentPaymentState.CancelConsentPaymentSuccess(cancel)
                    }

                    cancelConsentState.postValue(state)
                } else if (it.isFailure) {
                    cancelConsentState.postValue(CancelConsentPaymentState.CancelConsentPaymentError)
                }


            }
        }
    }

    companion object
}
