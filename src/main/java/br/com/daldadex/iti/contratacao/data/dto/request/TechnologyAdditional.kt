/*
 * Gson request entry that pairs a device technology, sent as "type", with a terminal count.
 */
package br.com.daldadex.iti.contratacao.data.dto.request

import br.com.daldadex.iti.contratacao.data.dto.response.Technologies

import com.google.gson.annotations.SerializedName

data class TechnologyAdditional(
    @SerializedName("type")
    val deviceType: Technologies,
    @SerializedName("terminal_quantity")
    val terminalQuantity: Int = 1
)
