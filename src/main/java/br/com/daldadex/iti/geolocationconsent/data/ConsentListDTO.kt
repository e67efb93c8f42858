/*
 * Gson wrapper for the consent_list array, which may itself be null.
 */
package br.com.daldadex.iti.geolocationconsent.data

import com.google.gson.annotations.SerializedName

data class ConsentListDTO(
    @SerializedName("consent_list")
    val consentList: List<ConsentDTO>?
)
