/*
 * A function object that searches root for the given id on every invoke and returns the match cast
 * to VoucherInformPriceView.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.voucher

import android.view.View

class CardPaymentMethodViewPriceLookup(
    private val root: View,
    private val viewId: Int
) : () -> View {

    fun findVoucherInformPriceView(): View = root.findViewById<View>(viewId) as VoucherInformPriceView

    override fun invoke(): View = findVoucherInformPriceView()
}
