/*
 * One channel's preference, its Portuguese JSON keys mapped to English names; both nullable.
 */
package com.daldadex.iti.features.consent.data.preferences.model

import com.google.gson.annotations.SerializedName

data class CommunicationPreferenceDTO(
    @SerializedName("nome_meio_comunicacao")
    val preferenceName: String?,

    @SerializedName("indicador_preferencia")
    val preferenceIndicator: Boolean?
)
