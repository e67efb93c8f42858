/*
 * Gson model of a switch. The key journeyEnabled becomes isEnabled and defaults to false, the key
 * android becomes key, and a message goes with them.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class TogglesResponse(
    @SerializedName("journeyEnabled") val isEnabled: Boolean = false,
    @SerializedName("android") val key: String = emptyString(),
    @SerializedName("message") val message: String = emptyString()
)
