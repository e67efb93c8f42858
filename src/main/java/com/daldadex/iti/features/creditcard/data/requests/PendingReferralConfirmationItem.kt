package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

/** One referral purchase that the customer confirms. */
data class PendingReferralConfirmationItem(
    @SerializedName("transactionId") val transactionId: Int?,
    @SerializedName("cardType") val cardType: String?
)
