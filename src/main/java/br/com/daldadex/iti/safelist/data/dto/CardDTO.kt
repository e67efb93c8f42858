/*
 * Holds one card as Gson reads it, with each field bound to its JSON key by SerializedName.
 */
package br.com.daldadex.iti.safelist.data.dto

import com.google.gson.annotations.SerializedName

data class CardDTO(
    @SerializedName("text")
    val text: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("destination")
    val destination: String
)
