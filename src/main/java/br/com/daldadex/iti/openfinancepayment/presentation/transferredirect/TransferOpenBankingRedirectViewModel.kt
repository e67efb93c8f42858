/*
 * ViewModel for the open-finance transfer redirect screen that loads a pix toggle, pix limits and
 * payment consent details and exposes each result as LiveData. Each fetch starts a coroutine with
 * launch, collects a Flow of Result from its use case and maps success or failure onto its own
 * LiveData. The three fetches share no state and need no particular call order. The toggle and
 * limits values are posted, while the consent state is assigned through value, which LiveData
 * accepts only on the main thread.
 */
package br.com.daldadex.iti.openfinancepayment.presentation.transferredirect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent.LimitsResponseDTO
import br.com.daldadex.iti.openfinancepayment.data.dto.pixtoggle.PixToggleDTO
import br.com.daldadex.iti.openfinancepayment.data.dto.request.PaymentConsentRequest
import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.PaymentConsentBO
import br.com.daldadex.iti.openfinancepayment.domain.enum_.PaymentConsentErrors
import br.com.daldadex.iti.openfinancepayment.domain.state.PaymentConsentState
import br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent.OpenFinanceLimitsPixUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.paymentconsent.OpenFinancePaymentConsentUseCase
import br.com.daldadex.iti.openfinancepayment.domain.usecase.pixtoggle.OpenFinancePaymentPixUseCase
import br.com.daldadex.iti.openfinancepayment.featuretoggle.OpenFinancePaymentFeaturesToggle
import br.com.daldadex.iti.openfinancepayment.presentation.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TransferOpenBankingRedirectViewModel(
    private val openFinancePaymentPixUseCase: OpenFinancePaymentPixUseCase,
    private val openFinanceFeatureToggles: OpenFinancePaymentFeaturesToggle,
    private val openFinancePaymentConsentUseCase: OpenFinancePaymentConsentUseCase,
    private val openFinanceLimitsPixUseCase: OpenFinanceLimitsPixUseCase,
) : BaseViewModel() {

    /**
     * Holds the latest consent outcome and is written only by paymentConsentDetails.
     */
    private val mutablePaymentConsentState = MutableLiveData<PaymentConsentState>()
    val paymentConsentState: LiveData<PaymentConsentState> = mutablePaymentConsentState

    /**
     * Nullable and left unset until fetchPixToggle gets a usable result.
     */
    private val mutablePixToggle = MutableLiveData<Boolean?>()
    val pixToggle: LiveData<Boolean?> = mutablePixToggle

    private val mutableLimits = MutableLiveData<StateResponse<LimitsResponseDTO>>()
    val limits: MutableLiveData<StateResponse<LimitsResponseDTO>> = mutableLimits

    fun isAspspFeatureEnabled(): Boolean {
        // Returns whatever the toggle service reports for this key, with no caching here.
        return openFinanceFeatureToggles.isEnabled("feat_pagto_opb_aspsp")
    }

    fun fetchPixToggle() {
        launch {
            openFinancePaymentPixUseCase.execute().collect { result ->
                when {
                    result.isSuccess -> {
                        // The safe cast means a null or differently typed payload posts nothing,
                        // so observers keep the previous value.
                        val pixToggle = result.getOrNull() as? PixToggleDTO
                        pixToggle?.let { mutablePixToggle.postValue(it.isPixFlow) }
                    }

                    result.isFailure -> {
                        // On failure the pix flow is assumed to be enabled
                        mutablePixToggle.postValue(true)
                    }
                }
            }
        }
    }

    fun fetchLimitsPix() {
        launch {
            openFinanceLimitsPixUseCase.fetchLimitsPix().collect { result ->
                when {
                    result.isSuccess -> {
                        // A success carrying no usable LimitsResponseDTO is turned into an error
                        // with an empty Throwable, so observers see a failure rather than silence.
                        val limitsResponse = result.getOrNull() as? LimitsResponseDTO
                        if (limitsResponse != null) {
                            mutableLimits.postSuccessData(limitsResponse)
                        } else {
                            mutableLimits.postErrorData(Throwable())
                        }
                    }

                    result.isFailure -> {
                        // A failure without an exception still reports an error, using an empty
                        // Throwable.
                        mutableLimits.postErrorData(result.exceptionOrNull() ?: Throwable())
                    }
                }
            }
        }
    }

    fun paymentConsentDetails(
        consentId: String?,
        resumeCode: String?,
        redirectInfo: String?,
        headerPixMandadoType: String?,
        headerPixMandadoReturnUrl: String?
    ) {
        // Only non-null header values are added, so with type "A" and a null return URL the map
        // holds just x-consent-type.
        val consentRequest = PaymentConsentRequest(consentId, resumeCode, redirectInfo)
        val headers: MutableMap<String, String> = mutableMapOf()
        headerPixMandadoType?.let { headers["x-consent-type"] = it }
        headerPixMandadoReturnUrl?.let { headers["x-consent-url"] = it }

        launch {
            openFinancePaymentConsentUseCase.paymentConsent(headers, consentRequest).collect { result ->
                when {
                    result.isSuccess -> {
                        val paymentConsentResponseBO = result.getOrNull() as? PaymentConsentBO

                        // A null or differently typed payload leaves the consent state unchanged.
                        if (paymentConsentResponseBO != null) {
                            // An error in the response takes precedence over any details, so the
                            // success state is built only when error is null.
                            val stateResponse = if (paymentConsentResponseBO.error != null) {
                                val errorCode =
                                    PaymentConsentErrors.fromErrorCode(paymentConsentResponseBO.error?.errorCode)

                                // An unrecognised error code makes fromErrorCode yield null, and a
                                // null state from getPaymentConsentErrorState also falls through;
                                // either way the generic error state is used.
                                errorCode?.getPaymentConsentErrorState(
                                    paymentConsentResponseBO.error?.availableValue,
                                    paymentConsentResponseBO.redirectUrl,
                                    paymentConsentResponseBO.error?.clientName
                                ) ?: PaymentConsentState.PaymentConsentGenericErrorState
                            } else {
                                // Converts the response object into the view object that the
                                // success state carries.
                                PaymentConsentState.PaymentConsentDetailsSuccessState(
                                    paymentConsentResponseBO.toPaymentConsentVO()
                                )
                            }

                            mutablePaymentConsentState.value = stateResponse
                        }
                    }

                    result.isFailure -> {
                        // Every failure maps to the same generic error state, whatever exception
                        // caused it.
                        mutablePaymentConsentState.value =
                            PaymentConsentState.PaymentConsentGenericErrorState
                    }
                }
            }
        }
    }

    companion object
}
