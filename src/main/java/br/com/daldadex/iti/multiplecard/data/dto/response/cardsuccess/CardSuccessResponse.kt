/*
 * Answer of CharonApi.cardSuccess.
 */
package br.com.daldadex.iti.multiplecard.data.dto.response.cardsuccess

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; an absent buttons key gives null, not an empty list.
 */
data class CardSuccessResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("image_id") val imageId: String?,
    @SerializedName("buttons") val buttons: List<CardSuccessButton>?
)
