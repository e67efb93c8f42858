/*
 * Shows a bottom sheet with the QR code payment layout, and sets isCancelable to false so back
 * press and outside taps cannot close it.
 */
package br.com.daldadex.iti.sdk.customviews.confirmationpayment.dialog

import android.os.Bundle
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment

class DialogPaymentPosQrcode : BaseBottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_effect_qrcode_payment)
        isCancelable = false
    }
    /**
     * Left empty, so closing the sheet does nothing beyond the base class behavior.
     */
    override fun onDialogDismissed() {
    }
}
