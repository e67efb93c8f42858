package com.daldadex.iti.common.domain.onboard.model.user

import com.google.gson.annotations.SerializedName

/** The cloud service's enriched user data: the age flags the onboarding session keeps (see [EnrichmentBO]). */
class EnrichmentResponseAWS(
    @SerializedName("minimum") val minimum: Boolean = false,
    @SerializedName("age") val age: Boolean = false,
    @SerializedName("maximum") val maximum: Boolean = false
)
