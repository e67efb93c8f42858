/*
 * Loads agreements through the use case and publishes the progress as LiveData states. Each
 * loadAgreements call posts a loading state, then posts success or failure depending on which side
 * of the Either the use case returns.
 */
package br.com.daldadex.iti.reinsertionaftersales.ui.getagreement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.reinsertionaftersales.domain.StateLoading
import br.com.daldadex.iti.reinsertionaftersales.domain.StateResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.model.response.AgreementsAndMessageResponse
import br.com.daldadex.iti.reinsertionaftersales.domain.usecase.GetAgreementUseCase
import br.com.daldadex.iti.reinsertionaftersales.extensions.postFailure
import br.com.daldadex.iti.reinsertionaftersales.extensions.postSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.launch

internal class GetAgreementViewModel(
    private val getAgreementUseCase: GetAgreementUseCase
) : BaseViewModel() {

    /**
     * Kept private so only this class writes states; observers get the read-only view in state.
     */
    private val mutableState =
        MutableLiveData<StateResponse<AgreementsAndMessageResponse>>()
    val state: LiveData<StateResponse<AgreementsAndMessageResponse>> = mutableState

    fun loadAgreements() {
        // Tied to viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            mutableState.postValue(StateLoading())
            // Right carries the response, Left carries the failure value.
            when (val result = getAgreementUseCase.invoke()) {
                is Either.Right -> {
                    mutableState.postSuccess(
                        result.value
                    )
                }
                is Either.Left -> {
                    mutableState.postFailure(result.value)
                }
            }
        }
    }
}
