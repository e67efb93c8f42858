package br.com.daldadex.iti.mybusiness.data.store.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Gson writes name under the JSON key trade_name.
 */
data class StoreRequest(
    @SerializedName(value = "trade_name")
    val name: String
)
