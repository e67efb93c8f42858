/*
 * Copies id, status and type from a create-card response into the domain object.
 */
package br.com.daldadex.iti.multiplecard.data.mapper.createcard

import br.com.daldadex.iti.multiplecard.data.dto.response.createcard.CreateCardResponse
import br.com.daldadex.iti.multiplecard.domain.entity.CreateCardBO

/**
 * No defaults are applied to any field.
 */
fun CreateCardResponse.toCreateCardBO() =
    CreateCardBO(
        id = this.id,
        status = this.status,
        type = this.type
    )
