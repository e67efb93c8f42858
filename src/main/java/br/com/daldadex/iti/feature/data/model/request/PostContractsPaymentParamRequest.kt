/*
 * Unannotated parameters: a nullable option id, an automatic-debit flag and a String contract id.
 */
package br.com.daldadex.iti.feature.data.model.request

data class PostContractsPaymentParamRequest(
    val optionId: String?,
    val automaticDebit: Boolean,
    val contractId: String
)
