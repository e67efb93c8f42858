/*
 * Pairs a preference name with a boolean value, mapped by Gson to snake_case JSON keys.
 */
package br.com.daldadex.iti.communicationconsent.data

import com.google.gson.annotations.SerializedName

data class WhatsappCommunicationPreferenceBO(
    @SerializedName("preference_name")
    val preferenceName: String,

    @SerializedName("preference_value")
    val preferenceValue: Boolean
)
