/*
 * Wraps a callback on InputVoucherView so it can be passed as a function; invoking it hands the
 * view unchanged to that callback.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

internal class CardPaymentMethodViewVoucherInputClickFirst(
    private val action: (InputVoucherView) -> Unit
) : (InputVoucherView) -> Unit {
    override fun invoke(view: InputVoucherView) {
        onVoucherInput(view)
    }

    fun onVoucherInput(view: InputVoucherView) {
        action(view)
    }
}
