/*
 * Gson-serializable analytics payload pairing a screen name with extra string key-value data.
 */
package br.com.daldadex.iti.creditcard.common.remote.model

import com.google.gson.annotations.SerializedName

data class AnalyticsRequest(
    @SerializedName("screenName") val screenName: String,
    @SerializedName("additionalData") val additionalData: Map<String, String>,
)
