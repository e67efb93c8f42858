/*
 * A Gson body that pairs a desired limit with a limit change reason, both sent as strings.
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class AdditionalData(
        @SerializedName("desiredLimit") private var desiredLimit: String,
        @SerializedName("limitChangeReason") private var limitChangeReason: String
)
