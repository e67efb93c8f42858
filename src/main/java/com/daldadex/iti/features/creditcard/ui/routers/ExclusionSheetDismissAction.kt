/*
 * Closes the bottom sheet it was built with whenever this action is invoked.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class ExclusionSheetDismissAction(
    private val sheet: BottomSheetView
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
