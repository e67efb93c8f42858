/*
 * Balance list item subtype that keeps account identifiers, type, settings and a deletion flag
 * private. Its only outward path is toVO, which builds a BalanceEntryHiddenItemVO and converts
 * settings through SettingsBO.toVO.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryHiddenItemVO

data class BalanceEntryHiddenItemBO(
    private val name: String,
    private val amount: Double,
    private val lastUpdate: String,
    private val internalId: String,
    private val externalId: String,
    private val accountId: String,
    private val type: String,
    private val settings: SettingsBO,
    private val deleteEnabled: Boolean,
    private val accountBranch: String?,
    private val accountNumber: String?
) : BalanceEntryBaseItemBO() {

    /**
     * Branch and account number remain nullable in the copy, and the other listed fields are
     * passed by name.
     */
    fun toVO() = BalanceEntryHiddenItemVO(
        name = name,
        internalId = internalId,
        externalId = externalId,
        accountId = accountId,
        type = type,
        settings = settings.toVO(),
        deleteEnabled = deleteEnabled,
        accountBranch = accountBranch,
        accountNumber = accountNumber
    )
}
