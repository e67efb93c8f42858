/*
 * Copies name and value of a key-value response into a ChargeDetailsPixKeyVO without any
 * conversion.
 */
package br.com.daldadex.iti.mybusiness.data.mapper.charges

import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsPixKeyVO
import br.com.daldadex.iti.mybusiness.data.remote.responses.DataKeyValueResponse

fun DataKeyValueResponse.toPixKeyData() = ChargeDetailsPixKeyVO(
    name = name,
    value = value
)
