/*
 * Flattens the feedback template response into its view data: it copies code, title and the
 * extra-answer flag, and lifts the timer out of the response's extras.
 */
package com.daldadex.iti.features.creditcard.presentation.mappers

import com.daldadex.iti.features.creditcard.data.model.FeedbackTemplateResponse
import com.daldadex.iti.features.creditcard.presentation.model.FeedbackTemplateViewData

object FeedbackTemplateMapper {
    fun map(data: FeedbackTemplateResponse) = FeedbackTemplateViewData(
        code = data.code,
        title = data.title,
        extraAnswerEnabled = data.extraAnswerEnabled,
        timer = data.extras.timer
    )
}
