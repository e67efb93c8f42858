package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

/** How many pages a paged answer has. */
data class PaginationResponse(
    @SerializedName("total")
    val total: Long
)
