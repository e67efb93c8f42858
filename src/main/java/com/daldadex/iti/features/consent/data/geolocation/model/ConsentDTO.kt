/*
 * One consent entry as Gson maps its snake_case keys; every field is nullable, so a missing key
 * leaves null.
 */
package com.daldadex.iti.features.consent.data.geolocation.model

import com.google.gson.annotations.SerializedName

data class ConsentDTO(
    @SerializedName("consent_name")
    val consentName: String?,

    @SerializedName("sub_categories")
    val consentSubCategories: List<String>?,

    @SerializedName("has_consent")
    val consented: Boolean?
)
