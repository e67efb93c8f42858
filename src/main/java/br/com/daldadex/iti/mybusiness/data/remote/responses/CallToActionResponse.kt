package br.com.daldadex.iti.mybusiness.data.remote.responses

import com.google.gson.annotations.SerializedName

/**
 * Retorna objeto vindo do campo calltoaction
 **/
data class CallToActionResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("segue")
    val segue: String? = null,
    @SerializedName("tag")
    val tagAction: String? = null,
    @SerializedName("data")
    val callToActionData: List<DataKeyValueResponse>? = null,
    @SerializedName("tracking")
    val tracking: TrackingResponse? = null
)
