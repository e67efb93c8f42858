/*
 * Maps one Gson-parsed balance entry to the domain model and picks the BO subclass from the
 * discriminator. Any JSON field may be null, so the conversion fills in defaults: empty strings,
 * 0.0 for amounts, false for flags and a default SettingsBO. Account branch and number stay
 * nullable. Each kind receives only the fields it uses.
 */
package br.com.daldadex.iti.financiallife.data.model.response

import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryBaseItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryDefaultItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryEmptyItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryErrorItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryHiddenItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryNewItemBO
import br.com.daldadex.iti.financiallife.domain.model.BalanceEntryStaleItemBO
import br.com.daldadex.iti.financiallife.domain.model.SettingsBO
import com.google.gson.annotations.SerializedName

/**
 * One balance entry (an account of a connected institution). Its discriminator tells the kind of
 * entry: DEFAULT (up to date), STALE (outdated), ERROR, HIDDEN, NEW (just connected), EMPTY.
 */
data class BalanceItemResponse(
    @SerializedName("discriminator") private val discriminator: String?,
    @SerializedName("name") private val name: String?,
    @SerializedName("amount") private val amount: Double?,
    @SerializedName("type") private val type: String?,
    @SerializedName("account_branch") private val accountBranch: String?,
    @SerializedName("account_number") private val accountNumber: String?,
    @SerializedName("last_update") private val lastUpdate: String?,
    @SerializedName("internal_id") private val internalId: String?,
    @SerializedName("external_id") private val externalId: String?,
    @SerializedName("account_id") private val accountId: String?,
    @SerializedName("error_code") private val errorCode: String?,
    @SerializedName("settings") private val settings: SettingsResponse?,
    @SerializedName("update_enabled") private val updateEnabled: Boolean?,
    @SerializedName("delete_enabled") private val deleteEnabled: Boolean?,
    @SerializedName("balance_hidden") private val balanceHidden: Boolean?
) {

    fun toBalanceItemBO(): BalanceEntryBaseItemBO {
        // A missing settings object becomes SettingsBO() with its defaults rather than null, so
        // every entry kind carries settings.
        val settingsBO = settings?.toSettingsBO() ?: SettingsBO()
        // Matching is exact and case-sensitive against the constants below. Any other value,
        // including null, falls to the else branch: for example, "stale" or null yields
        // BalanceEntryDefaultItemBO.
        return when (discriminator) {
            // Stale and hidden entries take the same fields in the same order. Unlike the default
            // entry, they carry neither updateEnabled nor balanceHidden.
            STALE -> BalanceEntryStaleItemBO(
                name.orEmpty(), amount ?: 0.0, lastUpdate.orEmpty(), internalId.orEmpty(), externalId.orEmpty(),
                accountId.orEmpty(), type.orEmpty(), settingsBO, deleteEnabled ?: false, accountBranch, accountNumber
            )
            // Keeps errorCode, which is empty when absent, alongside the balance fields and
            // balanceHidden.
            ERROR -> BalanceEntryErrorItemBO(
                name.orEmpty(), errorCode.orEmpty(), internalId.orEmpty(), type.orEmpty(), accountBranch,
                accountNumber, accountId.orEmpty(), externalId.orEmpty(), settingsBO, deleteEnabled ?: false,
                amount ?: 0.0, lastUpdate.orEmpty(), balanceHidden ?: false
            )
            HIDDEN -> BalanceEntryHiddenItemBO(
                name.orEmpty(), amount ?: 0.0, lastUpdate.orEmpty(), internalId.orEmpty(), externalId.orEmpty(),
                accountId.orEmpty(), type.orEmpty(), settingsBO, deleteEnabled ?: false, accountBranch, accountNumber
            )
            // Takes only name, ids and settings; amount, type, account data and flags from the
            // payload are not passed on.
            NEW -> BalanceEntryNewItemBO(name.orEmpty(), internalId.orEmpty(), externalId.orEmpty(), settingsBO)
            EMPTY -> BalanceEntryEmptyItemBO(name.orEmpty())
            else -> BalanceEntryDefaultItemBO(
                name.orEmpty(), amount ?: 0.0, type.orEmpty(), accountBranch, accountNumber, lastUpdate.orEmpty(),
                internalId.orEmpty(), externalId.orEmpty(), accountId.orEmpty(), settingsBO, updateEnabled ?: false,
                deleteEnabled ?: false, balanceHidden ?: false
            )
        }
    }

    /**
     * Wire values of the discriminator. Default entries need no constant because they are the else
     * branch.
     */
    private companion object {
        const val STALE = "STALE"
        const val ERROR = "ERROR"
        const val HIDDEN = "HIDDEN"
        const val NEW = "NEW"
        const val EMPTY = "EMPTY"
    }
}
