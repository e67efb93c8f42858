package br.com.daldadex.iti.mybusiness.data.chargedelete.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes saleId as "sale_id", even if the property is renamed.
 */
data class ChargeDeleteRequest(
    @SerializedName("sale_id") val saleId: String,
)
