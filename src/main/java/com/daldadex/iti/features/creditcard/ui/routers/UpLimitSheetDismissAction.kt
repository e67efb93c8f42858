/*
 * Function object that dismisses the given BottomSheetView on every invocation and does nothing
 * else.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class UpLimitSheetDismissAction(private val sheet: BottomSheetView) : () -> Unit {

    private fun dismissSheet() {
        sheet.dismiss()
    }

    override fun invoke() {
        dismissSheet()
    }
}
