/*
 * Copies name and value of a key-value response into a ChargeDetailsFinalValueVO without any
 * conversion.
 */
package br.com.daldadex.iti.mybusiness.data.mapper.charges

import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsFinalValueVO
import br.com.daldadex.iti.mybusiness.data.remote.responses.DataKeyValueResponse

fun DataKeyValueResponse.toFinalValue() = ChargeDetailsFinalValueVO(
    name = name,
    value = value
)
