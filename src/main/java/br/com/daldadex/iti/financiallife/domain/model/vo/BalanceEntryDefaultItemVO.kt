package br.com.daldadex.iti.financiallife.domain.model.vo

import kotlinx.parcelize.Parcelize

/**
 * An account whose balance is up to date. nextNewItem tells that the entry after it in the list is
 * a newly connected account.
 */
@Parcelize
data class BalanceEntryDefaultItemVO(
    val name: String,
    val amount: Double,
    val type: String,
    val accountNumber: String?,
    val accountBranch: String?,
    val lastUpdate: String,
    val internalId: String,
    val accountId: String,
    var isBalanceHidden: Boolean,
    var settings: SettingsVO,
    val deleteEnabled: Boolean,
    val updateEnabled: Boolean,
    val nextNewItem: Boolean,
    val externalId: String
) : BalanceEntryBaseItemVO()
