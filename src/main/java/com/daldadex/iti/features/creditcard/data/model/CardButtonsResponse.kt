package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/** The services that the credit card home offers as buttons. */
data class CardButtonsResponse(
    @SerializedName("services") val buttons: List<CardButton>
)

/** One service button of the home: what it opens and how it looks. */
data class CardButton(
    @SerializedName("type") val type: CardButtonType,
    @SerializedName("action") val action: CardButtonAction
)

data class CardButtonAction(
    @SerializedName("icon") val icon: Int,
    @SerializedName("title") val title: String
)

/** The screen a home button opens; an unknown type shows no button. */
enum class CardButtonType {
    REQUEST_PHYSICAL_CARD,
    VIRTUAL_CARD,
    CARD_MANAGEMENT,
    LIMIT_MANAGEMENT,
    UNKNOWN
}
