/*
 * Gson model of one of the person's emails: its id, main flag, address and a display form, all
 * nullable.
 */
package br.com.daldadex.iti.personupdate.data.models

import com.google.gson.annotations.SerializedName

data class EmailModel(
    @SerializedName("id_email") val id: String? = null,
    @SerializedName("principal") val principal: Boolean? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("email_exibicao") val displayEmail: String? = null,
)
