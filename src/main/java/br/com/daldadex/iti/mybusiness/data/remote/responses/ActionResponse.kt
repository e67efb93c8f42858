/*
 * Gson model of an action offered on a sale, which mapActions turns into ActionVO. name and segue
 * default to empty strings when absent, while type, data and tracking stay null.
 */
package br.com.daldadex.iti.mybusiness.data.remote.responses

import com.google.gson.annotations.SerializedName

data class ActionResponse(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("segue")
    val segue: String = "",
    @SerializedName("data")
    val data: List<ActionDataResponse>? = null,
    @SerializedName("tracking")
    val tracking: TrackingResponse? = null
) {
    /**
     * One name/value pair of the action's data list, mapped by toActionDataVOs.
     */
    data class ActionDataResponse(
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("value")
        val value: String? = null
    )
}
