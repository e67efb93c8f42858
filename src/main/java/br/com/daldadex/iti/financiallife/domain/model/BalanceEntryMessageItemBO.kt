/*
 * Holds five string identifiers for a message entry in the balance list as a
 * BalanceEntryBaseItemBO subtype. It writes equals and hashCode by hand, so instances with the
 * same fields compare and hash alike.
 */
package br.com.daldadex.iti.financiallife.domain.model

class BalanceEntryMessageItemBO(
    private val name: String,
    private val id: String,
    private val code: String,
    private val internalId: String,
    private val externalId: String
): BalanceEntryBaseItemBO() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BalanceEntryMessageItemBO) return false

        if (name != other.name) return false
        if (id != other.id) return false
        if (code != other.code) return false
        if (internalId != other.internalId) return false
        if (externalId != other.externalId) return false

        return true
    }

    /**
     * Folds the same five fields that equals checks, in the same order, with multiplier 31, so
     * equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + internalId.hashCode()
        result = 31 * result + externalId.hashCode()
        return result
    }

    override fun toString(): String {
        return "BalanceEntryMessageItemBO(name=$name$id, code=$code, internalId=$internalId, externalId=$externalId)"
    }
}
