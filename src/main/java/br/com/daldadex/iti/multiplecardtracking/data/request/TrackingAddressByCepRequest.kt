package br.com.daldadex.iti.multiplecardtracking.data.request

import com.google.gson.annotations.SerializedName

/**
 * Gson body pairing the card id, sent as card_id, with the CEP, sent as postal_code.
 */
data class TrackingAddressByCepRequest(
    @SerializedName("card_id")
    private val cardId: String,
    @SerializedName("postal_code")
    private val cep: String
)
