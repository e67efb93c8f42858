/*
 * Declares the analytics events for the renegotiation simulation screen: one screen view and five
 * user actions.
 */
package br.com.daldadex.iti.reinsertion.analytics.simulation

interface SimulationTracker {
    fun trackSimulationScreen()

    fun trackEditInstallments()

    fun trackEditInputValue()

    fun trackEditInputDueDate()

    fun trackGoToSummaryScreen()

    fun trackEditInstallmentsDueDate()
}
