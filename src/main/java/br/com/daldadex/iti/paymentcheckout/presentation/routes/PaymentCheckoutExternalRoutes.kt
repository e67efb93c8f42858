/*
 * Declares the navigation entry points that the checkout module calls but leaves to an
 * implementation. Each one receives a Context to start from. Nothing here defines how a screen is
 * opened or what happens after.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.routes

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResult

import br.com.daldadex.iti.paymentcheckout.core.PaymentCheckoutActivityResult
import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentials
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentialsSuccess

import java.util.HashMap

interface PaymentCheckoutExternalRoutes {
    fun openHome(context: Context)
    fun openStart(context: Context)
    fun openPaymentCheckout(context: Context)
    fun openCredentials(context: Context, credentials: PerformPaymentCredentials)
    fun openCompletion(context: Context)
    /**
     * Values are untyped. The keys and the value types must be agreed with the implementation,
     * because nothing here checks them.
     */
    fun openWithParams(context: Context, params: HashMap<String, Any>)
    fun openCancel(context: Context)

    fun openCheckoutWithParameters(context: Context, parameters: PaymentCheckoutParameters)

    fun openErrorScreen(context: Context)

    /**
     * isPending defaults to false, so callers that omit it open the receipt as not pending.
     */
    fun openReceiptScreen(
        context: Context,
        success: PerformPaymentCredentialsSuccess,
        isPending: Boolean = false
    )

    /**
     * Unlike openReceiptScreen, share has no default, so each caller must decide whether the
     * receipt is shared.
     */
    fun shareReceiptScreen(
        context: Context,
        success: PerformPaymentCredentialsSuccess,
        share: Boolean
    )

    /**
     * The caller passes both the launcher and the onResult callback. Delivering the ActivityResult
     * to onResult is left to the implementation.
     */
    fun openForResult(
        context: Context,
        title: String,
        message: String,
        buttonLabel: String,
        onResult: (ActivityResult) -> Unit,
        launcher: PaymentCheckoutActivityResult<Intent, ActivityResult>
    )
}
