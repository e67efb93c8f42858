/*
 * Opens the Pix QR code owner error screen through PaymentInitializer.showPixQrCodeError. It
 * passes title, message and button resources, a package name string and the router, with no
 * request code and no analytics call.
 */
package com.daldadex.iti.features.payment.presentation.qrcode.error

import android.app.Activity
import com.daldadex.iti.features.payment.ErrorCommand
import com.daldadex.iti.features.payment.PaymentInitializer
import com.daldadex.iti.features.payment.PaymentPixQrCodeErrorRouter
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.ResourcesId

class QrCodePixOwnerError(pixQrCodeErrorRouter: PaymentPixQrCodeErrorRouter) : ErrorCommand {

    private val router = pixQrCodeErrorRouter

    override fun execute(activity: Activity) {

        val resources = ResourcesId(
            R.string.pix_qrcode_error_owner_title,
            R.string.pix_qrcode_error_owner_message,
            R.string.pix_qrcode_error_owner_button_title
        )
        // Passed as the positional argument after the resources, next to the button title that
        // this screen adds.
        val packageName = "br.com.daldadex.iti.addmoney.open"

        PaymentInitializer.showPixQrCodeError(activity, resources, packageName, paymentPixQrCodeErrorRouter = router)
    }
}
