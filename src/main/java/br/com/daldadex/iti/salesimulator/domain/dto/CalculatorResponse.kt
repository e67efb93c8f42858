/*
 * The calculator's items as received: payment methods and bank account options.
 */
package br.com.daldadex.iti.salesimulator.domain.dto

data class CalculatorResponse(
    val paymentMethods: List<ItemCalculatorResponse>,
    val bankAccountOptions: List<ItemCalculatorResponse>
)
