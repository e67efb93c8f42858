/*
 * Describes a server-sent button: its title, an action string, and the analytics action string,
 * each mapped from the JSON keys named in its annotations.
 */
package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

data class ButtonActionResponse(
    @SerializedName("title") val buttonTitle: String,
    @SerializedName("action") val buttonAction: String,
    @SerializedName("analyticsAction") val buttonAnalytics: String
)
