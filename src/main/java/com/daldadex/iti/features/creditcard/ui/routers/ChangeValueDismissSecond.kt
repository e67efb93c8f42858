/*
 * Behaves like the first change-value dismiss action: it dismisses the sheet, then calls the
 * callback, with the same constructor order.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

class ChangeValueDismissSecond(
    private val bottomSheetView: BottomSheetView,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        bottomSheetView.dismiss()
        callback.invoke()
    }
}
