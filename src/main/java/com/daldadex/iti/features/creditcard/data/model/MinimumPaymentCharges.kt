/*
 * Gson model pairing a rotaryInterest string with a nested RotaryCet object read from rotaryCet.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class MinimumPaymentCharges (
        @SerializedName("rotaryInterest")
        val rotaryInterest: String,
        @SerializedName("rotaryCet")
        val rotaryCet: RotaryCet
)
