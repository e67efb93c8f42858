/*
 * Gson-mapped response carrying the exist flag, with false as constructor default.
 */
package br.com.daldadex.iti.mybusinessmanage.data.store.remote.response

import com.google.gson.annotations.SerializedName

data class ExistsStoreResponse(
    @SerializedName("exist")
    val exist: Boolean = false
)
