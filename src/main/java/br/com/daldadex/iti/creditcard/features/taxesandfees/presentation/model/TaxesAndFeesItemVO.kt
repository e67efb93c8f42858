/*
 * Holds one fee row: its label, display text and text style.
 */
package br.com.daldadex.iti.creditcard.features.taxesandfees.presentation.model

data class TaxesAndFeesItemVO(
    val description: String,
    val value: String,
    val styleValue: FeeStyleValue,
)
