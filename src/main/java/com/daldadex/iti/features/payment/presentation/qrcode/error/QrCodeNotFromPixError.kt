/*
 * Error command that shows the not-a-Pix QR code screen through PaymentInitializer. It passes a
 * title and message but no button title, with request code 200 and the router it was constructed
 * with.
 */
package com.daldadex.iti.features.payment.presentation.qrcode.error

import android.app.Activity
import com.daldadex.iti.features.payment.ErrorCommand
import com.daldadex.iti.features.payment.PaymentInitializer
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.ResourcesId

class QrCodeNotFromPixError(private val router: PaymentPixQrCodeErrorRouter) :
    ErrorCommand {

    override fun execute(activity: Activity) {
        PaymentInitializer.showPixQrCodeError(
            activity = activity,
            resourcesId = ResourcesId(
                titleId = R.string.pix_qrcode_error_not_pix_title,
                messageId = R.string.pix_qrcode_error_not_pix_message
            ),
            requestCode = 200,
            paymentPixQrCodeErrorRouter = router
        )
    }
}
