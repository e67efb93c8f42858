package br.com.daldadex.iti.prepaid.domain.model.business

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType

/**
 * cardType and cardStatus have no defaults and must be supplied. The other fields default to empty
 * strings, false, null or an id of 0.
 */
data class PrepaidCardDetailBO(
    val cvv: String = "",
    val expirationDate: String = "",
    val id: Long? = 0,
    val name: String = "",
    val number: String = "",
    val issueAt: String = "",
    val issuedExpired: Boolean? = null,
    val cardType: PrepaidCardType,
    val cardStatus: PrepaidCardStatus,
    val deliveryPrevision: String = "",
    val isMultiple: Boolean = false,
    val nfcEnabled: Boolean = false,
    val canOrderNewCard: Boolean? = null
) {
    /**
     * Joins every field value in declaration order by concatenation, including the card number and
     * cvv as they are.
     */
    override fun toString(): String =
        "PrepaidCardDetailBO(cvv=" + cvv + ", expirationDate=" + expirationDate + "" + id + ", name=" + name +
            ", number=" + number + ", issueAt=" + issueAt + ", issuedExpired=" + issuedExpired + ", cardType=" +
            cardType + ", cardStatus=" + cardStatus + ", deliveryPrevision=" + deliveryPrevision +
            ", isMultiple=" + isMultiple + ", nfcEnabled=" + nfcEnabled + ", canOrderNewCard=" + canOrderNewCard +
            ")"
}
