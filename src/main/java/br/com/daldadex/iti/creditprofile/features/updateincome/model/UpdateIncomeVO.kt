/*
 * Plain holder of an income and a proposed credit limit, both as Double.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.model

data class UpdateIncomeVO(
    val monthlyIncome: Double,
    val proposedCreditLimit: Double
)
