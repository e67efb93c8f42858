/*
 * Gson wrapper whose data comes from the key statement_consolidated and stays null when that key
 * is absent.
 */
package br.com.daldadex.iti.mybusiness.data.statement.consolidated.responses

import com.google.gson.annotations.SerializedName

data class ConsolidatedResponse(
    @SerializedName("statement_consolidated")
    val data: ConsolidatedDataResponse? = null
)
