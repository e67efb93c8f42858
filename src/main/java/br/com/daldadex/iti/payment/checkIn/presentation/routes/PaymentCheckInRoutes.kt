/*
 * Declares the public intent factories that other code can use to open the check-in status screen
 * and the router screen, either with or without QR code data.
 */
package br.com.daldadex.iti.payment.checkIn.presentation.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO

interface PaymentCheckInRoutes {
    fun createStatusIntent(context: Context, sendToPixHub: Boolean): Intent
    fun createRouterIntent(context: Context, paymentValueInformationDTO: PaymentValueInformationDTO): Intent
    fun createRouterIntentWithQr(
        context: Context,
        paymentValueInformationDTO: PaymentValueInformationDTO,
        qrCodeInfoDTO: QrCodeInfoDTO
    ): Intent
}
