/*
 * Checks a candidate card password through its use case and publishes the outcome as a Resource
 * state flow for the screen to observe.
 */
package br.com.daldadex.iti.setup.presentation.accountcard.registerpassword.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.setup.data.errors.resolveFailure
import br.com.daldadex.iti.setup.domain.accountcard.registerpassword.usecase.ValidatePasswordUseCase
import br.com.daldadex.iti.setup.domain.common.model.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** Checks the new card password against the service's rules. */
class ValidatePasswordViewModel(private val validatePasswordUseCase: ValidatePasswordUseCase) : ViewModel() {

    /**
     * Typed Any? so that whatever value the use case emits becomes the success payload; the state
     * starts idle.
     */
    private val mutableValidateState = MutableStateFlow<Resource<Any?>>(Resource.idle())
    val validateState: StateFlow<Resource<Any?>> = mutableValidateState

    fun validatePassword(password: String) {
        // Each call starts a new collection in viewModelScope. Loading is set on start, a thrown
        // error becomes an error state through resolveFailure, and the state ends on the last
        // emitted value.
        viewModelScope.launch {
            validatePasswordUseCase.execute(password)
                .onStart { mutableValidateState.value = Resource.loading() }
                .catch { cause -> mutableValidateState.value = Resource.error(cause.resolveFailure()) }
                .collect { mutableValidateState.value = Resource.success(it) }
        }
    }
}
