/*
 * Copies the card id and sinal value of a password response into its business object.
 */
package br.com.daldadex.iti.prepaid.data.mapper

import br.com.daldadex.iti.prepaid.data.dto.response.GetPrepaidCardPasswordResponse
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardPasswordBO

object PrepaidCardPasswordResponseMapper {

    /**
     * Both values pass through unchanged and keep their names.
     */
    fun toPrepaidCardPasswordBO(response: GetPrepaidCardPasswordResponse): PrepaidCardPasswordBO {
        return PrepaidCardPasswordBO(
            sinal = response.sinal,
            cardId = response.cardId
        )
    }

}
