/*
 * Dismisses the sheet and then runs the callback. Both properties must be set before invoke, or
 * the first unset one read throws.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class OverduePaymentDismissAndInvokeAction() : () -> Unit {
    lateinit var sheet: BottomSheetView
    lateinit var callback: () -> Unit

    override fun invoke() {
        sheet.dismiss()
        callback()
    }
}
