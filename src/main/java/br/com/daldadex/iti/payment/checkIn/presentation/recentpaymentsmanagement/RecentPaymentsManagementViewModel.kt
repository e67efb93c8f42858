/*
 * Contract for the recent-payments management screen: the view reads uiState for lasting state and
 * events for one-shot deletion results, and reports retry, delete and pay-again actions by
 * transaction id.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

abstract class RecentPaymentsManagementViewModel : ViewModel() {
    abstract val uiState: StateFlow<RecentPaymentsManagementUiState>
    abstract val events: SharedFlow<RecentPaymentsManagementUiEvent>

    abstract fun onRetryClicked()
    abstract fun onDeleteRequested(transactionId: String)
    abstract fun onPayAgainRequested(transactionId: String)
}
