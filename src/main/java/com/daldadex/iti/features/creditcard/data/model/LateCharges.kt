/*
 * Gson-parsed late-payment charges: three values kept as strings, plus a nested IOF object read
 * from the iof key.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class LateCharges (
        @SerializedName("lateInterest")
        val lateInterest: String,
        @SerializedName("latePenalty")
        val latePenalty: String,
        @SerializedName("latePayment")
        val latePayment: String,
        @SerializedName("iof")
        val iof: IOF
)
