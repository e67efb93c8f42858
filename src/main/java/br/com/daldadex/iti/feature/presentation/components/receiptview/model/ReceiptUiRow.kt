package br.com.daldadex.iti.feature.presentation.components.receiptview.model

/**
 * Represents a row in a receipt section.
 * Identify sections based on [isReceiptSection].
 */
data class ReceiptUiRow(
    val title: String,
    val value: String,
    val isReceiptSection: Boolean,
)
