/*
 * Models a balance list item that pairs an error code with its account, settings and balance data.
 * All of that data stays private, so callers reach it only through the view object built by
 * toErrorItemVO. The conversion copies each field across by name and converts settings through
 * SettingsBO.toVO.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryErrorItemVO

data class BalanceEntryErrorItemBO(
    private val name: String,
    private val errorCode: String,
    private val internalId: String,
    private val type: String,
    private val accountBranch: String?,
    private val accountNumber: String?,
    private val accountId: String,
    private val externalId: String,
    private val settings: SettingsBO,
    private val deleteEnabled: Boolean,
    private val amount: Double,
    private val lastUpdate: String,
    private val isBalanceHidden: Boolean
): BalanceEntryBaseItemBO() {

    /**
     * Branch and account number stay nullable, while errorCode and isBalanceHidden are carried
     * over unchanged.
     */
    fun toErrorItemVO() = BalanceEntryErrorItemVO(
        name = name,
        internalId = internalId,
        externalId = externalId,
        type = type,
        accountBranch = accountBranch,
        accountNumber = accountNumber,
        accountId = accountId,
        errorCode = errorCode,
        settings = settings.toVO(),
        deleteEnabled = deleteEnabled,
        amount = amount,
        lastUpdate = lastUpdate,
        isBalanceHidden = isBalanceHidden
    )
}
