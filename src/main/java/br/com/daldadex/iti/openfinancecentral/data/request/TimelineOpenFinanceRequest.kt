/*
 * Request body whose nullable lastItem and pageSize Gson serializes under matching keys.
 */
package br.com.daldadex.iti.openfinancecentral.data.request

import com.google.gson.annotations.SerializedName

data class TimelineOpenFinanceRequest(
    @SerializedName("lastItem")
    val lastItem: String?,
    @SerializedName("pageSize")
    val pageSize: Int?
)
