/*
 * Wraps the preferencias array; an absent array leaves preferences null.
 */
package com.daldadex.iti.features.consent.data.preferences.model

import com.google.gson.annotations.SerializedName

data class CommunicationPreferencesDTO(
    @SerializedName("preferencias")
    val preferences: List<CommunicationPreferenceDTO>?
)
