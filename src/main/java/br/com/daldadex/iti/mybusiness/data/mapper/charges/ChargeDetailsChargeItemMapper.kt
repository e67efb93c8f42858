/*
 * Maps each key-value response one-to-one and in order into a ChargeDetailsChargeItemVO, copying
 * name and value unchanged.
 */
package br.com.daldadex.iti.mybusiness.data.mapper.charges

import br.com.daldadex.iti.mybusiness.data.model.charges.ChargeDetailsChargeItemVO
import br.com.daldadex.iti.mybusiness.data.remote.responses.DataKeyValueResponse

fun List<DataKeyValueResponse>.toChargeItem() = map { response ->
    ChargeDetailsChargeItemVO(
        name = response.name,
        value = response.value
    )
}
