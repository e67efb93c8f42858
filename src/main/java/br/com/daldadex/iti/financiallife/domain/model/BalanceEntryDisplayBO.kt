/*
 * Carries a display action for one account, with an optional alias, kept private until it is
 * turned into a request.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.data.model.request.BalanceEntryDisplayRequest

data class BalanceEntryDisplayBO(
    private val financialInstitutionExternalId: String,
    private val accountId: String,
    private val action: String,
    private val alias: String?,
    private val origin: String
) {

    /**
     * Copies each field by name, and a null alias passes through unchanged.
     */
    fun toRequest() = BalanceEntryDisplayRequest(
        financialInstitutionExternalId = financialInstitutionExternalId,
        accountId = accountId,
        action = action,
        alias = alias,
        origin = origin
    )
}
