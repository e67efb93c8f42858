/*
 * Holds one chargeback timeline entry read by Gson, each JSON key bound through @SerializedName
 * and kept as a String, value and timestamp included.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargeback.remote.responses

import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultValue
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON keys that are absent keep defaultValue().
 */
data class ChargebackTimelineItemResponse(
    @SerializedName("chargeback_id")
    val id: String = defaultValue(),

    @SerializedName("icon")
    val icon: String = defaultValue(),

    @SerializedName("type")
    val type: String = defaultValue(),

    @SerializedName("title")
    val title: String = defaultValue(),

    @SerializedName("value")
    val value: String = defaultValue(),

    @SerializedName("description")
    val description: String = defaultValue(),

    @SerializedName("timestamp")
    val timestamp: String = defaultValue()
)
