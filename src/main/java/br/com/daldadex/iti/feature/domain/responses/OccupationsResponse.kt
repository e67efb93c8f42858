/*
 * Parses one occupation entry and converts it to OccupationDTO. Gson reads the id from either
 * "id_ocupacao" or "id", but writes it back as "id_ocupacao".
 */
package br.com.daldadex.iti.feature.domain.responses

import br.com.daldadex.iti.feature.domain.model.OccupationDTO
import com.google.gson.annotations.SerializedName

data class OccupationsResponse(
    @SerializedName(value = "id_ocupacao", alternate = ["id"])
    var id: String?,
    @SerializedName("description")
    var occupationDescription: String?,
    @SerializedName("is_cbo")
    var isCbo: Boolean?
) {
    /**
     * A missing or null is_cbo becomes false, because only a true value passes the check.
     */
    fun toDTO() = OccupationDTO(
        id = id,
        occupationDescription = occupationDescription,
        isCbo = isCbo == true
    )

    override fun toString(): String =
        "OccupationsResponse(id=" + id + ", occupationDescription=" + occupationDescription + "" + isCbo + ")"
}
