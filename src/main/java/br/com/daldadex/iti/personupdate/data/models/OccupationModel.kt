package br.com.daldadex.iti.personupdate.data.models

import com.google.gson.annotations.SerializedName

/** The professional data sent on update: the occupation and, from the income screen, the income. */
data class OccupationModel(
    @SerializedName("id_cliente") val clientId: String?,
    @SerializedName("ocupacao") val occupation: String?,
    @SerializedName("renda") val income: Double? = null,
)
