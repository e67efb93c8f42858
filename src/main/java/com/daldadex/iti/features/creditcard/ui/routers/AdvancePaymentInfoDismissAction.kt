/*
 * Closes the given bottom sheet, then runs the supplied callback, each time it is invoked.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

class AdvancePaymentInfoDismissAction(
    private val bottomSheetView: BottomSheetView,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        bottomSheetView.dismiss()
        callback.invoke()
    }
}
