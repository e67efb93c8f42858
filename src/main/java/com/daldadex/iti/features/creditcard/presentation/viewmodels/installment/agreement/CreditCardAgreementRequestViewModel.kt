/*
 * Submits the user's installment choice as an invoice agreement and reports the outcome through
 * `confirmInstallmentState`. `submitAgreement` maps the `InstallmentChoiceDTO` to a request and
 * posts it. The state then goes to loading, and after that to a response, empty, business-error or
 * generic-error state. The success and error callbacks just forward to the handlers that set the
 * state.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment.agreement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.isBusinessError
import com.daldadex.iti.core.extensions.isEmptyError
import com.daldadex.iti.core.setBusinessError
import com.daldadex.iti.core.setEmpty
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setResponse
import com.daldadex.iti.features.creditcard.data.model.ConfirmInstallmentResponse
import com.daldadex.iti.features.creditcard.domain.mappers.ConfirmInstallmentRequestMapper
import com.daldadex.iti.features.creditcard.domain.model.InstallmentChoiceDTO
import com.daldadex.iti.features.creditcard.domain.usecases.PostInvoiceAgreementUseCase
import javax.inject.Inject

class CreditCardAgreementRequestViewModel @Inject constructor(
    private val postInvoiceAgreementUseCase: PostInvoiceAgreementUseCase
) : BaseViewModel() {

    private val _confirmInstallmentState =
        MutableLiveData<StateResponse<ConfirmInstallmentResponse>>()
    val confirmInstallmentState:
            LiveData<StateResponse<ConfirmInstallmentResponse>>
        get() = _confirmInstallmentState

    /**
     * The mapping runs right away, before the subscription. If the mapper throws, the exception
     * reaches the caller and no loading state is set.
     */
    fun submitAgreement(params: InstallmentChoiceDTO) {
        val request = ConfirmInstallmentRequestMapper.toAgreementRequest(params)
        compositeDisposable.add(
            postInvoiceAgreementUseCase.execute(request)
                .doOnSubscribe { _confirmInstallmentState.value = StateLoading() }
                .subscribe(::onSubmitSuccess, ::onSubmitError)
        )
    }

    private fun onSubmitSuccess(response: ConfirmInstallmentResponse) {
        handleConfirmResponse(response)
    }

    private fun onSubmitError(e: Throwable) {
        handleConfirmError(e)
    }

    private fun handleConfirmResponse(response: ConfirmInstallmentResponse) {
        _confirmInstallmentState.setResponse(response)
    }

    /**
     * The empty check is tested before the business check, so an error matching both ends up in
     * the empty state.
     */
    private fun handleConfirmError(e: Throwable) {
        when {
            e.isEmptyError() -> _confirmInstallmentState.setEmpty()
            e.isBusinessError() -> _confirmInstallmentState.setBusinessError(e)
            else -> _confirmInstallmentState.setError(e)
        }
    }
}
