/*
 * Implements PaymentCheckInRoutes by passing each call unchanged to PaymentCheckInInternalRoutes.
 * The public interface therefore exposes only the status and router intents, while the hub and
 * pix-out intents and the generic action sheet stay internal to this module.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO

internal class PaymentCheckInRoutesImpl : PaymentCheckInRoutes {
    override fun createStatusIntent(context: Context, sendToPixHub: Boolean): Intent =
        PaymentCheckInInternalRoutes.createStatusIntent(context, sendToPixHub)

    override fun createRouterIntent(
        context: Context,
        paymentValueInformationDTO: PaymentValueInformationDTO
    ): Intent = PaymentCheckInInternalRoutes.createRouterIntent(context, paymentValueInformationDTO)

    override fun createRouterIntentWithQr(
        context: Context,
        paymentValueInformationDTO: PaymentValueInformationDTO,
        qrCodeInfoDTO: QrCodeInfoDTO
    ): Intent {
        // The arguments are passed through in the same order, so the extras and the Parcelable
        // cast behave exactly as they do in the internal object.
        return PaymentCheckInInternalRoutes.createRouterIntentWithQr(
            context,
            paymentValueInformationDTO,
            qrCodeInfoDTO
        )
    }
}
