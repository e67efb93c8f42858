/*
 * Dismisses the sheet and then runs the callback; here the constructor takes the callback before
 * the sheet.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

class DisabledManualDismissSecond(
    private val callback: () -> Unit,
    private val bottomSheetView: BottomSheetView
) : () -> Unit {
    override fun invoke() {
        bottomSheetView.dismiss()
        callback.invoke()
    }
}
