/*
 * Bundles the prepaid hub's card-list and balance results with two flags telling which of them
 * changed, and gives the bundle value semantics over all four fields. Equality and hashing defer
 * to StateResponse's own equals and hashCode for the two results.
 */
package br.com.daldadex.iti.prepaid.domain.model.vo

import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO
import br.com.daldadex.iti.sdk.itiktxcore.StateResponse

class PrepaidHubVO(
        val cardListResponse: StateResponse<List<PrepaidCardBO>>,
        val balanceResponse: StateResponse<Double>,
        val cardListResponseChanged: Boolean,
        val balanceResponseChanged: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrepaidHubVO) return false

        if (cardListResponse != other.cardListResponse) return false
        if (balanceResponse != other.balanceResponse) return false
        if (cardListResponseChanged != other.cardListResponseChanged) return false
        if (balanceResponseChanged != other.balanceResponseChanged) return false

        return true
    }

    override fun hashCode(): Int {
        // Field order matches equals; each step multiplies the running value by 31 and adds the
        // next field's hash, with each boolean counting as 1 or 0.
        var result = cardListResponse.hashCode()
        result = 31 * result + balanceResponse.hashCode()
        result = 31 * result + (if (cardListResponseChanged) 1 else 0)
        result = 31 * result + (if (balanceResponseChanged) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "PrepaidHubVO(cardListResponse=$cardListResponse, balanceResponse=$balanceResponse, cardListResponseChanged=$cardListResponseChanged, balanceResponseChanged=$balanceResponseChanged)"
    }
}
