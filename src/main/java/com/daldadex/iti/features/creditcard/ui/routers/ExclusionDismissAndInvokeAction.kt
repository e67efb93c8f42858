/*
 * Closes the sheet and then runs the supplied callback, so the callback only starts after
 * dismiss() has returned.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class ExclusionDismissAndInvokeAction(
    private val sheet: BottomSheetView,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
        callback()
    }
}
