/*
 * Error command for a Pix QR code that failed to decode. Unlike the sibling commands, it also sets
 * buttonTitleId to try_again alongside the title and message. It uses request code 200 and its
 * router.
 */
package com.daldadex.iti.features.payment.presentation.qrcode.error

import android.app.Activity
import com.daldadex.iti.features.payment.ErrorCommand
import com.daldadex.iti.features.payment.PaymentInitializer
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.ResourcesId

class QrCodePixDecodeError(private val router: PaymentPixQrCodeErrorRouter) :
    ErrorCommand {

    override fun execute(activity: Activity) {
        PaymentInitializer.showPixQrCodeError(
            activity = activity,
            resourcesId = ResourcesId(
                titleId = R.string.pix_qrcode_error_decode_title,
                messageId = R.string.pix_qrcode_error_decode_message,
                buttonTitleId = R.string.try_again
            ),
            requestCode = 200,
            paymentPixQrCodeErrorRouter = router
        )
    }
}
