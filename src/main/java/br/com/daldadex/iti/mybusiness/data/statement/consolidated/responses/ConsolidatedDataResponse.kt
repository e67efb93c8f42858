/*
 * Gson models of the consolidated statement: a header with an icon and a description, plus a list
 * of label and value rows that can be highlighted. Every text field and the list are nullable, so
 * readers must handle absent values.
 */
package br.com.daldadex.iti.mybusiness.data.statement.consolidated.responses

import com.google.gson.annotations.SerializedName

data class ConsolidatedDataResponse(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("details")
    val details: List<ConsolidatedDetailResponse>? = null
)

data class ConsolidatedDetailResponse(
    @SerializedName("is_highlighted")
    val isHighlighted: Boolean = false,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("value")
    val value: String? = null
)
