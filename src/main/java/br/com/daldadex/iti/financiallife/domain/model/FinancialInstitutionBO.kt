/*
 * Keeps a financial institution's name, two ids and initials private and exposes them only through
 * toFinancialInstitutionVO, which passes all four in constructor order. equals, hashCode and
 * toString are written by hand over the same four fields.
 */
package br.com.daldadex.iti.financiallife.domain.model

import br.com.daldadex.iti.financiallife.domain.model.vo.FinancialInstitutionVO

class FinancialInstitutionBO(
    private val name: String,
    private val internalId: String,
    private val externalId: String,
    private val initials: String
) {

    fun toFinancialInstitutionVO(): FinancialInstitutionVO =
        FinancialInstitutionVO(name, internalId, externalId, initials)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinancialInstitutionBO) return false

        if (name != other.name) return false
        if (internalId != other.internalId) return false
        if (externalId != other.externalId) return false
        if (initials != other.initials) return false

        return true
    }

    /**
     * Folds the four string hashes with factor 31 in equals order, so equal instances get equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + internalId.hashCode()
        result = 31 * result + externalId.hashCode()
        result = 31 * result + initials.hashCode()
        return result
    }

    override fun toString(): String {
        return "FinancialInstitutionBO(name=$name" +
                ", internalId=$internalId" +
                ", externalId=$externalId" +
                ", initials=$initials)"
    }


}
