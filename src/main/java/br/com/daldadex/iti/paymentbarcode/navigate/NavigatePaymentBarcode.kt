/*
 * Builds the intents for the feature's screens and starts the receipt and error screens, with the
 * barcode, input type, origin and receipt data under private extra keys. The create methods only
 * build intents and leave starting them to the caller. The navigate methods start the activity
 * themselves, and the receipt one also finishes the caller.
 */
package br.com.daldadex.iti.paymentbarcode.navigate

import android.app.Activity
import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.paymentbarcode.domain.errors.routes.RoutePaymentBarcodeConfirmScheduleErrors
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentBarcodePaymentConfirmationModel
import br.com.daldadex.iti.paymentbarcode.domain.model.state.PaymentBarcodeBaseErrorState
import br.com.daldadex.iti.paymentbarcode.presentation.camera.PaymentBarcodeCameraActivity
import br.com.daldadex.iti.paymentbarcode.presentation.details.PaymentBarcodeDetailsActivity
import br.com.daldadex.iti.paymentbarcode.presentation.input.PaymentBarcodeInputActivity
import br.com.daldadex.iti.paymentbarcode.presentation.receipt.PaymentBarcodeReceiptActivity
import br.com.daldadex.iti.paymentbarcode.presentation.receiptdetail.PaymentBarcodeReceiptDetailActivity

/** The feature's screens. */
open class NavigatePaymentBarcode {

    fun createCameraIntent(context: Context): Intent =
        Intent(context, PaymentBarcodeCameraActivity::class.java)

    /**
     * A null barcode is stored as a null extra, which the input screen accepts when it prefills
     * its field.
     */
    fun createInputIntent(context: Context, barcode: String?): Intent =
        Intent(context, PaymentBarcodeInputActivity::class.java).putExtra(KEY_BARCODE, barcode)

    /**
     * type travels as an Int and name under the origin key; the details screen reads missing
     * strings as empty and a missing type as 0.
     */
    fun createDetailsIntent(context: Context, barcodeNumber: String, type: Int, name: String?): Intent =
        Intent(context, PaymentBarcodeDetailsActivity::class.java)
            .putExtra(KEY_BARCODE, barcodeNumber)
            .putExtra(KEY_BARCODE_TYPE, type)
            .putExtra(KEY_BARCODE_ORIGIN, name)

    fun navigateToReceipt(activity: Activity, confirmationModel: PaymentBarcodePaymentConfirmationModel) {
        activity.startActivity(
            Intent(activity, PaymentBarcodeReceiptActivity::class.java).putExtra(KEY_RECEIPT, confirmationModel)
        )
        // Finishing after the start means back from the receipt does not return to the calling
        // screen.
        activity.finish()
    }

    /**
     * No new-task flag is set, so the context should be one that can start activities directly,
     * such as an Activity.
     */
    fun navigateToReceiptDetail(context: Context, receiptAuth: String) {
        context.startActivity(
            Intent(context, PaymentBarcodeReceiptDetailActivity::class.java).putExtra(KEY_RECEIPT_AUTH, receiptAuth)
        )
    }

    fun navigateToConfirmScheduleError(activity: Activity, state: PaymentBarcodeBaseErrorState) {
        RoutePaymentBarcodeConfirmScheduleErrors().openErrorScreen(activity, state)
    }

    /**
     * The details and input screens read these same strings as literals, so renaming one here
     * means changing it there too.
     */
    private companion object {
        const val KEY_BARCODE = "KEY_BARCODE"
        const val KEY_BARCODE_TYPE = "KEY_BARCODE_TYPE"
        const val KEY_BARCODE_ORIGIN = "KEY_BARCODE_ORIGIN"
        const val KEY_RECEIPT = "KEY_RECEIPT"
        const val KEY_RECEIPT_AUTH = "KEY_RECEIPT_AUTH"
    }
}
