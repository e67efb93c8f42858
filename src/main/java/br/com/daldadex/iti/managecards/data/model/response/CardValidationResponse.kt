package br.com.daldadex.iti.managecards.data.model.response

import com.google.gson.annotations.SerializedName

enum class CardValidationStatus {
    @SerializedName("FAILED")
    FAILED,

    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,

    @SerializedName("EXPIRED")
    EXPIRED,

    @SerializedName("VALIDATED")
    VALIDATED
}

/** State of a card's validation: its id, status and the date the debited value is given back. */
data class CardValidationResponse(
    @SerializedName("validation_id")
    val validationId: String? = null,
    @SerializedName("status")
    val status: CardValidationStatus? = null,
    @SerializedName("liberation_date")
    val liberationDate: String? = null
)
