/*
 * Maps a card response DTO to the domain card object field by field.
 */
package br.com.daldadex.iti.multiplecard.data.mapper.card

import br.com.daldadex.iti.multiplecard.data.dto.response.card.CardResponse
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO

/**
 * No defaults are applied here, so each of the seven values reaches CardBO as received.
 */
fun CardResponse.toCardBO(): CardBO =
    CardBO(
        id = this.id,
        status = this.status,
        type = this.type,
        stage = this.stage,
        isEnabled = this.isEnabled,
        lastDigits = this.lastDigits,
        isBlocked = this.isBlocked,
    )
