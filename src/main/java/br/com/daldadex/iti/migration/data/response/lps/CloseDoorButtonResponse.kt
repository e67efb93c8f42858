/*
 * Gson-mapped button for the close-door screen; title and action are declared non-null, while type
 * may be absent.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

data class CloseDoorButtonResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("type")
    val type: String?
)
