/*
 * The server's description of the solicitation success page, read by Gson. It holds a title, a
 * header with the subtitle, the page tracker, the cards to tap, and an optional action sheet with
 * texts, image, sections and buttons.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.remote.model

import br.com.daldadex.iti.creditcard.features.physicalcard.ui.custom.IconButtonsPhysicalCardSolicitation
import com.google.gson.annotations.SerializedName

data class PhysicalCardSolicitationSuccessResponse(
    @SerializedName("title") val title: String,
    @SerializedName("header") val header: HeaderResponse,
    @SerializedName("tracker") val tracker: String,
    @SerializedName("cards") val cards: List<CardsResponse>,
    @SerializedName("actionSheet") val actionSheet: ActionSheetResponse?,
)

data class HeaderResponse(
    @SerializedName("subTitle") val subTitle: String,
)

/**
 * icon is read through each IconButtonsPhysicalCardSolicitation constant's SerializedName, so
 * "ids_icon_home_base" becomes IDS_ICON_HOME_BASE. Gson gives null for any other name.
 */
data class CardsResponse(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("icon") val icon: IconButtonsPhysicalCardSolicitation,
    @SerializedName("action") val action: String,
    @SerializedName("link") val link: String,
    @SerializedName("tracker") val tracker: String,
)

data class ActionSheetResponse(
    @SerializedName("trigger") val trigger: Long,
    @SerializedName("content") val content: ActionSheetContentResponse,
)

data class ActionSheetContentResponse(
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("tracker") val tracker: String,
    @SerializedName("descriptions") val descriptions: List<String>,
    @SerializedName("image") val image: ImageResponse,
    @SerializedName("sections") val sections: List<SectionsResponse>?,
    @SerializedName("buttons") val buttons: List<ButtonsResponse>,
)

data class ImageResponse(
    @SerializedName("type") val type: String,
    @SerializedName("link") val link: String,
)

data class SectionsResponse(
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<ItemsResponse>,
)

data class ItemsResponse(
    @SerializedName("icon") val icon: String,
    @SerializedName("content") val content: String,
)

/**
 * action and link are both nullable. primary is a plain Boolean, so a missing key reads as false.
 */
data class ButtonsResponse(
    @SerializedName("action") val action: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("tracker") val tracker: String,
    @SerializedName("text") val text: String,
    @SerializedName("primary") val primary: Boolean,
)
