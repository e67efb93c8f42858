/*
 * Exposes three remote operations as LiveData streams of StateResponse for the UI to observe:
 * simulating a card registration from a card id and password, effecting the registration, and
 * fetching cards. Each public method launches a coroutine in viewModelScope, takes a flow from its
 * use case and collects it through FlowDslBuilder. That builder's start, error and success
 * callbacks write loading, error or success state into the operation's own MutableLiveData.
 * Running jobs are cancelled when the ViewModel is cleared.
 */
package br.com.daldadex.iti.cardonfile.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.cardonfile.data.model.request.SimulateRegisterCardRequest
import br.com.daldadex.iti.cardonfile.data.model.response.EmptyResponse
import br.com.daldadex.iti.cardonfile.data.model.response.RegisterCardResponse
import br.com.daldadex.iti.cardonfile.domain.usecase.EffectImportedCardRegisterUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.GetItauCardsUseCase
import br.com.daldadex.iti.cardonfile.domain.usecase.SimulateImportedCardRegisterUseCase
import br.com.daldadex.iti.cardonfile.helpers.extensions.FlowDslBuilder
import br.com.daldadex.iti.sdk.itiktxcore.StateLoading
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse
import br.com.daldadex.iti.sdk.itiktxcore.postErrorData
import br.com.daldadex.iti.sdk.itiktxcore.postSuccessData
import kotlinx.coroutines.launch

class RegisterImportedCardViewModel(
    private val simulateCardRegisterUseCase: SimulateImportedCardRegisterUseCase,
    private val effectCardRegisterUseCase: EffectImportedCardRegisterUseCase,
    private val getItauCardsUseCase: GetItauCardsUseCase,
    val sendDocumentsToggle: Boolean
) : ViewModel() {

    /**
     * Each private mutable holder is paired with a read-only public view, so only this ViewModel
     * writes the state that observers see.
     */
    private val simulateLiveData = MutableLiveData<StateResponse<EmptyResponse>>()
    val simulateResult: LiveData<StateResponse<EmptyResponse>> = simulateLiveData

    private val effectLiveData = MutableLiveData<StateResponse<RegisterCardResponse>>()
    val effectResult: LiveData<StateResponse<RegisterCardResponse>> = effectLiveData

    /**
     * Typed as Any, so observers must cast the success data themselves.
     */
    private val getItauCardsLiveData = MutableLiveData<StateResponse<Any>>()
    val getItauCardsResult: LiveData<StateResponse<Any>> = getItauCardsLiveData

    /**
     * The password goes only into the simulate request, and nothing here keeps it.
     */
    fun simulateCardRegister(cardId: String, password: String) {
        viewModelScope.launch {
            val flow = simulateCardRegisterUseCase.execute(SimulateRegisterCardRequest(cardId, password))
            FlowDslBuilder<EmptyResponse>().apply {
                onStart {
                    // Set directly rather than posted, because viewModelScope runs on the main
                    // dispatcher, where the LiveData setter is allowed and loading shows at once.
                    simulateLiveData.value = StateLoading()
                }
                onError {
                    simulateLiveData.postErrorData(it)
                }
                onSuccess {
                    simulateLiveData.postSuccessData(it)
                }
            }.collect(flow)
        }
    }

    fun effectCardRegister() {
        viewModelScope.launch {
            // A repeated call starts another collection alongside any running one, and both write
            // into effectLiveData.
            val flow = effectCardRegisterUseCase.execute()
            FlowDslBuilder<RegisterCardResponse>().apply {
                onStart {
                    effectLiveData.value = StateLoading()
                }
                onError {
                    effectLiveData.postErrorData(it)
                }
                onSuccess {
                    effectLiveData.postSuccessData(it)
                }
            }.collect(flow)
        }
    }

    fun getItauCardsOpKey() {
        viewModelScope.launch {
            val flow = getItauCardsUseCase.execute()
            FlowDslBuilder<Any>().apply {
                onStart {
                    getItauCardsLiveData.value = StateLoading()
                }
                onError {
                    getItauCardsLiveData.postErrorData(it)
                }
                onSuccess {
                    getItauCardsLiveData.postSuccessData(it)
                }
            }.collect(flow)
        }
    }
}
