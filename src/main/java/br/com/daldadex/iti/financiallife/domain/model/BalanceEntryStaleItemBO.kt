/*
 * Describes a stale balance entry: name, amount, last update text, identifiers, type, settings,
 * delete flag and an optional branch and number. toVo turns it into a BalanceEntryStaleItemVO and
 * adds a hidden-balance flag that the caller supplies, since the object does not store it. equals
 * and hashCode use all eleven fields, and they treat the two nullable ones as equal when both are
 * null.
 */
package br.com.daldadex.iti.financiallife.domain.model

class BalanceEntryStaleItemBO(
    private val name: String,
    private val amount: Double,
    private val lastUpdate: String,
    private val internalId: String,
    private val externalId: String,
    private val accountId: String,
    private val type: String,
    private val settings: br.com.daldadex.iti.financiallife.domain.model.SettingsBO,
    private val deleteEnabled: Boolean,
    private val accountBranch: String?,
    private val accountNumber: String?
): BalanceEntryBaseItemBO() {

    /**
     * balanceHidden is not kept on the object, so the same BO can render with its balance shown or
     * hidden depending on each call.
     */
    fun toVo(balanceHidden: Boolean) = br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryStaleItemVO(
        name = name,
        amount = amount,
        internalId = internalId,
        externalId = externalId,
        accountId = accountId,
        isBalanceHidden = balanceHidden,
        type = type,
        lastUpdate = lastUpdate,
        accountBranch = accountBranch,
        accountNumber = accountNumber,
        settings = settings.toVO(),
        deleteEnabled = deleteEnabled
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceEntryStaleItemBO) return false

        if (name != other.name) return false
        // Double.compareTo is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
        // which matches how Double.hashCode treats those values below.
        if (amount.compareTo(other.amount) != 0) return false
        if (lastUpdate != other.lastUpdate) return false
        if (internalId != other.internalId) return false
        if (externalId != other.externalId) return false
        if (accountId != other.accountId) return false
        if (type != other.type) return false
        if (settings != other.settings) return false
        if (deleteEnabled != other.deleteEnabled) return false
        if (accountBranch != other.accountBranch) return false
        if (accountNumber != other.accountNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + lastUpdate.hashCode()
        result = 31 * result + internalId.hashCode()
        result = 31 * result + externalId.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + settings.hashCode()
        result = 31 * result + (if (deleteEnabled) 1 else 0)
        // A null branch or number hashes as 0, so an entry with both null still gets a stable
        // hash.
        result = 31 * result + (accountBranch?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BalanceEntryStaleItemBO(name=$name, amount=$amount, lastUpdate=$lastUpdate, internalId=$internalId, externalId=$externalId, accountId=$accountId, type=$type, settings=$settings, deleteEnabled=$deleteEnabled, accountBranch=$accountBranch, accountNumber=$accountNumber)"
    }
}
