/*
 * Holds one receivement parsed by Gson, with each property bound to the JSON key named in its
 * SerializedName annotation.
 */
package br.com.daldadex.iti.mybusinessmanage.data.remote.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.InformationResponse
import com.google.gson.annotations.SerializedName

/**
 * Every property is private, so outside code cannot read it directly; building this in Kotlin
 * without arguments gives empty strings and a null information.
 */
internal data class ReceivementResponse(
    @SerializedName("icon")
    private val icon: String = emptyString(),
    @SerializedName("date")
    private val date: String = emptyString(),
    @SerializedName("status")
    private val status: String = emptyString(),
    @SerializedName("value")
    private val value: String = emptyString(),
    @SerializedName("information")
    private val information: InformationResponse? = null
)
