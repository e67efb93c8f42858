/*
 * Immutable holder for seven numeric inputs, with value equality and copy() coming from being a
 * data class.
 */
package br.com.daldadex.iti.rentability.domain.vo

data class FormulaVO(
    val initialValue: Double,
    val depositValue: Double,
    val howLongValue: Int,
    val rate: Double,
    val workingDays: Int,
    val monthsYear: Int,
    val deductTax: Double
)
