/*
 * Invoking it dismisses the held bottom sheet first and runs the callback only after that.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

class AutomaticDebitDismissFirst(
    private val bottomSheetView: BottomSheetView,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        bottomSheetView.dismiss()
        // If dismiss throws, this callback is never reached.
        callback.invoke()
    }
}
