/*
 * Error command for an invalid Pix QR code. It shows a title and message through
 * PaymentInitializer with no button title. Unlike its siblings, it passes no requestCode, so that
 * parameter's default applies.
 */
package com.daldadex.iti.features.payment.presentation.qrcode.error

import android.app.Activity
import com.daldadex.iti.features.payment.ErrorCommand
import com.daldadex.iti.features.payment.PaymentInitializer
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.ResourcesId

class QrCodePixInvalidError(private val router: PaymentPixQrCodeErrorRouter) :
    ErrorCommand {

    override fun execute(activity: Activity) {
        PaymentInitializer.showPixQrCodeError(
            activity = activity,
            resourcesId = ResourcesId(
                titleId = R.string.pix_qrcode_error_invalid_title,
                messageId = R.string.pix_qrcode_error_invalid_message
            ),
            paymentPixQrCodeErrorRouter = router
        )
    }
}
