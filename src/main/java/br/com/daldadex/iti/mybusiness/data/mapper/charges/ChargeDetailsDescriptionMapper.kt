/*
 * Copies name and value of a key-value response into a ChargeDetailsDescriptionVO without any
 * conversion.
 */
package br.com.daldadex.iti.mybusiness.data.mapper.charges

import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsDescriptionVO
import br.com.daldadex.iti.mybusiness.data.remote.responses.DataKeyValueResponse

fun DataKeyValueResponse.toDescription() = ChargeDetailsDescriptionVO(
    name = name,
    value = value
)
