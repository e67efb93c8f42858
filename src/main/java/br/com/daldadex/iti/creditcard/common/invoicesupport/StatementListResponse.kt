/*
 * Wraps the statement list and the optional automatic debit details returned together in one JSON
 * payload.
 */
package br.com.daldadex.iti.creditcard.common.invoicesupport

import com.google.gson.annotations.SerializedName

data class StatementListResponse (
    @SerializedName("statements")
    val statements: List<Statement>,
    @SerializedName("automaticDebitDetails")
    val automaticDebitDetails: AutomaticDebitDetails? = null
)
