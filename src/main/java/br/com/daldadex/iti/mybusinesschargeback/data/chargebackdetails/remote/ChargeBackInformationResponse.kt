/*
 * A Gson-mapped information block: an optional title above a list of content/info entries that is
 * empty by default.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote

import com.google.gson.annotations.SerializedName

data class ChargeBackInformationResponse(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("contents")
    val contents: List<ChargeBackInfoContentResponse> = emptyList()
)
