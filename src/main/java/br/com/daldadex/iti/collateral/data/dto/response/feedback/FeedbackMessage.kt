/*
 * Nested feedback message whose placeholder, subtitle and title each stay null when Gson finds no
 * matching key.
 */
package br.com.daldadex.iti.collateral.data.dto.response.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackMessage(
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?
)
