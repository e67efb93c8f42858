/*
 * Closes the sheet first and then calls the callback. Both properties must be assigned before the
 * first invocation.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class OverduePaymentInvokeAndDismissAction() : () -> Unit {
    lateinit var callback: () -> Unit
    lateinit var sheet: BottomSheetView

    override fun invoke() {
        sheet.dismiss()
        callback()
    }
}
