/*
 * One button of a CardSuccessResponse.
 */
package br.com.daldadex.iti.multiplecard.data.dto.response.cardsuccess

import com.google.gson.annotations.SerializedName

/**
 * Both the label and the icon id may be null.
 */
data class CardSuccessButton(
    @SerializedName("button_label") val buttonLabel: String?,
    @SerializedName("icon_id") val iconId: String?
)
