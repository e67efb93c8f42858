/*
 * A fixed connection-error preset. Title, description and a try-again primary button text come
 * from string resources, the image and button icon are theme attribute ids, and there is no
 * secondary button.
 */
package com.daldadex.iti.cards.concession.presentation.component.error

import android.content.res.Resources
import com.daldadex.iti.cards.concession.R

class InternetErrorModel(resources: Resources) : IdsTemplateErrorModel(
    resources.getString(R.string.cards_gamification_connection_error_title),
    resources.getString(R.string.cards_gamification_connection_error),
    R.attr.business_cards_gamification_image_connection_error,
    resources.getString(R.string.cards_gamification_try_again_button),
    R.attr.ids_icon_reload_base,
    null,
    null
)
