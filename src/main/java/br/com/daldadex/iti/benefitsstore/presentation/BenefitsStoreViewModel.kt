/*
 * Asks the use case for the signed store URL and publishes the outcome as State: Authenticated
 * with the URL, or Failure when the Result holds any exception.
 */
package br.com.daldadex.iti.benefitsstore.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.benefitsstore.domain.usecase.GetUserAuthenticationUseCase
import kotlinx.coroutines.launch

class BenefitsStoreViewModel(
    private val getUserAuthenticationUseCase: GetUserAuthenticationUseCase
) : ViewModel() {

    sealed class State {
        data class Authenticated(val storeUrl: String) : State()
        object Failure : State()
    }

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    /**
     * Each call launches a new request and nothing cancels an earlier one, so the last one to
     * finish sets the state.
     */
    fun authenticate() {
        viewModelScope.launch {
            getUserAuthenticationUseCase()
                .onSuccess { _state.value = State.Authenticated(it) }
                .onFailure { _state.value = State.Failure }
        }
    }
}
