/*
 * Flattens receipt sections into display rows: each section yields a header row with its title,
 * then one row per item, and the list extension joins these rows in section order.
 */
package br.com.daldadex.iti.feature.presentation.components.receiptview.model

import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

/**
 * Represents the section of receipt items.
 */
data class ReceiptSection(
    val title: String,
    var items: List<ReceiptItem> = emptyList(),
) {
    fun toReceiptUiRows(): List<ReceiptUiRow> {
        val uiRows = mutableListOf<ReceiptUiRow>()
        // The header row is always added, so a section with no items still yields one row;
        // isReceiptSection marks it apart from the item rows.
        uiRows.add(ReceiptUiRow(title = title, value = emptyString(), isReceiptSection = true))
        items.forEach {
            uiRows.add(
                ReceiptUiRow(title = it.title, value = it.value, isReceiptSection = false),
            )
        }
        return uiRows
    }
}

/**
 * Extension function to convert list of receipt sections to list of ReceiptUiRow
 */
fun List<ReceiptSection>.toReceiptUiRows(): List<ReceiptUiRow> {
    val uiRows = mutableListOf<ReceiptUiRow>()
    forEach { receiptSection ->
        uiRows.addAll(receiptSection.toReceiptUiRows())
    }
    return uiRows
}
