/*
 * FAQ search payload that Gson writes as termo and page.
 */
package br.com.daldadex.iti.feature.data.request

import com.google.gson.annotations.SerializedName

data class RequestFaqItauDTO (
    @SerializedName("termo") val textSearch: String,
    @SerializedName("page")
    private val page: Int
)
