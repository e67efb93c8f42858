/*
 * Pre-login body with tipoLogon 60 by default, a UsuarioOpFDTO user and a mutable open_finance
 * list of key-value entries.
 */
package com.daldadex.iti.domain.models.data.login

import com.google.gson.annotations.SerializedName

class PreLoginOpFDTO(
    @SerializedName(value="tipoLogon") private val typeLogon : Int = 60,
    @SerializedName(value="usuario") private val user: UsuarioOpFDTO = UsuarioOpFDTO(),
    @SerializedName(value="open_finance") val openFinance: MutableList<PreLoginOpFKeyValueDTO> = arrayListOf(),
)
