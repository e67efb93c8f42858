/*
 * Carries an error code with its list of institutions and converts both into the view-object form,
 * mapping each institution on its own.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.AggregateErrorVO
import br.com.daldadex.iti.financiallife.domain.model.vo.FinancialInstitutionVO

data class AggregateErrorBO(
    val errorCode: String,
    val financialInstitutions: List<FinancialInstitutionBO>
) {
    fun toAggregateErrorVO(): AggregateErrorVO {
        return AggregateErrorVO(
            errorCode = errorCode,
            financialInstitutions = mapFinancialInstitutions()
        )
    }

    private fun mapFinancialInstitutions(): List<FinancialInstitutionVO> {
        // Order and count are kept, so an empty list maps to an empty list.
        return financialInstitutions.map {
            it.toFinancialInstitutionVO()
        }
    }
}
