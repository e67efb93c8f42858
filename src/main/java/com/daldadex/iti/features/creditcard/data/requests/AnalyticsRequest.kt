/*
 * A Gson body with a screen name and a string map, which is serialized as a nested JSON object
 * under additionalData.
 */
package com.daldadex.iti.features.creditcard.data.requests

import com.google.gson.annotations.SerializedName

data class AnalyticsRequest(
        @SerializedName("screenName") private val screenName: String,
        @SerializedName("additionalData") private val additionalData: Map<String, String>
)
