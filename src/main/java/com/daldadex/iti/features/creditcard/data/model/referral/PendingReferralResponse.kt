/*
 * Gson model for a pending-referral message. Each field defaults to defaultString() when it is
 * built in Kotlin without that argument.
 */
package com.daldadex.iti.features.creditcard.data.model.referral

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.core.extensions.defaultString

data class PendingReferralResponse(
    @SerializedName("title")
    val title: String = defaultString(),
    @SerializedName("message")
    val message: String = defaultString(),
    @SerializedName("image")
    val imageType: String = defaultString(),
    @SerializedName("buttonText")
    val buttonText: String = defaultString()
)
