/*
 * Holds a tracking tag and token read from JSON by Gson, each defaulting to emptyString().
 */
package br.com.daldadex.iti.mybusinessmanage.data.remote.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class TrackingResponse(
    @SerializedName("tag") val tag: String = emptyString(),
    @SerializedName("token") val token: String = emptyString()
)
