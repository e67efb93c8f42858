/*
 * Immutable view data describing one item in a denied-cards list.
 */
package br.com.daldadex.iti.creditcard.features.denied.presentation.model

/**
 * As a data class, equality and copy() cover all seven fields, and actionSheet may be null.
 */
data class DeniedItemCardsViewData(
    val title: String,
    val subtitle: String,
    val icon: Int,
    val action: String,
    val link: String,
    val tracker: String,
    val actionSheet: ActionSheetViewData?
)
