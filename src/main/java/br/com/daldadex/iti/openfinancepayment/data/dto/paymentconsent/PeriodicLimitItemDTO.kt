/*
 * Holds the quantity and transaction limits for a single period and copies them unchanged, as
 * strings, into a PeriodicLimitItemBO. PeriodicLimitsDTO holds one of these per period.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent

import br.com.daldadex.iti.openfinancepayment.domain.entity.bo.paymentconsentbo.PeriodicLimitItemBO

import com.google.gson.annotations.SerializedName

class PeriodicLimitItemDTO(
    @SerializedName("quantityLimit") private val quantityLimit: String? = null,
    @SerializedName("transactionLimit") private val transactionLimit: String? = null

) {

    fun toPeriodicLimitItemBO(): PeriodicLimitItemBO {
        return PeriodicLimitItemBO(
            quantityLimit = quantityLimit,
            transactionLimit = transactionLimit
        )
    }

    /**
     * Two items are equal only when both limit strings match, with null matching null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PeriodicLimitItemDTO) return false
        if (quantityLimit != other.quantityLimit) return false
        if (transactionLimit != other.transactionLimit) return false
        return true
    }

    override fun hashCode(): Int {
        // For quantityLimit "1" and no transactionLimit, "1".hashCode() is 49, so the result is 31
        // * 49 + 0 = 1519.
        var result = quantityLimit?.hashCode() ?: 0
        result = 31 * result + (transactionLimit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PeriodicLimitItemDTO(quantityLimit=$quantityLimit, transactionLimit=$transactionLimit)"
    }


}
