/*
 * Gson-parsed preference list wrapper; the list is null if the JSON omits it.
 */
package br.com.daldadex.iti.communicationconsent.data

import com.google.gson.annotations.SerializedName

data class CommunicationPreferencesDTO(
    @SerializedName("preferencias")
    val preferences: List<CommunicationPreferenceDTO>?
)
