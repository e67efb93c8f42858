/*
 * Entry points into payment for other features. It starts the Pix refund and refund-success
 * screens with intents built by the refund module. It hands QR code error display to a router
 * supplied by the caller, and it exposes the activity classes for Pix deep links and contact
 * payment.
 */
package com.daldadex.iti.features.payment

import android.app.Activity
import android.content.Context
import br.com.daldadex.iti.pix.refund.domain.model.PixDTO
import br.com.daldadex.iti.pix.refund.domain.model.SuccessfulPixRefundBO
import br.com.daldadex.iti.pix.refund.init.PixRefund
import com.daldadex.iti.features.payment.presentation.contactpayment.PaymentContactsActivity
import com.daldadex.iti.features.pixkey.ui.deeplink.PixPaymentDeepLinkActivity

object PaymentInitializer {

    fun startPixRefund(context: Context, pixDTO: PixDTO) {
        context.startActivity(PixRefund.init().createIntent(context, pixDTO))
    }

    fun startSuccessfulPixRefund(
        context: Context,
        pixDTO: PixDTO?,
        successfulPixRefund: SuccessfulPixRefundBO?) {
        // The nullable pixDTO and successfulPixRefund are passed through to the refund module
        // without checks.
        context.startActivity(
            PixRefund.init().createSuccessfulRefundIntent(
                context,
                pixDTO,
                successfulPixRefund
            )
        )
    }

    /**
     * When not given, message is null and requestCode is 200; what is shown is left entirely to the
     * router.
     */
    fun showPixQrCodeError(
        activity: Activity,
        resourcesId: ResourcesId,
        message: String? = null,
        requestCode: Int = 200,
        paymentPixQrCodeErrorRouter: PaymentPixQrCodeErrorRouter
    ) {
        paymentPixQrCodeErrorRouter.route(activity, resourcesId, message, requestCode)
    }

    /**
     * Returning Class objects lets callers build intents or name targets without depending on the
     * activities' packages.
     */
    fun getPixPaymentDeepLinkActivity() = PixPaymentDeepLinkActivity::class.java

    fun getPaymentContactsActivity() = PaymentContactsActivity::class.java

}
