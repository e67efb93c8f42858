/*
 * Invoking it dismisses the held bottom sheet, then runs the callback; the callback is skipped if
 * dismiss throws.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

class DisabledManualDismissFirst(
    private val bottomSheetView: BottomSheetView,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        bottomSheetView.dismiss()
        callback.invoke()
    }
}
