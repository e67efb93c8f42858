package br.com.daldadex.iti.multiplecardtracking.data.request

import com.google.gson.annotations.SerializedName

/**
 * Gson body that sends the card id under card_id.
 */
data class RequestInProgressRequest(
    @SerializedName("card_id")
    private val cardId: String
)
