/*
 * The Gson body that sends the confirmed referral purchases under "items".
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class PendingReferralConfirmationRequest(
    @SerializedName("items") val items: List<PendingReferralConfirmationItem>
)
