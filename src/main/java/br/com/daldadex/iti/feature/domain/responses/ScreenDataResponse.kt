/*
 * A key/value input pair. FlowResponse.toBO folds a list of these into a map, where the last value
 * for a repeated key wins.
 */
package br.com.daldadex.iti.feature.domain.responses

import com.google.gson.annotations.SerializedName

data class ScreenDataResponse(
    @SerializedName("key")
    var key: String,
    @SerializedName("value")
    var value: String,
)
