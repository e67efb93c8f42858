package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

/** A reason that the customer can give for cancelling the credit card. */
data class CancellationReason(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String
)
