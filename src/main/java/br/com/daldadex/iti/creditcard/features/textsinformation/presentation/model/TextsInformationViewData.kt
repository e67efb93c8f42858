/*
 * Screen model holding the first response's header and the flattened item rows.
 */
package br.com.daldadex.iti.creditcard.features.textsinformation.presentation.model

data class TextsInformationViewData(
    val label: String,
    val description: String,
    val items: List<TextsInformationItemViewData>
)
