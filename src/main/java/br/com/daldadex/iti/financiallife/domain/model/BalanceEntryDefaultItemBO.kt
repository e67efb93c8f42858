/*
 * Describes one account balance entry as a subtype of the shared base entry and copies it field by
 * field into a view object, converting its settings too. The internal id is private and leaves the
 * class only through that conversion, and because isBalanceHidden is mutable the view object takes
 * whatever value it holds at the moment of conversion.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryDefaultItemVO

data class BalanceEntryDefaultItemBO(
    val name: String,
    val amount: Double,
    val type: String,
    val accountBranch: String?,
    val accountNumber: String?,
    val lastUpdate: String,
    private val internalId: String,
    val externalId: String,
    val accountId: String,
    val settings: SettingsBO,
    val updateEnabled: Boolean,
    val deleteEnabled: Boolean,
    var isBalanceHidden: Boolean,
) : BalanceEntryBaseItemBO() {

    /**
     * The next-new-item flag is not stored on this object; each caller supplies it per conversion,
     * and it is false when omitted.
     */
    fun toValueObject(nextNewItem: Boolean = false): BalanceEntryDefaultItemVO {
        return BalanceEntryDefaultItemVO(
            name = this.name,
            amount = this.amount,
            type = this.type,
            accountNumber = this.accountNumber,
            accountBranch = this.accountBranch,
            lastUpdate = this.lastUpdate,
            internalId = this.internalId,
            accountId = this.accountId,
            isBalanceHidden = this.isBalanceHidden,
            settings = this.settings.toVO(),
            deleteEnabled = this.deleteEnabled,
            updateEnabled = this.updateEnabled,
            nextNewItem = nextNewItem,
            externalId = this.externalId
        )
    }
}
