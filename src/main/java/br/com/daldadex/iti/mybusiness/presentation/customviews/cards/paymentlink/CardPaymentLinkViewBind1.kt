/*
 * Calling invoke runs a private function whose body is empty.
 */
package br.com.daldadex.iti.mybusiness.presentation.customviews.cards.paymentlink

internal object CardPaymentLinkViewBind1 : Function0<Unit> {
    override fun invoke() = doNothing()

    private fun doNothing() {
    }
}
