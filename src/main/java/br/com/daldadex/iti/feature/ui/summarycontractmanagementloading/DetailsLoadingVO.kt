/*
 * Immutable breakdown of a loan's costs: financed, interest, tax and IOF amounts, each with a
 * percentage share.
 */
package br.com.daldadex.iti.feature.ui.summarycontractmanagementloading

/**
 * By default the IOF tribute row is shown and TAC is hidden, with its amount and share left at
 * 0.0.
 */
data class DetailsLoadingVO(
    val iofValue: Double,
    val financedValue: Double,
    val monthlyInterestRate: Double,
    val annualInterestRate: Double,
    val interestValue: Double,
    val taxValue: Double,
    val taxValuePerc: Double,
    val iofValuePerc: Double,
    val requestedValuePerc: Double,
    val financedValuePerc: Double,
    val showTotalTributeIOF: Boolean = true,
    val showTotalTributeTAC: Boolean = false,
    val taxValueTAC: Double = 0.0,
    val totalTACValuePerc: Double = 0.0
)
