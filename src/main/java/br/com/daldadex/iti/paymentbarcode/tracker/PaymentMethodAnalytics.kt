/*
 * Names the analytics pages and the card-payment action of the payment-method step. Each one
 * delegates to PaymentBarcodeAnalytics, which adds the shared page prefix and session id.
 */
package br.com.daldadex.iti.paymentbarcode.tracker

import br.com.daldadex.iti.sdk.analytics.domain.model.itau.State

internal object PaymentMethodAnalytics {

    internal fun preloadState() = PaymentBarcodeAnalytics.createState("EscolComoPagPgtoContPreLoad")

    internal fun insufficientBalanceState() =
        PaymentBarcodeAnalytics.createState("EscolComoPagPgtoContSemSald")

    internal fun cardPaymentModalState() =
        PaymentBarcodeAnalytics.createState("ModalPgtoContaCartao")

    /**
     * The caller supplies the State, so the action is tied to whichever page it passes.
     */
    internal fun cardPaymentAction(page: State) =
        PaymentBarcodeAnalytics.createAction("CadastCartEscPag", page)

}
