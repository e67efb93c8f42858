/*
 * Callback contract for the payment method list. A tapped verified row reports a selection, and an
 * unverified row reports a change request.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist

import android.view.View

import br.com.daldadex.iti.pix.core.data.dto.PaymentMethodVO

internal interface ChangePaymentMethodListener {

    fun onPaymentMethodSelected(paymentMethod: PaymentMethodVO, position: Int, rootView: View)

    fun onPaymentMethodChangeRequested(paymentMethod: PaymentMethodVO, position: Int, rootView: View)
}
