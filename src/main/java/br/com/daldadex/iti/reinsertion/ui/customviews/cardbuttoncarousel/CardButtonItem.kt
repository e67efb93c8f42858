package br.com.daldadex.iti.reinsertion.ui.customviews.cardbuttoncarousel

import androidx.annotation.StringRes

/**
 * One card of the carousel: an icon (a glyph of the icon font, as a string resource), its text, an
 * optional amount shown on the card (0 shows none) and what a tap does.
 */
data class CardButtonItem(
    val amount: Int = 0,
    val contentDescription: String? = null,
    @StringRes val iconRef: Int,
    val subtitle: String,
    val action: () -> Unit
)
