/*
 * Holds one row's display strings and the callback the row runs on click; data-class equality also
 * compares that lambda, so two rows with identical text can differ.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers

data class SmartTransfersAdapterItem(
    val id: String,
    val destiny: String,
    val date: String,
    val status: String,
    val onClickListener: () -> Unit,
)
