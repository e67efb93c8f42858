/*
 * Holds a tag and token pair that Gson fills from the JSON keys of the same names.
 */
package br.com.daldadex.iti.mybusiness.data.remote.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

data class TrackingResponse(
    @SerializedName("tag") val tag: String = defaultString(),
    @SerializedName("token") val token: String = defaultString()
)
