package br.com.daldadex.iti.pix.keys.routes.params

import java.io.Serializable

data class PixKeyInfoParams(val keyName: String) : Serializable
