/*
 * One device entry in a proposal's devices list; terminalQuantity defaults to 1 when the caller
 * omits it.
 */
package br.com.daldadex.iti.contratacao.data.dto.request

import br.com.daldadex.iti.contratacao.data.dto.response.Technologies
import com.google.gson.annotations.SerializedName

data class Technology (
    @SerializedName("device_type")
    private val deviceType: Technologies,
    @SerializedName("terminal_quantity")
    private val terminalQuantity: Int = 1
)
