/*
 * One-shot results of a deletion: which list lost the given transaction id, or that deletion
 * failed.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.recentpaymentsmanagement

sealed class RecentPaymentsManagementUiEvent {
    data class PayAgainDeleted(val transactionId: String) : RecentPaymentsManagementUiEvent()
    data class MyAccountDeleted(val transactionId: String) : RecentPaymentsManagementUiEvent()
    object DeletionFailed : RecentPaymentsManagementUiEvent()
}
