package com.daldadex.iti.common.domain.address.model

import com.google.gson.annotations.SerializedName

/** An address found by zip code on the address backend ("consulta_cep"). */
data class AddressResponse(
    @SerializedName("rua") val street: String = "",
    @SerializedName("bairro") val neighborhood: String = "",
    @SerializedName("cidade") val city: String = "",
    @SerializedName("estado") val state: String = "",
    @SerializedName("cep") val zipCode: String = "",
    @SerializedName("numero") val number: String = ""
)
