/*
 * Gson-mapped card benefits section with a position, arrow button, title and list of benefit
 * labels.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable.
 */
data class CardBenefits(
    @SerializedName("position") val position: Int?,
    @SerializedName("button_arrow") val buttonArrow: ButtonArrowResponse?,
    @SerializedName("title") val title: String?,
    @SerializedName("list") val list: List<LabelBenefitsResponse>?
)
