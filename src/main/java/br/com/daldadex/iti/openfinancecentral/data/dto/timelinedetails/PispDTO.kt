/*
 * Maps the pisp JSON object, a logo URL and a name, to PispBO through toBO, passing both values
 * through as they are, nulls included.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.PispBO

import com.google.gson.annotations.SerializedName

data class PispDTO(
    @SerializedName("logoUrl")
    val logoUrl: String? = null,
    @SerializedName("name")
    val name: String? = null
) {
    fun toBO() = PispBO(
        logoUrl = logoUrl,
        name = name
    )
}
