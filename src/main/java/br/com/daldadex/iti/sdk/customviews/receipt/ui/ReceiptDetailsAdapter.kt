package br.com.daldadex.iti.sdk.customviews.receipt.ui

interface ReceiptDetailsAdapter {
    /**
     * Writes the receipt through the view's creator.
     */
    fun createReceipt(creator: ReceiptView.ReceiptCreator)
}
