/*
 * Loads an agreement's details and exposes progress and result as LiveData. Each load builds a
 * request from the id and debt owner and runs the use case in viewModelScope. The returned Either
 * becomes the state: Right becomes success and Left becomes failure.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.agreementdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.reinsertionaftersales.domain.StateLoading
import br.com.daldadex.iti.reinsertionaftersales.domain.StateResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.request.AgreementDetailsRequest
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementDetailsResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.usecase.AgreementDetailsUseCase
import br.com.daldadex.iti.reinsertionaftersales.extensions.postFailure
import br.com.daldadex.iti.reinsertionaftersales.extensions.postSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

import kotlinx.coroutines.launch

internal class AgreementDetailsViewModel(
    private val useCase: AgreementDetailsUseCase
) : BaseViewModel() {

    private val mutableState = MutableLiveData<StateResponse<AgreementDetailsResponse>>()
    /**
     * This is a read-only view, so only this class can change the state.
     */
    val state: LiveData<StateResponse<AgreementDetailsResponse>> = mutableState

    fun loadAgreementDetails(agreementId: String, agreementDebtOwner: String) {
        val request = AgreementDetailsRequest(
            agreementId = agreementId,
            agreementDebtOwner = agreementDebtOwner
        )
        // Each call starts its own coroutine, so repeated calls can post their results in any
        // order. The scope cancels them when the view model is cleared.
        viewModelScope.launch {
            // postValue keeps only the latest pending value, so observers may miss this loading
            // state if the result is posted first.
            mutableState.postValue(StateLoading())
            when (val either = useCase.execute(request)) {
                is Either.Right -> mutableState.postSuccess(either.value)
                is Either.Left -> mutableState.postFailure(either.value)
            }
        }
    }
}
