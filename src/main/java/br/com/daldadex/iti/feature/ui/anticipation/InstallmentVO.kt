/*
 * Immutable holder pairing one installment's number, value and due-date string with first and last
 * simulation results.
 */
package br.com.daldadex.iti.feature.ui.anticipation

class InstallmentVO(
    val number: Int,
    val value: Double,
    val dueDate: String,
    val firstSimulation: FirstSimulationsVO,
    val lastSimulation: LastSimulationsVO
)
