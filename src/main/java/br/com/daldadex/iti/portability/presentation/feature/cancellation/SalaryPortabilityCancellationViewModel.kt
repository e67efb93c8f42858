/*
 * Runs salary portability cancellation as two calls, simulate and submit, and each call reports
 * its progress through its own StateFlow of CancelActionUiState, starting at Idle. Each call reads
 * the device location, passes the request id, latitude and longitude to the cancel use case, and
 * collects the result in viewModelScope. Loading is set when collection starts, and any thrown
 * error becomes GenericError.
 */
package br.com.daldadex.iti.portability.presentation.feature.cancellation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.portability.data.source.remote.toSalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityCancelUseCase
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityCancelUseCaseImpl
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityLocationUseCase
import br.com.daldadex.iti.portability.presentation.feature.cancellation.state.CancelActionUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SalaryPortabilityCancellationViewModel(
    private val salaryPortabilityCancelUseCase: SalaryPortabilityCancelUseCase,
    private val locationUseCase: SalaryPortabilityLocationUseCase
) : ViewModel() {

    private val simulateState = MutableStateFlow<CancelActionUiState>(CancelActionUiState.Idle)
    fun observeSimulateState(): StateFlow<CancelActionUiState> = simulateState

    private val submitState = MutableStateFlow<CancelActionUiState>(CancelActionUiState.Idle)
    fun observeSubmitState(): StateFlow<CancelActionUiState> = submitState

    /**
     * The location is read synchronously before the launch, so a list shorter than two throws on
     * the caller's thread and never reaches the catch below.
     */
    fun simulateCancelSalaryPortability(requestId: String, context: Context) {
        val location = locationUseCase.getLocations(context)
        val latitude = location[0]
        val longitude = location[1]
        viewModelScope.launch {
            // The values this flow emits are discarded: each emission sets Success with the
            // caller's requestId, and a flow that completes without emitting leaves the state at
            // Loading.
            salaryPortabilityCancelUseCase.simulateCancel(SalaryPortabilityCancelUseCaseImpl.Params(requestId, latitude, longitude))
                .onStart { simulateState.value = CancelActionUiState.Loading }
                .catch { simulateState.value = CancelActionUiState.GenericError(it.toSalaryPortabilityFailure()) }
                .collect {  simulateState.value = CancelActionUiState.Success(requestId) }
        }
    }

    fun submitCancelSalaryPortability(requestId: String, context: Context) {
        val location = locationUseCase.getLocations(context)
        val latitude = location[0]
        val longitude = location[1]
        viewModelScope.launch {
            // The submit flow already emits CancelActionUiState values, and each one is published
            // unchanged.
            salaryPortabilityCancelUseCase.submitCancel(SalaryPortabilityCancelUseCaseImpl.Params(requestId, latitude, longitude))
                .onStart { submitState.value = CancelActionUiState.Loading }
                .catch { submitState.value = CancelActionUiState.GenericError(it.toSalaryPortabilityFailure()) }
                .collect { result -> submitState.value = result }
        }
    }
}
