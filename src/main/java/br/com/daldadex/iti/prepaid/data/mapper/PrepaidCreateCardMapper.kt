/*
 * Builds the network request for creating a card from the domain DTO.
 */
package br.com.daldadex.iti.prepaid.data.mapper

import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCreateCardRequest
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidCreateCardDTO

object PrepaidCreateCardMapper {

    /**
     * Renames password to sinal and copies type, printedName, hasBalance and balance unchanged.
     */
    fun toPrepaidCreateCardRequest(dto: PrepaidCreateCardDTO): PrepaidCreateCardRequest {
        return PrepaidCreateCardRequest(
            type = dto.type,
            sinal = dto.password,
            printedName = dto.printedName,
            hasBalance = dto.hasBalance,
            balance = dto.balance
        )
    }

}
