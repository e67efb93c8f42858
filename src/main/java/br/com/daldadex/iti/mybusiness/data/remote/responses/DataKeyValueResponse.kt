/*
 * Carries one JSON name and value pair; both fields are nullable, with null as the default.
 */
package br.com.daldadex.iti.mybusiness.data.remote.responses

import com.google.gson.annotations.SerializedName

data class DataKeyValueResponse(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null
)
