/*
 * Holds the message and status text from a JSON error body, both read by Gson from keys of the
 * same names.
 */
package br.com.daldadex.iti.mybusiness.data.remote.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

data class CharonExceptionResponse(
    @SerializedName("message")
    val message: String = defaultString(),
    @SerializedName("status")
    val status: String = defaultString()
)
