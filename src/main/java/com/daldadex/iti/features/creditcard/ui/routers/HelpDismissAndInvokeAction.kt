/*
 * Closes the sheet and afterwards runs the callback, in that order, each time the action is
 * invoked.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class HelpDismissAndInvokeAction(private val sheet: BottomSheetView,
                                 private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
        callback.invoke()
    }

}
