/*
 * Gson model of one address, with Portuguese JSON keys mapped to English property names. Every
 * field is nullable and defaults to null, so a key absent from the JSON leaves its property null.
 */
package br.com.daldadex.iti.personupdate.data.models

import com.google.gson.annotations.SerializedName

data class AddressModel(
    @SerializedName("id_endereco") val id: String? = null,
    @SerializedName("principal") val isMain: Boolean? = null,
    @SerializedName("rotulo") val label: String? = null,
    @SerializedName("logradouro") val street: String? = null,
    @SerializedName("numero") val number: String? = null,
    @SerializedName("complemento") val complement: String? = null,
    @SerializedName("bairro") val neighborhood: String? = null,
    @SerializedName("cidade") val city: String? = null,
    @SerializedName("uf") val state: String? = null,
    @SerializedName("cep") val zipCode: String? = null,
)
