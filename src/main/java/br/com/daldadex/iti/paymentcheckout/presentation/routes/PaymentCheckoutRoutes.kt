/*
 * Declares the routes the checkout module builds for itself: intents for the checkout and receipt
 * screens, plus showing an error dialog for a perform-payment error state.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.routes

import android.content.Context
import android.content.Intent

import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentialsSuccess
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective.PerformPaymentCheckoutErrorState

interface PaymentCheckoutRoutes {

    fun createCheckoutIntent(
        context: Context,
        parameters: PaymentCheckoutParameters
    ): Intent

    fun createReceiptIntent(
        context: Context,
        extra: PerformPaymentCredentialsSuccess
    ): Intent

    fun showErrorDialog(
        performError: PerformPaymentCheckoutErrorState,
        context: Context
    )
}
