/*
 * Models what the smart-transfers list shows: an Empty case carrying a message, or a Success case
 * carrying rows.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.smarttransfers

sealed class SmartTransfersAdapterItemType {
    data class Empty(
        val message: String,
    ) : SmartTransfersAdapterItemType()

    /**
     * An empty list still counts as Success; nothing here turns it into Empty.
     */
    data class Success(
        val items: List<SmartTransfersAdapterItem>,
    ) : SmartTransfersAdapterItemType()
}
