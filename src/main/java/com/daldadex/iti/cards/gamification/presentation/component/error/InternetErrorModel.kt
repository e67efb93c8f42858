package com.daldadex.iti.cards.gamification.presentation.component.error

import android.content.res.Resources
import com.daldadex.iti.cards.gamification.R

/**
 * The connection error: one button that tries again.
 */
internal class InternetErrorModel(resources: Resources) : IdsTemplateErrorModel(
    title = resources.getString(R.string.cards_gamification_connection_error_title),
    message = resources.getString(R.string.cards_gamification_connection_error),
    imageRes = R.attr.business_cards_gamification_image_connection_error,
    primaryButtonText = resources.getString(R.string.cards_gamification_try_again_button),
    primaryButtonIcon = R.attr.ids_icon_reload_base
)
