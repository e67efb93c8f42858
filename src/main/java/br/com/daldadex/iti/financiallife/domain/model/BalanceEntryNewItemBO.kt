/*
 * Carries a new balance entry's name, identifiers and settings, and converts them into a
 * BalanceEntryNewItemVO for display; equality and hashing cover all four fields.
 */
package br.com.daldadex.iti.financiallife.domain.model

class BalanceEntryNewItemBO(
    private val name: String,
    private val internalId: String,
    private val externalId: String,
    private val settings: br.com.daldadex.iti.financiallife.domain.model.SettingsBO
): BalanceEntryBaseItemBO() {

    /**
     * Copies the three strings unchanged and converts settings through its own toVO, building a
     * new VO on each call.
     */
    fun toVo() = br.com.daldadex.iti.financiallife.domain.model.vo.BalanceEntryNewItemVO(
        name = name,
        internalId = internalId,
        externalId = externalId,
        settings = settings.toVO()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceEntryNewItemBO) return false

        if (name != other.name) return false
        if (internalId != other.internalId) return false
        if (externalId != other.externalId) return false
        // Settings compare through SettingsBO's own equals, so two entries match only as far as
        // that class defines equality.
        if (settings != other.settings) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + internalId.hashCode()
        result = 31 * result + externalId.hashCode()
        result = 31 * result + settings.hashCode()
        return result
    }

    override fun toString(): String {
        return "BalanceEntryNewItemBO(name=$name, internalId=$internalId, externalId=$externalId, settings=$settings)"
    }
}
