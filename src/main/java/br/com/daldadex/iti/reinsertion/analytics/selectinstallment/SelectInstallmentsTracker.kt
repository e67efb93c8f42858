/*
 * Interface for reporting that the installment selection screen was shown.
 */
package br.com.daldadex.iti.reinsertion.analytics.selectinstallment

interface SelectInstallmentsTracker {
    fun trackScreen()
}
