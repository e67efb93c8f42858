/*
 * Builds intents for the checkout and completion activities, and shows the dialog for a
 * perform-payment error. Each intent carries its payload as a single extra, keyed by a constant
 * from the target activity. The error dialog is created by PaymentSimulateEffectiveErrorFactory
 * and shown through the context's FragmentManager.
 */
package br.com.daldadex.iti.paymentcheckout.presentation.routes

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import br.com.daldadex.iti.paymentcheckout.domain.entity.PaymentCheckoutParameters
import br.com.daldadex.iti.paymentcheckout.domain.entity.PerformPaymentCredentialsSuccess
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.PaymentCheckoutActivity
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective.PaymentSimulateEffectiveErrorFactory
import br.com.daldadex.iti.paymentcheckout.presentation.checkout.errors.simulateeffective.PerformPaymentCheckoutErrorState
import br.com.daldadex.iti.paymentcheckout.presentation.completion.CompletedPaymentActivity

import com.elrerix.core.extensions.findFragmentManager

import java.io.Serializable

internal class PaymentCheckoutRoutesImpl : PaymentCheckoutRoutes {

    override fun createCheckoutIntent(
        context: Context,
        parameters: PaymentCheckoutParameters
    ): Intent {
        return Intent(context, PaymentCheckoutActivity::class.java).apply {
            // CLEAR_TOP makes an existing PaymentCheckoutActivity in the task come forward and
            // finishes the activities above it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            // The parameters travel as Serializable. The cast throws ClassCastException if the
            // object does not implement it.
            putExtra(
                PaymentCheckoutActivity.parametersKey,
                parameters as Serializable
            )
        }
    }

    override fun createReceiptIntent(
        context: Context,
        extra: PerformPaymentCredentialsSuccess
    ): Intent {
        // SINGLE_TOP together with CLEAR_TOP reuses a running CompletedPaymentActivity and hands
        // it the new intent instead of recreating it. The cast to Parcelable throws
        // ClassCastException if the payload is not Parcelable.
        return Intent(context, CompletedPaymentActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(CompletedPaymentActivity.getTag(), extra as Parcelable)
    }

    /**
     * The dialog's fragment tag is the simple class name of the error state, so each error subtype
     * gets its own tag.
     */
    override fun showErrorDialog(performError: PerformPaymentCheckoutErrorState, context: Context) {
        // Nothing is shown when the context has no FragmentManager
        context.findFragmentManager()?.let { fm ->
            PaymentSimulateEffectiveErrorFactory.create(context, performError)
                .show(fm, performError.javaClass.simpleName)
        }
    }

}
