/*
 * Gson model for the consolidated statement block: its icon, description, charges button flag and
 * detail rows.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.responses

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle keys absent from the JSON.
 */
data class ConsolidatedDataResponse(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("charges_button_appear")
    val chargesButtonAppear: Boolean?,
    @SerializedName("details")
    val details: List<ConsolidatedDetailResponse>?
)
