/*
 * Error model for unexpected failures, with title and description read from string resources and
 * the image given as a theme attribute.
 */
package com.daldadex.iti.cards.concession.presentation.component.error

import android.content.res.Resources
import com.daldadex.iti.cards.concession.R

class DefaultErrorModel(resources: Resources) : IdsTemplateErrorModel(
    title = resources.getString(R.string.cards_gamification_unexpected_error_title),
    description = resources.getString(R.string.cards_gamification_unexpected_error),
    imageRes = R.attr.business_cards_gamification_image_unexpected_error
)
