/*
 * Immutable value holder bundling title and subtitle strings, an
 * IconButtonsPhysicalCardSolicitation icon, and action, link and tracker strings; data class
 * equality compares all six.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.presentation.model

import br.com.daldadex.iti.creditcard.features.physicalcard.ui.custom.IconButtonsPhysicalCardSolicitation

data class SuccessItemCardsViewData(
    val title: String,
    val subtitle: String,
    val icon: IconButtonsPhysicalCardSolicitation,
    val action: String,
    val link: String,
    val tracker: String
)
