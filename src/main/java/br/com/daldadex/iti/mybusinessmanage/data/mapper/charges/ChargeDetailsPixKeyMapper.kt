/*
 * Copies a remote key-value pair unchanged into the pix key VO that toDetails uses for pixKey.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper.charges

import br.com.daldadex.iti.mybusinessmanage.data.model.charges.ChargeDetailsPixKeyVO
import br.com.daldadex.iti.mybusinessmanage.data.remote.responses.DataKeyValueResponse

fun DataKeyValueResponse.toPixKeyData() = ChargeDetailsPixKeyVO(
    name = this.name,
    value = this.value
)
