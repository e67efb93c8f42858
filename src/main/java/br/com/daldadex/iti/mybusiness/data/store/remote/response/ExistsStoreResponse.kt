/*
 * Gson model whose exists flag reads the key exist and is false when that key is absent.
 */
package br.com.daldadex.iti.mybusiness.data.store.remote.response

import com.google.gson.annotations.SerializedName

data class ExistsStoreResponse(
    @SerializedName("exist")
    val exists: Boolean = false
)
