/*
 * Maps a failed schedule-confirmation error state to the matching error screen and launches it
 * from the given context. Four intent builders and the external routes come from Koin, and one
 * `when` picks the builder by the state's concrete type.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.routes

import android.content.Context
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.ClockErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeGenericErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeNetworkErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeScheduleErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeConfirmScheduleErrorState
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import org.koin.core.component.inject

internal class RoutePaymentBarcodeConfirmScheduleErrors : PaymentBarcodeKoinComponent {

    /**
     * Each `by inject()` delegate resolves its dependency on first access, so only the builder for
     * the chosen branch is looked up per call.
     */
    private val networkErrorIntent: PaymentBarcodeNetworkErrorIntent by inject()
    private val scheduleErrorIntent: PaymentBarcodeScheduleErrorIntent by inject()
    private val genericErrorIntent: PaymentBarcodeGenericErrorIntent by inject()
    private val clockErrorIntent: ClockErrorIntent by inject()
    private val externalRoutes: PaymentBarcodeExternalRoutes by inject()

    fun openErrorScreen(
        context: Context,
        state: PaymentBarcodeBaseErrorState
    ) {
        // The first matching branch wins, and any state not listed falls through to the generic
        // error screen.
        val intent = when {
            // The clock and generic builders also receive the external routes.
            state is PaymentBarcodeBaseErrorState.ClockError ->
                clockErrorIntent.buildIntent(context, state, externalRoutes)
            state is PaymentBarcodeConfirmScheduleErrorState.NetworkError ->
                networkErrorIntent.createIntent(context = context)
            state is PaymentBarcodeConfirmScheduleErrorState.ScheduleError ->
                scheduleErrorIntent.buildIntent(context = context, errorState = state)
            else -> genericErrorIntent.createIntent(context, externalRoutes)
        }
        // Nothing is returned; the built intent is launched directly from the given context.
        context.startActivity(intent)
    }
}
