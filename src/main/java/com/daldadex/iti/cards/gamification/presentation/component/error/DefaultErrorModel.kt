/*
 * Error screen model for unexpected failures. The title and message come from strings, and
 * imageRes holds a theme attribute id.
 */
package com.daldadex.iti.cards.gamification.presentation.component.error

import android.content.res.Resources
import com.daldadex.iti.cards.gamification.R

internal class DefaultErrorModel(resources: Resources) : IdsTemplateErrorModel(
        title = resources.getString(R.string.cards_gamification_unexpected_error_title),
        message = resources.getString(R.string.cards_gamification_unexpected_error),
        imageRes = R.attr.business_cards_gamification_image_unexpected_error
)
