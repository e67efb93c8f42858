/*
 * Wraps the consent_list array; an absent array leaves consents null.
 */
package com.daldadex.iti.features.consent.data.geolocation.model

import com.google.gson.annotations.SerializedName

data class ConsentListDTO(
    @SerializedName("consent_list")
    val consents: List<ConsentDTO>?
)
