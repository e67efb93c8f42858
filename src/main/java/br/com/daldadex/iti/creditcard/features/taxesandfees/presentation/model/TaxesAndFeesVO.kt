/*
 * Pairs a header description with its mapped fee rows.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model

data class TaxesAndFeesVO(
    val headerDescription: String,
    val items: List<TaxesAndFeesItemVO>,
)
