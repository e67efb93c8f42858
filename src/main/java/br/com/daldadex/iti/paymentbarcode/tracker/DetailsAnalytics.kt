/*
 * Provides the payment details state and three modal button actions. Each action goes through
 * getEmptyStateAction, so all three are tied to getEmptyState rather than to getDetailsState.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

internal object DetailsAnalytics {

    fun getDetailsState() = PaymentBarcodeAnalytics.createState("DetalhePagamento")
    fun getUnderstoodAction() = getEmptyStateAction("DetPagModalAgendEntendiPgtoCont")
    fun getBackAction() = getEmptyStateAction("DetPagModalAgendVoltarPgtoCont")
    fun getCloseAction() = getEmptyStateAction("DetPagModalAgendFecharPgtoCont")
    fun getEmptyState() = PaymentBarcodeAnalytics.createState("")

    private fun getEmptyStateAction(actionName: String) =
        PaymentBarcodeAnalytics.createAction(
            actionName,
            getEmptyState()
        )
}
