/*
 * Contract for every navigation the check-in flow can request, from camera and QR reading through
 * value entry, review, confirmation and success, plus exits to home, settings, login and back.
 * Most methods take an Android Context to start a screen, and the payment screens also take the
 * value and QR code DTOs as arguments.
 */
package br.com.daldadex.iti.payment.checkIn.init.routes

import android.content.Context
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.PaymentValueInformationDTO
import br.com.daldadex.iti.payment.checkIn.domain.model.dto.QrCodeInfoDTO

interface PaymentCheckInExternalRoutes {
    fun openCheckIn(context: Context)
    fun openCamera(context: Context, paymentValue: Boolean)
    fun openPaymentReview(
        context: Context, paymentInfo: PaymentValueInformationDTO,
        qrCodeInfo: QrCodeInfoDTO
    )

    fun openQrCodeReader(context: Context)
    fun closeFlow(context: Context)
    fun openHome(context: Context)
    fun openPaymentSuccess(
        context: Context,
        paymentInfo: PaymentValueInformationDTO,
        qrCodeInfo: QrCodeInfoDTO
    )

    fun goBack(context: Context)
    fun openPaymentConfirmation(
        context: Context,
        paymentInfo: PaymentValueInformationDTO,
        qrCodeInfo: QrCodeInfoDTO
    )

    fun openPaymentValue(context: Context, paymentInfo: PaymentValueInformationDTO)
    fun openSettings(context: Context)
    fun openLogin(context: Context)
    /**
     * Unlike the screen-opening methods, this takes a list of path segments and no Context.
     */
    fun openDeepLink(path: List<String>)
    fun isRouteAvailable(field: String): Boolean
}
