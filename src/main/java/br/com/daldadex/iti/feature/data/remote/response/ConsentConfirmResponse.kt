/*
 * Reads the consent id from a consent confirmation reply through Gson.
 */
package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

data class ConsentConfirmResponse(
    @SerializedName("consentId")
    val consentId: String
)
