/*
 * Gson-parsed occupation entry; every field is nullable, and the id is read from "id_ocupacao" or
 * "id".
 */
package br.com.daldadex.iti.personupdate.data.occupation.model

import com.google.gson.annotations.SerializedName

data class OccupationDTO(
    @SerializedName(value = "id_ocupacao", alternate = ["id"]) val id: String?,
    @SerializedName("description") val occupationDescription: String?,
    @SerializedName("is_cbo") val isCbo: Boolean?,
)
