package br.com.daldadex.iti.feature.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * A status filter of the consent management answer: its code, label and how many consents it holds.
 */
data class StatusFilter(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("count")
    val count: Int = 0
)
