/*
 * Dismisses the assigned bottom sheet on each invoke; set the sheet beforehand.
 */
package com.daldadex.iti.features.creditcard.ui.routers

import com.elrerix.bottomsheet.BottomSheetView

internal class OverpaymentAttemptDismissAction() : () -> Unit {
    lateinit var sheet: BottomSheetView

    override fun invoke() {
        sheet.dismiss()
    }
}
