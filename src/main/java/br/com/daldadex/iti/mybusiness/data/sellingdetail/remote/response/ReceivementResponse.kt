/*
 * Gson maps one receivement entry from JSON; the four text fields default to emptyString() and the
 * nested information object defaults to null.
 */
package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import com.google.gson.annotations.SerializedName

data class ReceivementResponse(
    @SerializedName("icon") val icon: String = emptyString(),
    @SerializedName("date") val date: String = emptyString(),
    @SerializedName("status") val status: String = emptyString(),
    @SerializedName("value") val value: String = emptyString(),
    @SerializedName("information") val information: InformationResponse? = null
)
