/*
 * Behaves like the first voucher-input click: invoke passes the InputVoucherView straight to the
 * stored action.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

internal class CardPaymentMethodViewVoucherInputClickSecond(
    private val action: (InputVoucherView) -> Unit
) : (InputVoucherView) -> Unit {
    override fun invoke(view: InputVoucherView) {
        onVoucherInput(view)
    }

    fun onVoucherInput(view: InputVoucherView) {
        action(view)
    }
}
