/*
 * Pre-login body: tipoLogon defaults to 60 and usuario to a new UsuarioDTO.
 */
package com.daldadex.iti.domain.models.data.login

import com.google.gson.annotations.SerializedName

class PreLoginItauDTO(
    @SerializedName(value="tipoLogon") private val typeLogon : Int = 60,
    @SerializedName(value="usuario") val user: UsuarioDTO = UsuarioDTO(),
)
