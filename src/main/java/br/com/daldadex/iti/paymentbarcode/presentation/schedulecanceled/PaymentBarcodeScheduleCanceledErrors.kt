/*
 * Turns an error model into a screen launch. showError compares the model's errorType with the
 * error codes of PaymentBarcodeErrorType and starts the Activity from the Intent that one of three
 * injected factories builds. Koin resolves all four collaborators lazily, so they must be
 * registered before the first showError call.
 */
package br.com.daldadex.iti.paymentbarcode.presentation.schedulecanceled

import android.content.Context
import br.com.daldadex.iti.paymentbarcode.di.PaymentBarcodeKoinComponent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeGenericErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeNetworkErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.errors.intents.PaymentBarcodeScheduleCanceledErrorIntent
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeErrorModel
import br.com.daldadex.iti.paymentbarcode.domain.model.type.PaymentBarcodeErrorType
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes
import org.koin.core.component.inject

internal class PaymentBarcodeScheduleCanceledErrors : PaymentBarcodeKoinComponent {

    private val scheduleCanceledIntent: PaymentBarcodeScheduleCanceledErrorIntent by inject()
    private val networkIntent: PaymentBarcodeNetworkErrorIntent by inject()
    private val genericIntent: PaymentBarcodeGenericErrorIntent by inject()
    private val externalRoutes: PaymentBarcodeExternalRoutes by inject()

    fun showError(context: Context, errorModel: PaymentBarcodeErrorModel) {
        context.startActivity(
            when (errorModel.errorType) {
                // Only this branch passes the error model on. The network branch gets just the
                // context, and any other code, including an unknown one, falls to the generic
                // screen, which also receives the external routes.
                PaymentBarcodeErrorType.SCHEDULE_CANCELED_ERROR.errorCode -> scheduleCanceledIntent.createIntent(context, errorModel)
                PaymentBarcodeErrorType.NETWORK.errorCode -> networkIntent.createIntent(context)
                else -> genericIntent.createIntent(context, externalRoutes)
            }
        )
    }
}
