/*
 * Closes the bottom sheet passed in at construction each time this no-argument action is invoked.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class ExclusionDismissAction(
    private val sheet: BottomSheetView
) : () -> Unit {
    override fun invoke() {
        sheet.dismiss()
    }
}
