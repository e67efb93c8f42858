package br.com.daldadex.iti.prepaid.data.mapper

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCardDetailResponse
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardDetailBO

object PrepaidCardDetailResponseMapper {
    /**
     * Renames id to cardId, cvv to securityCode, expiration to expirationDate, number to
     * cardNumber, type to cardType and status to cardStatus; other fields keep their names.
     */
    fun toPrepaidCardDetailBO(response: PrepaidCardDetailResponse): PrepaidCardDetailBO {
        return PrepaidCardDetailBO(
            cardId = response.id,
            securityCode = response.cvv,
            expirationDate = response.expiration,
            printedName = response.printedName,
            cardNumber = response.number,
            issuedAt = response.issuedAt,
            issuedExpired = response.issuedExpired,
            cardType = response.type,
            cardStatus = response.status,
            multiple = response.multiple,
            contactlessEnabled = response.contactlessEnabled,
            canOrderNewCard = response.canOrderNewCard
        )
    }
}
