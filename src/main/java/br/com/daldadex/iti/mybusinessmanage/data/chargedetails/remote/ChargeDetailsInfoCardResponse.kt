/*
 * Holds one informational card of the charge details screen as Gson reads it. Missing keys leave
 * position 0 and the texts null.
 */
package br.com.daldadex.iti.mybusinessmanage.data.chargedetails.remote

import com.google.gson.annotations.SerializedName

data class ChargeDetailsInfoCardResponse(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("position")
    val position: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("content")
    val content: String? = null
)
