/*
 * Gson model for one label and value row of the consolidated statement, with a highlight flag.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.responses

import com.google.gson.annotations.SerializedName

data class ConsolidatedDetailResponse(
    @SerializedName("is_highlighted")
    val isHighlighted: Boolean,
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: String?
)
