/*
 * Gson wrapper in which the statement_consolidated key holds the consolidated data, defaulting to
 * null.
 */
package br.com.daldadex.iti.mybusinessmanage.data.statement.consolidated.responses

import com.google.gson.annotations.SerializedName

data class ConsolidatedResponse(
    @SerializedName("statement_consolidated")
    val consolidated: ConsolidatedDataResponse? = null
)
