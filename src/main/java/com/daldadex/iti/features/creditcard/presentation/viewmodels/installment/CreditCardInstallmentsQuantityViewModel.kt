/*
 * Loads the number of installments a credit card agreement can be split into. It works in two
 * separate steps. `loadAgreementSelection` reads the stored amount-and-date selection, maps it to
 * an `InstallmentsQuantityRequest` and publishes that on `installmentsQuantityRequest`.
 * `fetchInstallmentsQuantity` takes a request from the caller and moves
 * `installmentsQuantityState` to loading, then to a response, empty, business-error or
 * generic-error state. Nothing here passes the published request into the fetch, so the caller has
 * to hand it back. Both subscriptions are held in the inherited `compositeDisposable`.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment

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
import com.daldadex.iti.features.creditcard.data.model.InstallmentsQuantityResponse
import com.daldadex.iti.features.creditcard.data.requests.InstallmentsQuantityRequest
import com.daldadex.iti.features.creditcard.domain.mappers.InstallmentsQuantitySelectedMapper
import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO
import com.daldadex.iti.features.creditcard.domain.usecases.GetAgreementAmountAndDateSelectedUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentsQuantityUseCase
import javax.inject.Inject

class CreditCardInstallmentsQuantityViewModel @Inject constructor(
    private val installmentsQuantityUseCase: GetInstallmentsQuantityUseCase,
    private val agreementAmountAndDateSelectedUseCase: GetAgreementAmountAndDateSelectedUseCase
) : BaseViewModel() {

    private val _installmentsQuantityState = MutableLiveData<StateResponse<InstallmentsQuantityResponse>>()
    val installmentsQuantityState: LiveData<StateResponse<InstallmentsQuantityResponse>>
        get() = _installmentsQuantityState

    private val _installmentsQuantityRequest = MutableLiveData<InstallmentsQuantityRequest>()
    val installmentsQuantityRequest: LiveData<InstallmentsQuantityRequest>
        get() = _installmentsQuantityRequest

    /**
     * Any failure to read the selection is swallowed. In that case `installmentsQuantityRequest`
     * keeps whatever value it already had, or stays without a value if none was ever posted.
     */
    fun loadAgreementSelection() {
        compositeDisposable.add(
            agreementAmountAndDateSelectedUseCase.execute()
                .map(::toInstallmentsQuantityRequest)
                .subscribe(::postRequest, ::ignoreAgreementSelectionError)
        )
    }

    private fun toInstallmentsQuantityRequest(it: AgreementAmountAndDateSelectedDTO) =
        InstallmentsQuantitySelectedMapper.toRequest(it)

    /**
     * This uses `postValue` rather than a direct assignment, so it may run off the main thread;
     * observers receive the value later, on the main thread.
     */
    private fun postRequest(request: InstallmentsQuantityRequest) {
        _installmentsQuantityRequest.postValue(request)
    }

    private fun ignoreAgreementSelectionError(e: Throwable) = Unit

    /**
     * The loading state is assigned with `.value`, and that requires the subscription to happen on
     * the main thread.
     */
    fun fetchInstallmentsQuantity(params: InstallmentsQuantityRequest) {
        compositeDisposable.add(
            installmentsQuantityUseCase.execute(params)
                .doOnSubscribe { _installmentsQuantityState.value = StateLoading() }
                .subscribe(::handleQuantityResponse, ::handleQuantityError)
        )
    }

    private fun handleQuantityResponse(response: InstallmentsQuantityResponse) {
        _installmentsQuantityState.setResponse(response)
    }

    /**
     * The empty check comes first, so an error that matches both the empty and business conditions
     * is reported as empty.
     */
    private fun handleQuantityError(e: Throwable) {
        when {
            e.isEmptyError() -> _installmentsQuantityState.setEmpty()
            e.isBusinessError() -> _installmentsQuantityState.setBusinessError(e)
            else -> _installmentsQuantityState.setError(e)
        }
    }
}
