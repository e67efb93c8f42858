/*
 * A Gson-mapped pair of optional content and info strings, one per
 * `ChargeBackInformationResponse.contents` entry.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote

import com.google.gson.annotations.SerializedName

data class ChargeBackInfoContentResponse(
    @SerializedName("content")
    val content: String? = null,

    @SerializedName("info")
    val info: String? = null,
)
