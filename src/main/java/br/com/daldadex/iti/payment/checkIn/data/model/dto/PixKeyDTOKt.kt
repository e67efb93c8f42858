/*
 * Maps PixKeyDTO to PixKeyBO, turning null fields into empty strings.
 */
package br.com.daldadex.iti.payment.checkIn.data.model.dto

import br.com.daldadex.iti.payment.checkIn.domain.model.bo.PixKeyBO

internal fun PixKeyDTO.toPixKeyBO(): PixKeyBO = PixKeyBO(
    type.orEmpty(),
    value.orEmpty()
)
