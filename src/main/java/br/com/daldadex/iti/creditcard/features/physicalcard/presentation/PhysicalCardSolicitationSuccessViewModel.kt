/*
 * Loads the result of a physical card request and exposes it as one read-only state stream, which
 * starts as Loading. Calling getRequestSuccessPhysicalCard collects the use case's flow: each
 * response is mapped to view data and stored as Success. A failure in that flow becomes
 * NetworkError or Error.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditcard.features.physicalcard.domain.usecase.GetPhysicalCardSolicitationSuccess
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.mapper.PhysicalCardSolicitationSuccessMapper
import br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model.PhysicalCardSolicitationSuccessViewData
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardSolicitationSuccessResponse
import com.daldadex.iti.core.extensions.isNetworkError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class PhysicalCardSolicitationSuccessViewModel(
    private val getPhysicalCardSolicitationSuccess: GetPhysicalCardSolicitationSuccess
) : ViewModel() {

    /**
     * Only the two private updaters below write this; observers read it through state.
     */
    private val mutableState = MutableStateFlow<SuccessPhysicalCardViewState>(
        SuccessPhysicalCardViewState.Loading
    )

    val state: StateFlow<SuccessPhysicalCardViewState> = mutableState.asStateFlow()

    /**
     * The coroutine is cancelled when the ViewModel is cleared. State is not reset to Loading
     * here, so a repeat call shows the previous state until new output arrives.
     */
    fun getRequestSuccessPhysicalCard(): Job = viewModelScope.launch {
        getPhysicalCardSolicitationSuccess
            .execute()
            .catch { throwable -> updateError(throwable) }
            .collect { response -> applyResponse(response) }
    }

    private fun updateError(throwable: Throwable) {
        // Network failures drop the throwable; any other failure keeps it in Error.
        mutableState.value = if (throwable.isNetworkError()) {
            SuccessPhysicalCardViewState.NetworkError
        } else {
            SuccessPhysicalCardViewState.Error(throwable)
        }
    }

    private fun applyResponse(response: PhysicalCardSolicitationSuccessResponse) {
        mutableState.value = SuccessPhysicalCardViewState.Success(
            data = PhysicalCardSolicitationSuccessMapper.toSuccessViewData(response)
        )
    }

    sealed interface SuccessPhysicalCardViewState {

        object Loading : SuccessPhysicalCardViewState

        data class Success(val data: PhysicalCardSolicitationSuccessViewData) :
            SuccessPhysicalCardViewState

        data class Error(val error: Throwable) : SuccessPhysicalCardViewState

        object NetworkError : SuccessPhysicalCardViewState
    }
}
