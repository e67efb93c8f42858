package br.com.daldadex.iti.creditcard.features.analysiscredit.remote.model

import com.google.gson.annotations.SerializedName

/**
 * DTO of AnalysisCreditResponse from the API
 *
 * @property title title of the AnalysisCredit
 * @property description body description of the AnalysisCredit
 * @property buttons buttons of the AnalysisCredit
 */
data class AnalysisCreditResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("buttons")
    val buttons: List<ButtonsActionResponse>,
)
