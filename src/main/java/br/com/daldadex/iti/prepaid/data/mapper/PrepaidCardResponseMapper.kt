/*
 * Turns card responses into card business objects, either one at a time or as a list cut down to
 * one card per type.
 */
package br.com.daldadex.iti.prepaid.data.mapper

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCardResponse
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardBO

object PrepaidCardResponseMapper {

    /**
     * Null enableUnlock, issuedExpired and nfcEnabled flags become false, a null delivery
     * prevision becomes empty, and id is renamed cardId.
     */
    fun toPrepaidCardBO(response: PrepaidCardResponse): PrepaidCardBO {
        return PrepaidCardBO(
            cardId = response.id,
            type = response.type,
            status = response.status,
            stage = response.stage,
            enableUnlock = response.enableUnlock ?: false,
            deliveryPrevision = response.deliveryPrevision.orEmpty(),
            issuedExpired = response.issuedExpired ?: false,
            enableNfc = response.nfcEnabled ?: false
        )
    }

    /**
     * distinctBy keeps the first card it meets of each type, so the descending sort must run
     * first; for example, type-A cards with status 1 and 3 leave only the status-3 card.
     */
    fun toPrepaidCardBO(response: List<PrepaidCardResponse>): List<PrepaidCardBO> {
        // One card per type, preferring the highest status, ordered by type
        return response
            .map { toPrepaidCardBO(it) }
            .sortedByDescending { it.status }
            .distinctBy { it.type }
            .sortedBy { it.type }
    }

}
