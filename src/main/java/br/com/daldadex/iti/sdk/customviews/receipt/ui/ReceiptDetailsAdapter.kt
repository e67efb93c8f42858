package br.com.daldadex.iti.sdk.customviews.receipt.ui

interface ReceiptDetailsAdapter {
    /**
     * The creator may be null, so implementations must accept a missing creator.
     */
    fun setReceiptCreator(creator: ReceiptView.ReceiptCreator?)
}
