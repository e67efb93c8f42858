/*
 * Screen states for recent payments: loading, loaded contacts data or failure, so a when over it
 * needs just these three branches.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations.RecentPaymentsContactsBO

sealed class RecentPaymentsManagementUiState {
    object Loading : RecentPaymentsManagementUiState()

    data class Success(val data: RecentPaymentsContactsBO) : RecentPaymentsManagementUiState()

    object Failure : RecentPaymentsManagementUiState()
}
