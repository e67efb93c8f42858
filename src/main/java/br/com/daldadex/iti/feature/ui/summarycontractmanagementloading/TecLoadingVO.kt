/*
 * Carries the monthly and annual TEC rates as plain doubles.
 */
package br.com.daldadex.iti.feature.ui.summarycontractmanagementloading

data class TecLoadingVO(
    val monthlyTec: Double,
    val annualTec: Double
)
