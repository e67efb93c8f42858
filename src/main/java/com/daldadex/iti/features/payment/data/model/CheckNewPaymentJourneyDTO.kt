/*
 * Carries the JSON "enabled" flag through Gson; it is false unless set.
 */
package com.daldadex.iti.features.payment.data.model

import com.google.gson.annotations.SerializedName

data class CheckNewPaymentJourneyDTO(
    @SerializedName("enabled")
    private var enabled: Boolean? = false
)
