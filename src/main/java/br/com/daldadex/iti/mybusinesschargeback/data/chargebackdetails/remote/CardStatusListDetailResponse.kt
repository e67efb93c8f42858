/*
 * A Gson-mapped label and value pair, both nullable, for one entry of
 * `CardStatusListResponse.details`.
 */
package br.com.daldadex.iti.mybusinesschargeback.data.chargebackdetails.remote

import com.google.gson.annotations.SerializedName

data class CardStatusListDetailResponse(
    @SerializedName("label")
    var label: String? = null,

    @SerializedName("value")
    var value: String? = null
)
