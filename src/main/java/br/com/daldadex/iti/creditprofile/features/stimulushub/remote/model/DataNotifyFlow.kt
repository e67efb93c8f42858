/*
 * Gson payload that pairs flowOrigin and productOrigin, the same keys getProfile sends as query
 * parameters.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import com.google.gson.annotations.SerializedName

data class DataNotifyFlow(
        @SerializedName("flowOrigin") val flowOrigin: String,
        @SerializedName("productOrigin") val productOrigin: String
)
