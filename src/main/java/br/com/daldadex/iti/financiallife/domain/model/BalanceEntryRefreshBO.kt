/*
 * Pairs a financial institution external id with an account id and maps them one to one into a
 * BalanceEntryRefreshRequest for the data layer, with value-style equality over both fields.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.data.model.request.BalanceEntryRefreshRequest

class BalanceEntryRefreshBO(
    private val financialInstitutionExternalId: String,
    private val accountId: String
) {

    fun toRequest() = BalanceEntryRefreshRequest(
        financialInstitutionExternalId = financialInstitutionExternalId,
        accountId = accountId
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceEntryRefreshBO) return false

        if (financialInstitutionExternalId != other.financialInstitutionExternalId) return false
        if (accountId != other.accountId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = financialInstitutionExternalId.hashCode()
        // Combines the two hashes as 31 * h(institution) + h(account), the same fields equals
        // checks, so swapping the two values generally gives a different hash.
        result = 31 * result + accountId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BalanceEntryRefreshBO(financialInstitutionExternalId=$financialInstitutionExternalId, accountId=$accountId)"
    }
}
