/*
 * Opens the error screen for a payment-restriction error state. A ClockError state gets its intent
 * from ClockErrorIntent, which receives the state and the external routes. Every other state gets
 * the generic error intent, which receives only the external routes. All three dependencies are
 * lazy Koin lookups, so only the ones on the chosen branch are resolved. The chosen intent is
 * started straight from the given context.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.routes

import android.content.Context
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.ClockErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeGenericErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import org.koin.core.component.get

internal class RouteCheckRestrictionPaymentErrors : PaymentBarcodeKoinComponent {

    private val genericErrorIntent: PaymentBarcodeGenericErrorIntent by lazy {
        get()
    }
    private val clockErrorIntent: ClockErrorIntent by lazy {
        get()
    }
    private val externalRoutes: PaymentBarcodeExternalRoutes by lazy {
        get()
    }

    fun openErrorScreen(
        context: Context,
        state: PaymentBarcodeBaseErrorState
    ) {
        // The is-check smart-casts state, so buildIntent receives it as a ClockError.
        val intent = if (state is PaymentBarcodeBaseErrorState.ClockError) {
            clockErrorIntent.buildIntent(context, state, externalRoutes)
        } else {
            genericErrorIntent.createIntent(context, externalRoutes)
        }
        context.startActivity(intent)
    }
}
