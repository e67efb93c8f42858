/*
 * Maps preference_name and preference_value; unlike the other DTOs here, both fields are declared
 * non-null.
 */
package com.daldadex.iti.features.consent.data.preferences.model

import com.google.gson.annotations.SerializedName

data class WhatsappCommunicationPreference(
    @SerializedName("preference_name")
    val name: String,

    @SerializedName("preference_value")
    val isActive: Boolean
)
