/*
 * Declares analytics calls for the cancel, back, edit and delete actions in recent payments
 * management.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.tracker

interface RecentPaymentsManagementTracker {
    fun trackCancel()
    fun trackBack()
    fun trackEdit()
    fun trackDelete()
}
