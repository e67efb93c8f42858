/*
 * Gson model for the card-machine error screen, holding a title, image, optional description and
 * button, and a list of data values. Title and image are non-null and default to emptyString(),
 * while every other field is nullable.
 */
package br.com.daldadex.iti.mybusiness.data.cardmachine

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class CardMachineErrorScreenResponse(
    @SerializedName("button") val buttonResponse: ButtonCardMachineResponse? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String = emptyString(),
    @SerializedName("title") val title: String = emptyString(),
    @SerializedName("data") val callToActionData: List<DataValuesResponse>? = null
)
