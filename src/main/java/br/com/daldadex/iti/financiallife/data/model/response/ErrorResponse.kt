/*
 * Turns the aggregated error into AggregateErrorBO. A null code becomes an empty string, and a
 * missing institution list becomes an empty list; each institution is mapped through
 * FinancialInstitutionResponse.
 */
package br.com.daldadex.iti.financiallife.data.model.response

import br.com.daldadex.iti.financiallife.domain.model.AggregateErrorBO
import com.google.gson.annotations.SerializedName

/** The aggregated balance's error: its code and the institutions it concerns. */
data class ErrorResponse(
    @SerializedName("error_code") private val errorCode: String?,
    @SerializedName("financial_institutions") private val financialInstitutions: List<FinancialInstitutionResponse>?
) {
    fun toAggregateErrorBO() = AggregateErrorBO(
        errorCode.orEmpty(),
        financialInstitutions?.map { it.toFinancialInstitutionBO() }.orEmpty()
    )
}
