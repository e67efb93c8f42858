/*
 * Gson request body for a card validation, with mutable fields that default to empty ids and a
 * zero amount.
 */
package br.com.daldadex.iti.managecards.data.model.request

import com.google.gson.annotations.SerializedName

data class CardValidationRequest(

    @SerializedName("cardId")
    var cardId: String = "",

    @SerializedName("validationId")
    var validationId: String = "",

    @SerializedName("amount")
    var amount: Double = 0.0
)
