/*
 * A Gson body carrying a single amount, serialized as a JSON number.
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class CardBankslipRequest(
        @SerializedName("amount") private val amount: Double
)
