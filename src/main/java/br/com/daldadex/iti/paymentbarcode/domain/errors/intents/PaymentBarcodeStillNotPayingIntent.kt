/*
 * Builds the error screen's intent from a PaymentBarcodeErrorModel and the host's routes, with a
 * primary button instead of the secondary one used by the other error intents here.
 */
package br.com.daldadex.iti.paymentbarcode.domain.errors.intents

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import br.com.daldadex.iti.paymentbarcode.R
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodeErrorModel
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity
import br.com.daldadex.iti.paymentbarcode.presentation.genericerror.PaymentBarcodeGenericErrorActivity.ConfigButtonByNavigate
import br.com.daldadex.iti.paymentbarcode.routes.PaymentBarcodeExternalRoutes

/** The backend's "still not paying" error; its button and close lead to the main screen. */
internal object PaymentBarcodeStillNotPayingIntent {
    /**
     * Both openMain calls run now, while the intent is built, and their results are stored in
     * ConfigButtonByNavigate for the error screen; nothing here runs on click.
     * keyCloseShouldBackToLastActivity is not set, and the pencil illustration is fixed.
     */
    fun buildIntent(
        activity: Activity,
        errorModel: PaymentBarcodeErrorModel,
        externalRoutes: PaymentBarcodeExternalRoutes
    ): Intent = Intent(activity, PaymentBarcodeGenericErrorActivity::class.java).putExtras(
        bundleOf(
            "keyDescription" to errorModel.message,
            "SectionName" to errorModel.tagAnalyticsPagename,
            "keyButtonPrincipalTitle" to errorModel.primaryActionTitle,
            "keyButtonPrincipalTag" to errorModel.tagAnalyticsPrimaryAction,
            "keyAllowClose" to errorModel.allowClose,
            "keyAllowBack" to errorModel.allowBack,
            "keyIllustration" to R.drawable.payment_barcode_il_pencil_error,
            "keyConfigButtonByNavigate" to ConfigButtonByNavigate(
                principalClickByNavigate = externalRoutes.openMain(activity),
                destinyCloseButtonByNavigate = externalRoutes.openMain(activity)
            )
        )
    )
}
