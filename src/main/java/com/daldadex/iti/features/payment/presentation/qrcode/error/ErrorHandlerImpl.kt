/*
 * Dispatches a camera screen state to the error command registered for its class. Every command is
 * built once, around the router passed to the constructor. Lookup goes from the state's runtime
 * class, to its simple name, to the map entry, and the found command then runs against the given
 * activity.
 */
package com.daldadex.iti.features.payment.presentation.qrcode.error

import android.app.Activity
import com.daldadex.iti.common.domain.qrcode.entity.CameraScreenState
import com.daldadex.iti.features.payment.ErrorCommand
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter

class ErrorHandlerImpl(paymentPixQrCodeErrorRouter: PaymentPixQrCodeErrorRouter) :
    ErrorHandler {

    /**
     * Holds seven entries keyed by simple class name rather than by class, so a lookup matches on
     * the name alone.
     */
    private val commandsByState: Map<String, ErrorCommand> = mapOf(
        CameraScreenState.QrCodePixExpired::class.java.simpleName to
                QrCodePixExpiredError(paymentPixQrCodeErrorRouter),
        CameraScreenState.QrCodePixItauDecodeFailed::class.java.simpleName to
                QrCodePixDecodeError(paymentPixQrCodeErrorRouter),
        CameraScreenState.QrCodePixInvalid::class.java.simpleName to
                QrCodePixInvalidError(paymentPixQrCodeErrorRouter),
        CameraScreenState.QrCodePixOwner::class.java.simpleName to
                QrCodePixOwnerError(paymentPixQrCodeErrorRouter),
        CameraScreenState.QrCodeNotFromPix::class.java.simpleName to
                QrCodeNotFromPixError(paymentPixQrCodeErrorRouter),
        CameraScreenState.QrCodePixKeyNotFound::class.java.simpleName to
                QrCodePixKeyNotFound(paymentPixQrCodeErrorRouter),
        CameraScreenState.QrCodePixOverdue::class.java.simpleName to
                QrCodePixOverdue(paymentPixQrCodeErrorRouter)
    )

    override fun handleError(activity: Activity, state: CameraScreenState) {
        val key = state.javaClass.simpleName
        val errorCommand = commandsByState[key]
        // A state whose name has no entry is silently ignored.
        errorCommand?.execute(activity)
    }
}
