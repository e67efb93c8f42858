/*
 * Maps the feedback responses to their domain values. The success mapping carries the message over
 * unchanged, while the form mapping flattens optional nested option lists and message texts into
 * non-null ones, so the screens never need to check the form for null.
 */
package br.com.daldadex.iti.collateral.data.mapper.feedback

import br.com.daldadex.iti.collateral.data.dto.response.feedback.CollateralFeedbackResponse
import br.com.daldadex.iti.collateral.data.dto.response.feedback.CollateralFeedbackSuccessResponse
import br.com.daldadex.iti.collateral.domain.vo.CollateralFeedbackSuccessVO
import br.com.daldadex.iti.collateral.domain.vo.CollateralFeedbackVO
import br.com.daldadex.iti.collateral.domain.vo.FeedbackMessageVO
import br.com.daldadex.iti.collateral.domain.vo.FeedbackOptionsVO

/**
 * The message is copied without a default, so a missing message stays null in the value, unlike
 * the form texts below.
 */
fun toCollateralFeedbackSuccessVO(response: CollateralFeedbackSuccessResponse) =
    CollateralFeedbackSuccessVO(message = response.message)

/**
 * Absent texts and option lists become empty ones.
 */
fun toCollateralFeedbackVO(response: CollateralFeedbackResponse) = CollateralFeedbackVO(
    feedbackOptions = FeedbackOptionsVO(
        likeOptions = response.feedbackOptions?.like.orEmpty(),
        dislikeOptions = response.feedbackOptions?.dislike.orEmpty(),
        loveItOptions = response.feedbackOptions?.loveIt.orEmpty()
    ),
    message = FeedbackMessageVO(
        placeholder = response.message?.placeholder.orEmpty(),
        subtitle = response.message?.subtitle.orEmpty(),
        title = response.message?.title.orEmpty()
    ),
    subTitle = response.subtitle.orEmpty(),
    title = response.title.orEmpty()
)
