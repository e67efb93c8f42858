/*
 * Error command for a Pix key that could not be found. It passes its title and message resources,
 * request code 200 and its router to PaymentInitializer.showPixQrCodeError, with no secondary
 * button title.
 */
package com.daldadex.iti.features.payment.presentation.qrcode.error

import android.app.Activity
import com.daldadex.iti.features.payment.ErrorCommand
import com.daldadex.iti.features.payment.PaymentInitializer
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.ResourcesId

class QrCodePixKeyNotFound(private val router: PaymentPixQrCodeErrorRouter) :
    ErrorCommand {

    override fun execute(activity: Activity) {
        PaymentInitializer.showPixQrCodeError(
            activity = activity,
            resourcesId = ResourcesId(
                titleId = R.string.pix_qrcode_error_key_pix_not_found_title,
                messageId = R.string.pix_qrcode_error_key_pix_not_found_message
            ),
            requestCode = 200,
            paymentPixQrCodeErrorRouter = router
        )
    }
}
