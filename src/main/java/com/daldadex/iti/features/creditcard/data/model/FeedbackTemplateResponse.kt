/*
 * Gson target for a feedback template: a code, a domain and a title, a flag enabling an extra
 * answer, the reaction option lists, and extras that carry a timer value.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class FeedbackTemplateResponse(
    @SerializedName("code")
    var code: String,
    @SerializedName("domain")
    var domain: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("extra_answer_enabled")
    var extraAnswerEnabled: Boolean,
    @SerializedName("options")
    var options: FeedbackReactionsResponse,
    @SerializedName("extras")
    var extras: FeedbackTimerResponse
)
