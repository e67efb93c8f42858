/*
 * Gson model of the success screen: title, description, screen and section tags, container type,
 * one card and a list of buttons. The JSON keys card and buttons become cardInfo and buttonsList.
 */
package br.com.daldadex.iti.creditprofile.features.templatestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class ScreenContentResponse(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("screenTag") val screenTag: String,
    @SerializedName("sectionTag") val sectionTag: String,
    @SerializedName("containerType") val containerType: String,
    @SerializedName("card") val cardInfo: CardInfoResponse,
    @SerializedName("buttons") val buttonsList: List<ButtonListResponse>
)
