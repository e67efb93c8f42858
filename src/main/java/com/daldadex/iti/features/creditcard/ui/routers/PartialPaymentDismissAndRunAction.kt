/*
 * Dismisses the given sheet, then runs the supplied callback, as one function object.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class PartialPaymentDismissAndRunAction(
    private val sheet: BottomSheetView,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    private fun dismissAndRun() {
        sheet.dismiss()
        // Runs only after dismiss() returns, so if dismiss throws, the callback is skipped.
        onDismiss()
    }

    override fun invoke() {
        dismissAndRun()
    }
}
