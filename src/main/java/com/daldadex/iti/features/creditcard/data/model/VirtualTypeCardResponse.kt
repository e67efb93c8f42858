/*
 * Wraps the list of card entries read from the JSON "cards" key.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class VirtualTypeCardResponse
    (
    @SerializedName("cards")
    val cards: List<VirtualTypeCard>
)
