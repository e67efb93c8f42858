/*
 * Everything the denied credit screen shows, with the subtitle already styled for display.
 */
package br.com.daldadex.iti.creditcard.features.denied.presentation.model

import android.text.SpannableString

data class DeniedCreditViewData(
    val title: String,
    val subtitle: SpannableString,
    val action: String,
    val cards: List<DeniedItemCardsViewData>,
)
