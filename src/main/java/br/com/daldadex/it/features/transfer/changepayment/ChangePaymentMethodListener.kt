/*
 * Callback contract for a payment-method row: one call for a tap and one for a long press, each
 * receiving the item, its position and the view.
 */
package br.com.daldadex.it.features.transfer.changepayment

import android.view.View
import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO

interface ChangePaymentMethodListener {
    fun onPaymentMethodSelected(paymentMethod: PaymentMethodVO, position: Int, view: View)
    fun onPaymentMethodLongPressed(paymentMethod: PaymentMethodVO, position: Int, view: View)
}
