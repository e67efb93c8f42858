/*
 * Builds a card detail business object from a detail response by copying each value across.
 */
package br.com.daldadex.iti.prepaid.data.mapper

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCardDetailResponse
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardDetailBO

object PrepaidCardDetailResponseMapper {
    /**
     * No defaults are applied, but several fields are renamed on the way: expiration becomes
     * expirationDate, printedName becomes name, issuedAt becomes issueAt, type and status become
     * cardType and cardStatus, and multiple becomes isMultiple.
     */
    fun toPrepaidCardDetailBO(response: PrepaidCardDetailResponse): PrepaidCardDetailBO {
        return PrepaidCardDetailBO(
            id = response.id,
            cvv = response.cvv,
            expirationDate = response.expiration,
            name = response.printedName,
            number = response.number,
            issueAt = response.issuedAt,
            issuedExpired = response.issuedExpired,
            cardType = response.type,
            cardStatus = response.status,
            isMultiple = response.multiple,
            nfcEnabled = response.nfcEnabled,
            canOrderNewCard = response.canOrderNewCard
        )
    }
}
