/*
 * Plain display data for one setup card: icon, title, account number and position.
 */
package br.com.daldadex.iti.creditcard.features.automaticdebit.presentation.model

data class AutomaticDebitSetupCardViewData(
    val iconCard: Int,
    val titleCard: String,
    val accountNumberCard: String,
    val position: Int
)
