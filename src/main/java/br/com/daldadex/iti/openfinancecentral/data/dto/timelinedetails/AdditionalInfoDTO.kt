/*
 * Holds one name/value pair that Gson reads from a timeline detail response, and converts it into
 * its domain object.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedetails

import androidx.annotation.Keep
import br.com.daldadex.iti.openfinancecentral.domain.entity.bo.timelinedetailsbo.AdditionalInfoBO

import com.google.gson.annotations.SerializedName

@Keep
data class AdditionalInfoDTO(
    @SerializedName("name") val name: String? = null, //Nomenclatura da informação
    @SerializedName("value") val value: String? = null //Informação adicional

) {
    /**
     * Passes both fields through unchanged, nulls included.
     */
    fun toBo() = AdditionalInfoBO(
        name, value
    )
}
