/*
 * Holds one receipt line as a title and its display value.
 */
package br.com.daldadex.iti.feature.presentation.components.receiptview.model

data class ReceiptItem(val title: String, val value: String)
