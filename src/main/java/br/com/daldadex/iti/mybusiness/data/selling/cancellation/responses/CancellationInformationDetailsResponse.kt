/*
 * Gson model of one name/value line of cancellation information; both fall back to emptyString()
 * when missing from the JSON.
 */
package br.com.daldadex.iti.mybusiness.data.selling.cancellation.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class CancellationInformationDetailsResponse(
    @SerializedName("name") val name: String = emptyString(),
    @SerializedName("value") val value: String = emptyString()
)
