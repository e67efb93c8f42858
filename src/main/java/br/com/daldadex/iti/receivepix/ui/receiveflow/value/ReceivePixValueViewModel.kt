/*
 * Runs the service toggle fetch and exposes its progress as a read-only StateFlow of Resource.
 * Each fetchServiceToggle call collects the use case's flow in viewModelScope, so the work is
 * cancelled when the ViewModel is cleared. The state moves from idle to loading when collection
 * starts, then to success for each emitted value, or to error if the flow throws.
 */
package br.com.daldadex.iti.receivepix.ui.receiveflow.value

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.receivepix.data.source.remote.extensions.toReceivePixError
import br.com.daldadex.iti.receivepix.domain.models.Resource
import br.com.daldadex.iti.receivepix.domain.models.ServiceToggle
import br.com.daldadex.iti.receivepix.domain.usecases.FetchServiceToggleUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ReceivePixValueViewModel(private val fetchServiceToggleUseCase: FetchServiceToggleUseCase) : ViewModel() {

    /**
     * Starting at idle gives collectors a value before any fetch has been requested.
     */
    private val mutableState = MutableStateFlow<Resource<ServiceToggle>>(Resource.idle())

    val state: StateFlow<Resource<ServiceToggle>> = mutableState

    fun fetchServiceToggle() {
        // Nothing cancels an earlier launch, so repeated calls run concurrent collections that all
        // write the same state.
        viewModelScope.launch {
            fetchServiceToggleUseCase.fetchServiceToggle()
                .onStart {
                    mutableState.value = Resource.loading()
                }
                .catch {
                    // The catch operator only sees upstream failures. After it runs, the flow
                    // completes without emitting further values.
                    mutableState.value = Resource.error(it.toReceivePixError())
                }
                .collect {
                    mutableState.value = Resource.success(it)
                }
        }
    }
}
