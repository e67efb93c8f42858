/*
 * Wraps a design-system action sheet so callers only show it, dismiss it and attach one listener.
 * The sealed base keeps the Pix key and QR code sheets a closed set. Binding forwards each sheet
 * event to the listener, and pairs the loading state started by a primary tap with a reset on
 * dismiss.
 */
package br.com.daldadex.iti.paymentclipboard.presentation.utils.actionsheet

import android.view.View
import com.daldadex.ids.components.IdsActionSheet
import com.daldadex.ids.components.button.IdsFixedButtonLayout

sealed class PaymentClipboardActionSheet(
    private val sheet: IdsActionSheet
) {

    fun show() {
        this.sheet.show()
    }

    fun dismiss() {
        this.sheet.dismiss()
    }

    fun bindListener(listener: ClipboardActionSheetListener) {
        // Without a fixed button layout, no button or dismiss callbacks are wired; only the
        // content-ready and show callbacks are.
        sheet.getFixedButtonLayout()?.let { layout ->
            layout.primaryButtonOnClickListener = View.OnClickListener {
                listener.onPrimaryClick()
                startLoading(layout)
            }
            layout.secondaryButtonOnClickListener = View.OnClickListener {
                listener.onSecondaryClick()
                dismiss()
            }
            sheet.setOnDismissListener {
                listener.onDismiss()
                // Clearing loading on dismiss re-enables the secondary button, so a sheet shown
                // again is not left stuck in loading.
                stopLoading(layout)
            }
        }
        sheet.setOnContentReadyListener {
            listener.onContentReady()
        }
        sheet.setOnShowListener {
            listener.onShow()
        }
    }

    private fun startLoading(it: IdsFixedButtonLayout) {
        it.setLoadingPrimaryButton(true)
        it.secondaryButton.isEnabled = false
    }

    private fun stopLoading(it: IdsFixedButtonLayout) {
        it.setLoadingPrimaryButton(false)
        it.secondaryButton.isEnabled = true
    }
}
