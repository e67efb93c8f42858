/*
 * Gson wrapper for the "occupation_list" array; a missing key leaves the list null.
 */
package br.com.daldadex.iti.personupdate.data.occupation.model

import com.google.gson.annotations.SerializedName

data class OccupationListDTO(
    @SerializedName("occupation_list") val occupationList: List<OccupationDTO>?
)
