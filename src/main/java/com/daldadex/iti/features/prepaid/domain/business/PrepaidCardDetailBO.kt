/*
 * Holds one prepaid card's details; every field except card type and card status has a default, so
 * only those two must be supplied.
 */
package com.daldadex.iti.features.prepaid.domain.business

import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType

data class PrepaidCardDetailBO(
    val cvv: String = "",
    val expirationDate: String = "",
    val id: Long? = 0,
    val name: String = "",
    val number: String = "",
    val issueAt: String = "",
    val issued_expired: Boolean? = null,
    val cardType: PrepaidCardType,
    val cardStatus: PrepaidCardStatus,
    val deliveryPrevision: String = ""
)
