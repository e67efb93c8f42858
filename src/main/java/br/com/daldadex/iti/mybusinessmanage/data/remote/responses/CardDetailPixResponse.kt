/*
 * Gson-mapped card for a Pix detail screen, holding an icon, a title and an integer position, plus
 * a list of detail rows and optional description and final-value blocks.
 */
package br.com.daldadex.iti.mybusinessmanage.data.remote.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

/**
 * The detail list defaults to empty and both blocks to null when they are not passed to the
 * constructor.
 */
data class CardDetailPixResponse(
    @SerializedName("icon") val icon: String = defaultString(),
    @SerializedName("title") val title: String = defaultString(),
    @SerializedName("position") val position: Int = 0,
    @SerializedName("details") val pixDetails: List<DetailPixDetailsResponse> = emptyList(),
    @SerializedName("description") val description: DetailPixDescriptionResponse? = null,
    @SerializedName("final_value") val finalValue: DetailPixFinalValueResponse? = null,
)
