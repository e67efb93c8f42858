/*
 * Pairs the fine rate with the monthly moratorium rate for overdue payments.
 */
package br.com.daldadex.iti.feature.ui.summarycontractmanagementloading

data class OverdueVO(
    val fineRate: Double,
    val monthlyMoratoriumRate: Double
)
