/*
 * Fetches installment options for the date and amount the user already chose. loadOptions reads
 * the stored InstallmentDateAndAmountSelectedDTO and maps it to an InstallmentOptionsRequest. It
 * then hands that request to fetchOptions, which runs the options call and feeds optionsState with
 * loading, then success or failure. The calls are chained, so options are requested only after the
 * selection has been read.
 */
package com.daldadex.iti.features.creditcard.presentation.viewmodels.installment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.postFailure
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.features.creditcard.data.model.InstallmentOptionsResponse
import com.daldadex.iti.features.creditcard.data.requests.InstallmentOptionsRequest
import com.daldadex.iti.features.creditcard.domain.mappers.InstallmentDateAndAmountSelectedMapper
import com.daldadex.iti.features.creditcard.domain.model.InstallmentDateAndAmountSelectedDTO
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentDateAndAmountSelectedUseCase
import com.daldadex.iti.features.creditcard.domain.usecases.GetInstallmentOptionsUseCase
import javax.inject.Inject

class CreditCardInstallmentOptionsViewModel @Inject constructor(
    private val getInstallmentOptionsUseCase: GetInstallmentOptionsUseCase,
    private val getInstallmentSelectedOptionsUseCase: GetInstallmentDateAndAmountSelectedUseCase
) : BaseViewModel() {

    private val optionsState = MutableLiveData<StateResponse<InstallmentOptionsResponse>>()
    val optionsStateLiveData: LiveData<StateResponse<InstallmentOptionsResponse>>
        get() = optionsState

    /**
     * If reading the selection fails, the empty handler runs and fetchOptions is never called.
     * optionsState then keeps its previous value and does not even show loading.
     */
    fun loadOptions() {
        compositeDisposable.add(getInstallmentSelectedOptionsUseCase.execute()
            .map (::toOptionsRequest)
            .subscribe(::fetchOptions){})
    }

    private fun toOptionsRequest(it: InstallmentDateAndAmountSelectedDTO) =
        InstallmentDateAndAmountSelectedMapper.toRequest(it)

    /**
     * This subscription is added to compositeDisposable on its own, separately from the outer
     * chain that calls this method.
     */
    private fun fetchOptions(request: InstallmentOptionsRequest) {
        compositeDisposable.add(getInstallmentOptionsUseCase.execute(request)
            .doOnSubscribe { optionsState.value = StateLoading() }
            .subscribe({ postOptions(it) }, { postError(it) }))
    }

    private fun postOptions(response: InstallmentOptionsResponse) {
        optionsState.postSuccess(response)
    }

    /**
     * Every error becomes a plain failure here, with no separate no-connection or HTTP state.
     */
    private fun postError(e: Throwable) {
        optionsState.postFailure(e)
    }
}
