/*
 * One installment option as received: count, value, fee and recommendation flag.
 */
package br.com.daldadex.iti.salesimulator.domain.dto

data class InstallmentOptionDTO(
    val count: Int,
    val value: Double,
    val fee: Double,
    val recommended: Boolean
)
