/*
 * Gson model for three charge values, each kept as an unparsed string as the JSON sends it, under
 * matching keys.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class OthersCharges (
        @SerializedName("nationalWithdrawal")
        val nationalWithdrawal: String,
        @SerializedName("offshoreIOFPurchasing")
        val offshoreIOFPurchasing: String,
        @SerializedName("interestInstallmentsShopping")
        val interestInstallmentsShopping: String
)
