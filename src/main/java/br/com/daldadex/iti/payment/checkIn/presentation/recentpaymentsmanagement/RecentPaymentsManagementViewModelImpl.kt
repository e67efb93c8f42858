/*
 * Loads recent payment contacts into an observable state and deletes contacts by transaction id,
 * reporting each deletion outcome as a one-off event. The state starts as Loading, and
 * onRetryClicked replaces it with Success carrying the fetched value or with Failure. Both
 * deletion handlers call the same delete use case but emit different success events carrying the
 * id. Every handler runs in viewModelScope, so unfinished work is cancelled when the view model is
 * cleared.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement

import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.payment.checkIn.core.Failure
import br.com.daldadex.iti.payment.checkIn.core.Success
import br.com.daldadex.iti.payment.checkIn.domain.usecases.DeleteRecentPaymentContactUseCase
import br.com.daldadex.iti.payment.checkIn.domain.usecases.GetRecentPaymentsContactsUseCase
import br.com.daldadex.iti.payment.checkIn.presentation.tracker.RecentPaymentsManagementTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RecentPaymentsManagementViewModelImpl(
    private val tracker: RecentPaymentsManagementTracker,
    private val getRecentPaymentsContactsUseCase: GetRecentPaymentsContactsUseCase,
    private val deleteRecentPaymentContactUseCase: DeleteRecentPaymentContactUseCase
) : RecentPaymentsManagementViewModel() {

    /**
     * The screen sees Loading until a fetch finishes, and a StateFlow keeps only the latest value.
     */
    private val uiStateFlow = MutableStateFlow<RecentPaymentsManagementUiState>(
        RecentPaymentsManagementUiState.Loading
    )
    override val uiState: StateFlow<RecentPaymentsManagementUiState> = uiStateFlow.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is lost rather than
     * queued.
     */
    private val eventFlow = MutableSharedFlow<RecentPaymentsManagementUiEvent>()
    override val events: SharedFlow<RecentPaymentsManagementUiEvent> = eventFlow.asSharedFlow()

    override fun onRetryClicked() {
        // This runs before the coroutine starts, so it fires on every tap whatever the fetch
        // returns.
        tracker.trackDelete()
        viewModelScope.launch {
            when (val response = getRecentPaymentsContactsUseCase.execute()) {
                is Success -> uiStateFlow.emit(RecentPaymentsManagementUiState.Success(response.value))
                is Failure -> {
                    tracker.trackEdit()
                    uiStateFlow.emit(RecentPaymentsManagementUiState.Failure)
                }
            }
        }
    }

    override fun onPayAgainRequested(transactionId: String) {
        viewModelScope.launch {
            when (deleteRecentPaymentContactUseCase.execute(transactionId)) {
                is Success -> eventFlow.emit(RecentPaymentsManagementUiEvent.MyAccountDeleted(transactionId))
                is Failure -> {
                    tracker.trackCancel()
                    eventFlow.emit(RecentPaymentsManagementUiEvent.DeletionFailed)
                }
            }
        }
    }

    override fun onDeleteRequested(transactionId: String) {
        viewModelScope.launch {
            // Repeated taps launch separate coroutines, so each result emits its own event.
            when (deleteRecentPaymentContactUseCase.execute(transactionId)) {
                is Success -> eventFlow.emit(RecentPaymentsManagementUiEvent.PayAgainDeleted(transactionId))
                is Failure -> {
                    tracker.trackBack()
                    eventFlow.emit(RecentPaymentsManagementUiEvent.DeletionFailed)
                }
            }
        }
    }
}
