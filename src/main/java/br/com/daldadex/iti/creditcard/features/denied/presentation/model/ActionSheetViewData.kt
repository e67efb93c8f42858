/*
 * Bottom sheet content of a denied credit card, built from the card's action sheet response.
 */
package br.com.daldadex.iti.creditcard.features.denied.presentation.model

data class ActionSheetViewData(
    val title: String,
    val subtitle: String,
    val links: List<String>,
    val eventName: String,
)
