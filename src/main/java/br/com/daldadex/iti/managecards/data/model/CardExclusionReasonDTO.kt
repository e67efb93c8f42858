package br.com.daldadex.iti.managecards.data.model

import com.google.gson.annotations.SerializedName

/** A reason the user can give for deleting a card. */
data class CardExclusionReasonDTO(
    @SerializedName("key")
    val reasonKey: String,
    @SerializedName("description")
    val description: String
)
