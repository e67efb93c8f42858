/*
 * Dismisses the held sheet first and then invokes the callback, so any work the callback does
 * happens after the sheet is closed.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class HelpAlternateDismissAndInvokeAction(private val sheet: BottomSheetView,
                                          private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        // If dismiss() throws, the callback on the next line is never reached.
        sheet.dismiss()
        callback.invoke()
    }

}
