/*
 * Holds a collateral feedback payload parsed by Gson: a title and subtitle, a nested message block
 * and option lists grouped by rating.
 */
package br.com.daldadex.iti.collateral.data.dto.response.feedback

import com.google.gson.annotations.SerializedName

data class CollateralFeedbackResponse(
    @SerializedName("feedback_options")
    val feedbackOptions: FeedbackOptions?,
    @SerializedName("message")
    val message: FeedbackMessage?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?
)
