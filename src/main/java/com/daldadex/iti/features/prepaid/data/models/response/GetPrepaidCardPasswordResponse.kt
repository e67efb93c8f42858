/*
 * Password response pairing sinal with a card id; missing keys fall back to an empty string and 0.
 */
package com.daldadex.iti.features.prepaid.data.models.response

import com.google.gson.annotations.SerializedName

public data class GetPrepaidCardPasswordResponse(
    @SerializedName(value = "sinal") public val sinal: String = "",
    @SerializedName(value = "card_id") public val cardId: Long = 0L
)
