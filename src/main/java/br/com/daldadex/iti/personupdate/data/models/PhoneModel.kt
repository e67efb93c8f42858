/*
 * Gson model of one phone, split into country code (ddi), area code (ddd) and number, plus an id,
 * a code and a default flag, all nullable.
 */
package br.com.daldadex.iti.personupdate.data.models

import com.google.gson.annotations.SerializedName

data class PhoneModel(
    @SerializedName("id_telefone") val id: String? = null,
    @SerializedName("codigo") val code: String? = null,
    @SerializedName("principal") val isDefault: Boolean? = null,
    @SerializedName("ddi") val countryCode: String? = null,
    @SerializedName("ddd") val areaCode: String? = null,
    @SerializedName("numero") val number: String? = null,
)
